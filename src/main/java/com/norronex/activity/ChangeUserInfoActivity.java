/*
 * initView loads the profile with the stored token, and on code 1 puts the current nickname into
 * the field, so editing starts from it. submit rejects a blank trimmed nickname, otherwise posts
 * the trimmed one and toasts the reply message, finishing the screen only on code 1. The token is
 * read from Hawk for each request rather than held in a field.
 */
package com.norronex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.UserInfoBean;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;

/**
 * Shows the user's nickname and saves a new one.
 */
public class ChangeUserInfoActivity extends BaseActivity {

    /**
     * Prefilled by getData and read back by submit.
     */
    private EditText etNickname;

    @Override
    protected int setLayout() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        etNickname = findViewById(R.id.et_nickname);
        getData();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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

    /**
     * Only the nickname is taken from the profile response; with any code but 1 the field keeps
     * its layout state.
     */
    private void getData() {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_USER_INFO)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        UserInfoBean bean = new Gson().fromJson(response.body(), UserInfoBean.class);
                        if (bean.getCode() == 1) {
                            etNickname.setText(bean.getData().getNickname());
                        }
                    }
                });
    }

    private void submit() {
        // Whitespace-only input counts as empty.
        if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
            showToast("请输入昵称");
            return;
        }
        // The trimmed text is sent, so leading and trailing spaces are dropped even when the check
        // passes.
        OkGo.<String>post(HttpUrl.HOST + HttpUrl.USER_EDIT)
                .params("token", (String) Hawk.get("token"))
                .params("nickname", etNickname.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        if (bean.getCode() == 1) {
                            finish();
                        }
                    }
                });
    }
}
