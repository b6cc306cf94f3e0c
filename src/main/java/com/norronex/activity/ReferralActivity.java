/*
 * Loads the current user's referral data once, while the view is set up, and fills a code text and
 * a QR bitmap. There is no refresh and no error display. The request sends the token stored in
 * Hawk, and the callback writes to the two views found in initView.
 */
package com.norronex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.ReferralBean;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * The user's invite code and the QR of its invite link, both as /ucenter/user_referral returns
 * them.
 */
public class ReferralActivity extends BaseActivity {

    private TextView tvCode;
    private ImageView ivQr;

    @Override
    protected int setLayout() {
        return R.layout.activity_referral;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvCode = findViewById(R.id.tv_code);
        ivQr = findViewById(R.id.iv_qr);
        // Called only after both views are found, because the callback writes to them.
        getData();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        OkGo.<String>post(HttpUrl.HOST + HttpUrl.USER_REFERRAL)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        ReferralBean bean = new Gson().fromJson(response.body(), ReferralBean.class);
                        // Only code 1 fills the views; any other code leaves them empty and shows
                        // no message.
                        if (bean.getCode() == 1) {
                            tvCode.setText(bean.getData().getInvite_code());
                            // CodeUtils encodes the invite URL into a 600 by 600 pixel bitmap; no
                            // logo bitmap is passed.
                            ivQr.setImageBitmap(CodeUtils.createImage(bean.getData().getInvite_url(), 600, 600, null));
                        }
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
