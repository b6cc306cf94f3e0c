/*
 * Signs the user in with a phone number and password, and loads an image for the login screen.
 * initData starts getPic, which fetches JSON and uses Glide to put data.login into iv. The login
 * button checks that both fields are non-blank, shows a loader and posts the values. On code 1 it
 * stores the token and an isLogin flag in Hawk, where the payment-password screens read the token,
 * then finishes with Constant.LOGIN_SUCCESS. Other codes show the server message and keep the
 * screen open.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.LoginInBean;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.SigninSignupPicBean;
import com.norronex.constant.Constant;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.et_acc)
    EditText etAcc;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // The image request starts as soon as data is set up, independently of any login attempt.
        getPic();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the four click targets; without this the handlers and etAcc/etPwd
        // would be null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void getEventBusData(MessageEvent event) {




    }

    @OnClick({R.id.tv_register, R.id.btn_login, R.id.tv_to_homepage, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget:
                gotoActivity(ForgetPwdActivity.class);
                break;
            // Closes the screen without setResult, so the caller gets the default cancelled result
            // rather than LOGIN_SUCCESS.
            case R.id.tv_to_homepage:
                finish();
                break;
        }
    }

    private void login() {
        // Both checks use trimmed text, so input of only spaces counts as empty; the request sends
        // the same trimmed values.
        if (TextUtils.isEmpty(etAcc.getText().toString().trim())) {
            showToast("请输入手机号！");
            return;
        } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            showToast("请输入密码！");
            return;
        }

        // The loader is hidden again in onSuccess or onError.
        showLoading();


        OkGo.<String>post("https://api.reader.example/user/login")
                .params("mobile", etAcc.getText().toString().trim())
                .params("password", etPwd.getText().toString().trim())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before parsing so the loader disappears whether or not the code is 1.
                hideLoading();

                LoginInBean bean = new Gson().fromJson(response.body(), LoginInBean.class);
                if (bean.getCode() == 1) {
                    // The stored token is what the payment-password activities attach to their
                    // requests.
                    Hawk.put("token", bean.getToken());
                    Hawk.put("isLogin", 1);

                    // The caller can test for Constant.LOGIN_SUCCESS to know the user is now
                    // signed in.
                    setResult(Constant.LOGIN_SUCCESS);
                    finish();

                } else {
                    // The screen stays open so the user can correct the fields and retry.
                    showToast(bean.getMsg());
                }


            }

            @Override
            public void onError(Response<String> response) {
                // Without this the loader would stay up after a network failure, since onSuccess
                // is not called then.
                hideLoading();
            }

        });

    }


    private void getPic() {
        OkGo.get("https://api.reader.example/ucenter/user_log").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the screen closes, and Glide.with rejects a destroyed
                // activity, so the load is skipped then.
                if (isDestroyed()) return;
                Utils.log(response.body());

                SigninSignupPicBean bean = new Gson().fromJson(response.body(), SigninSignupPicBean.class);
                // Glide loads the address from data.login into the header image.
                Glide.with(LoginActivity.this)
                        .load(bean.getData().getLogin())
                        .into(iv);
            }
        });
    }
}
