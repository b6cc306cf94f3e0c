/*
 * Collects a 6-digit payment password and hands it back to the screen that opened this one. The
 * password field's change listener keeps pwd set only while the entry is complete. The confirm
 * button accepts pwd only if it has exactly six characters. It then puts pwd in the base class's
 * intent as "pwd" and finishes with result 123. The back button finishes without setting a result
 * here.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseWithoutAppCompatActivity;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.orhanobut.hawk.Hawk;

/**
 * 通用输入支付密码页面
 */
public class CommonInputPayPwdActivity extends BaseWithoutAppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mPswEditText)
    MNPasswordEditText mPswEditText;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_yc)
    TextView tvYc;
    @BindView(R.id.ll_yc)
    LinearLayout llYc;
    /**
     * Set only when the input reports a complete entry; null while the field holds fewer digits.
     */
    private String pwd;
    private String sign_reward;
    private String id;
    private String url;


    @Override
    protected int setLayout() {
        return R.layout.activity_input_pay_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Runs on every change to the field, so pwd follows the current entry. It holds a value
        // only while isComplete is true.
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String psw, boolean isComplete) {
                if (isComplete) {
                    pwd = psw;
                } else {
                    // 删掉数字后不再是完整密码
                    pwd = null;
                }
            }
        });
    }

    @Override
    protected void initView() {
        tvYc.setText("+" + sign_reward);
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // Checks both null and length, so a complete entry of any other length is refused
                // too. A 6-digit entry passes; with 4 digits typed, pwd is null and the prompt
                // shows.
                if (pwd != null && pwd.length() == 6) {
                    // The password goes back in the shared intent under "pwd", together with
                    // result code 123, for the caller to read when it receives the result.
                    intent.putExtra("pwd", pwd);
                    setResult(123, intent);
                    finish();
                } else {
                    showToast("请输入6位密码");
                }
                break;
        }
    }

    /**
     * Posts the password, the stored token and id to the path in url, appended to the base
     * address. The server's message is shown, then the screen closes either way; only code 1 sets
     * result 123 first.
     */
    private void getData() {
        OkGo.<String>post("https://api.ebook-app.example" + url)
                .params("token", (String) Hawk.get("token"))
                .params("paypwd", pwd)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        if (bean.getCode() == 1) {
                            setResult(123);
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
    }
}
