/*
 * The confirm button runs submit, which checks the old field and then the new one, stopping with a
 * prompt at the first that is blank after trimming. Otherwise it posts the token with oldpwd and
 * password and toasts the server's reply message. Code 1 closes the screen; any other code keeps
 * the typed values for another try.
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
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;

/**
 * Changes the login password: the old one and the new one are sent together.
 */
public class ChangePwdActivity extends BaseActivity {

    /**
     * Read only inside submit; nothing is prefilled.
     */
    private EditText etOld;
    private EditText etNew;

    @Override
    protected int setLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        etOld = findViewById(R.id.et_old);
        etNew = findViewById(R.id.et_new);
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

    private void submit() {
        if (TextUtils.isEmpty(etOld.getText().toString().trim())) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(etNew.getText().toString().trim())) {
            showToast("请输入新密码");
            return;
        }
        // The client does no comparison against a second entry. The trimmed text of etNew is sent
        // as password, so surrounding spaces never reach the server.
        OkGo.<String>post(HttpUrl.HOST + HttpUrl.SET_PWD)
                .params("token", (String) Hawk.get("token"))
                .params("oldpwd", etOld.getText().toString().trim())
                .params("password", etNew.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // The toast shows the reply's message whether or not the change succeeded.
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        if (bean.getCode() == 1) {
                            finish();
                        }
                    }
                });
    }
}
