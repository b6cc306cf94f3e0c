/*
 * Changes the payment password in two steps. Tapping the code label, once both password fields are
 * filled, asks the server for a verification code; on code 1 it keeps the returned data in prefix
 * and starts a two-minute countdown that disables the label. Tapping next checks the code and both
 * password fields, then posts the two passwords, the code, prefix and the token, and closes the
 * screen on code 1. prefix is set only by a successful code request, so that step must come first.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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

public class ChangePayPwdActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_new1)
    EditText etNew1;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Created in initData and cancelled in onDestroy, so the countdown never outlives the screen.
     */
    private CountDownTimer countDownTimer;
    /**
     * Value from the code request's data field, sent back along with the new password.
     */
    private String prefix;
    @Override
    protected int setLayout() {
        return R.layout.activity_change_pay_pwd;
    }

    @Override
    protected void initData() {
        // Runs 120000 ms in 1000 ms ticks. A tick with 119999 ms left shows 119s, because integer
        // division drops the remainder.
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf((int)(millisUntilFinished / 1000));
                tvCode.setText(seconds + "s");
                // The label stays unclickable for the whole countdown, which stops repeated code
                // requests.
                tvCode.setClickable(false);

            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                // When the time runs out the label is restored, so a new code can be requested.
                tvCode.setClickable(true);
            }
        };
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // 页面关闭时停止倒计时
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void getEventBusData(MessageEvent message) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.btn_next:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks the code, the new password and the confirmation in that order, stopping at the
        // first empty one.
        if (TextUtils.isEmpty(etCode.getText().toString().trim())){
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etNew.getText().toString().trim())){
            showToast("请设置新支付密码");
            return;
        }
        if (TextUtils.isEmpty(etNew1.getText().toString().trim())){
            showToast("请确认支付密码");
            return;
        }
        // Both password entries are sent as typed, after trimming.
        OkGo.<String>post("https://api.ebook.example/ucenter/set_pay_pwd")
                .params("payword",etNew.getText().toString().trim())
                .params("confirmpwd",etNew1.getText().toString().trim())
                .params("prefix",prefix)
                .params("token", (String) Hawk.get("token"))
                .params("code",etCode.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(commonBean.getMsg());
                        if (commonBean.getCode() == 1) {
                            finish();
                        }

                    }
                });
    }

    private void getCode() {
        // A code is requested only once both password fields have text.
        if (TextUtils.isEmpty(etNew.getText().toString().trim())){
            showToast("请输入支付密码");
            return;
        }
        if (TextUtils.isEmpty(etNew1.getText().toString().trim())){
            showToast("请输入支付密码！");
            return;
        }
        // The code request carries only the token.
        OkGo.<String>post("https://api.ebook.example/ucenter/msg")
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(commonBean.getMsg());
                        if (commonBean.getCode() == 1) {
                            // prefix and the countdown are set only when the server answers with
                            // code 1. Otherwise the label stays clickable.
                            prefix = commonBean.getData();
                            countDownTimer.start();
                        }
                    }
                });
    }


}
