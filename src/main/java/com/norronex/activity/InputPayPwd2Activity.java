/*
 * Collects a six-digit payment password and posts it, with an amount from the launching intent and
 * the login token kept in Hawk, to the wallet exchange endpoint. The text-change listener on the
 * password widget keeps pwd set only while the entry is complete. The confirm button checks that
 * value before it calls submit. When the server answers with code 1, the activity returns result
 * code 123 to its caller and closes; with any other code it only shows the server's message and
 * stays open.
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

public class InputPayPwd2Activity extends BaseWithoutAppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_yc)
    TextView tvYc;
    @BindView(R.id.ll_yc)
    LinearLayout llYc;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.mPswEditText)
    MNPasswordEditText mPswEditText;
    //判定密码
    private String pwd;
    /**
     * Read only by getData, which uses it as the endpoint path appended to the base address.
     */
    private String url;
    private String id;
    /**
     * Filled from the intent extra "amout" in initData and sent unchanged under the same form key;
     * getStringExtra leaves it null when the extra is absent.
     */
    private String amout;

    @Override
    protected int setLayout() {
        return R.layout.activity_input_pay_pwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String password, boolean isComplete) {
                // The listener fires on every edit, so pwd is cleared whenever a digit is removed
                // and a half-typed entry can never reach submit.
                if (isComplete) {
                    pwd=password;
                } else {
                    // 删掉数字后不再是完整密码
                    pwd = null;
                }
            }
        });
    }

    @Override
    protected void initData() {
        amout=getIntent().getStringExtra("amout");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @OnClick({R.id.iv_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // Covers both an incomplete entry (pwd null) and a completed entry of another
                // length; for example, a complete "1234" would still be rejected here.
                if(pwd==null||pwd.length()!=6){
                    showToast("请输入6位密码");
                }else {
                    submit(pwd);
                }
                break;
        }
    }

    private void submit(String pwd) {
        // Amount, token and password go out as form parameters; only onSuccess is handled in the
        // callback.
        OkGo.<String>post("https://api.wallet.example/wallet/exchange")
                .params("amout",amout)
                .params("token", (String) Hawk.get("token"))
                .params("paypwd",pwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // The body is parsed as CommonBean. Its message is toasted whatever the
                        // outcome, and only code 1 counts as success.
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        if (bean.getCode()==1){
                            // Result 123 lets the caller tell a finished exchange from the back
                            // icon, which calls finish without setting any result.
                            setResult(123);
                            finish();
                        }
                    }
                });
    }

    //获取数据
    private void getData() {
        // Posts token, pwd and id to the path in url. Unlike submit, it closes the screen on every
        // parsed response and sets result 123 only when the code is 1.
        OkGo.<String>post("https://api.wallet.example" + url)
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
