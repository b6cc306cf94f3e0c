/*
 * Sends part of the user's balance to another account, given by a mobile number and an amount.
 * Opening the screen calls getData, which clears both inputs and shows the amount available in
 * tvTip. The exchange button checks both fields, then opens CommonInputPayPwdActivity with request
 * code 123. When that screen returns result code 123, confirm posts the token, account, amount and
 * the pay password from the "pwd" extra, toasts the server's message, and calls getData again on
 * success.
 */
package com.norronex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class TransferActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_acc)
    EditText et_acc;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    int times;


    @Override
    protected int setLayout() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        getData();

    }


    private void getData() {
        // Clearing here means the form is empty again after each successful transfer.
        et_acc.setText("");
        et_amount.setText("");
        // The session token is read from Hawk under the key "token".
        OkGo.<String>get("https://api.reader.example/ucenter/transfer_info")//
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Only code 1 updates the tip; otherwise its previous text stays.
                        if (bean.getCode() == 1) {
                            tvTip.setText("可兑换数量：" + bean.getData() + "YDC");

                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getEventBusData(MessageEvent eventData) {

    }


    @OnClick({R.id.iv_back, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_exchange:
                // Trimming makes input of only spaces count as empty.
                if (TextUtils.isEmpty(et_acc.getText().toString().trim())) {
                    showToast("请输入对方账号");
                    return;
                }

                if (TextUtils.isEmpty(et_amount.getText().toString().trim())) {
                    showToast("请输入数量");
                    return;
                }
                // Request code 123 is the one onActivityResult checks before sending.
                intent.setClass(this, CommonInputPayPwdActivity.class);
                startActivityForResult(intent, 123);


                break;
        }
    }


    /**
     * The account is sent as mobile and the amount as number, both trimmed.
     */
    private void confirm(String payPwd) {
        OkGo.<String>post("https://api.reader.example/ucenter/transfer_account")//
                .params("token", (String) Hawk.get("token"))
                .params("mobile", et_acc.getText().toString().trim())
                .params("number", et_amount.getText().toString().trim())
                .params("paypwd", payPwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // The message is shown whether the transfer succeeded or not.
                        showToast(bean.getMsg());
                        if (bean.getCode() == 1) {
                            getData();

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 123; any other result, such as leaving the password screen, sends
        // nothing.
        if (requestCode == 123 && resultCode == 123) {
            confirm(data.getStringExtra("pwd"));

        }
    }
}
