package com.norronex.activity;

import com.norronex.constant.HttpUrl;

/**
 * Forgotten password: the registration form, with a code for a registered mobile and the new
 * password.
 */
public class ForgetPwdActivity extends RegisterActivity {

    @Override
    protected void initData() {
        title = "忘记密码";
        codeUrl = HttpUrl.GET_REG_CODE2;
        submitUrl = HttpUrl.FORGET;
    }
}
