/*
 * Two requests share the mobile field: getCode posts only the mobile to codeUrl, and submit posts
 * mobile, code and password to submitUrl, both under HttpUrl.HOST. Each field is trimmed before
 * its blank check and again when sent, so surrounding spaces never reach the server. The title and
 * both paths are protected fields read only in initView and the request methods. A subclass can
 * therefore swap them by assigning its own values in its field initializers, which run before
 * onCreate.
 */
package com.norronex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;

/**
 * Registration: a code is sent to the mobile, then the mobile, the code and a password create the
 * account. The server's message is shown; on code 1 the screen closes.
 */
public class RegisterActivity extends BaseActivity {

    private EditText etMobile;
    private EditText etCode;
    private EditText etPwd;
    /**
     * Title and paths; ForgetPwdActivity runs the same form with its own.
     */
    protected String title = "注册";
    /**
     * Path appended to HttpUrl.HOST when a code is requested.
     */
    protected String codeUrl = HttpUrl.GET_REG_CODE;
    /**
     * Path appended to HttpUrl.HOST for the final submit.
     */
    protected String submitUrl = HttpUrl.REGISTER;

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }

    private void getCode() {
        // No format check is made here; any non-blank text is sent as the mobile.
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        }
        OkGo.<String>post(HttpUrl.HOST + codeUrl)
                .params("mobile", etMobile.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // The server's message is shown whatever the code, so success and failure
                        // both appear as a toast.
                        showToast(new Gson().fromJson(response.body(), CommonBean.class).getMsg());
                    }
                });
    }

    private void submit() {
        // Checks run in form order and stop at the first blank field, so each tap shows at most
        // one toast.
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            showToast("请输入密码");
            return;
        }
        OkGo.<String>post(HttpUrl.HOST + submitUrl)
                .params("mobile", etMobile.getText().toString().trim())
                .params("code", etCode.getText().toString().trim())
                .params("password", etPwd.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        // On any other code the form stays filled, so the user can correct it and
                        // send again.
                        if (bean.getCode() == 1) {
                            finish();
                        }
                    }
                });
    }
}
