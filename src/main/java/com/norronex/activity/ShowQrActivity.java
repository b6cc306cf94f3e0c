/*
 * Displays a string passed in the intent extra "qrValue" as a 600 by 600 QR code image, with the
 * same text beneath it, and lets the user copy that text or close the screen. The value is read in
 * initData and rendered in initView, so rendering relies on initData having run first.
 */
package com.norronex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseWithoutAppCompatActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ShowQrActivity extends BaseWithoutAppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    private String qrValue;

    @Override
    protected int setLayout() {
        return R.layout.activity_show_qr;
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    @Override
    protected void initData() {
        qrValue = getIntent().getStringExtra("qrValue");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Encodes the text at 600 by 600 pixels; the last argument passes no logo bitmap for the
        // centre of the code.
        Bitmap bitmap = CodeUtils.createImage(qrValue, 600, 600, null);
        ivQr.setImageBitmap(bitmap);
        tvAddress.setText(qrValue);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // Copies the raw value rather than the image, so the user gets the same text shown
                // in tvAddress.
                Utils.copyText(this, qrValue);
                showToast("复制成功");
                break;
        }
    }
}
