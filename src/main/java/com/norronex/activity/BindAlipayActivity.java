/*
 * On opening, getData asks for the bound account; if the response code is 1, it fills both fields,
 * so the form starts from the current values. The confirm button runs submit, which sends nothing
 * and toasts the matching prompt while either trimmed field is empty. Otherwise it posts the token
 * with both trimmed values. The server's message is toasted whatever the code, and the screen
 * closes only on code 1, so a rejected entry stays in the fields for correction.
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
import com.norronex.bean.AlipayBean;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;

/**
 * Binds the Alipay account (name and account) the user is paid to; shows the bound one first.
 */
public class BindAlipayActivity extends BaseActivity {

    private EditText etName;
    private EditText etAccount;

    @Override
    protected int setLayout() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        etAccount = findViewById(R.id.et_account);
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
     * A response with any code but 1 leaves both fields as the layout gives them.
     */
    private void getData() {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_ALIPAY)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        AlipayBean bean = new Gson().fromJson(response.body(), AlipayBean.class);
                        if (bean.getCode() == 1) {
                            etName.setText(bean.getData().getName());
                            etAccount.setText(bean.getData().getAccount());
                        }
                    }
                });
    }

    private void submit() {
        // Checks run in field order, so only the first empty field is reported.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            showToast("请输入支付宝账号");
            return;
        }
        // The values are trimmed again here, so what is sent matches what was checked.
        OkGo.<String>post(HttpUrl.HOST + HttpUrl.BIND_ALIPAY)
                .params("token", (String) Hawk.get("token"))
                .params("name", etName.getText().toString().trim())
                .params("account", etAccount.getText().toString().trim())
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
