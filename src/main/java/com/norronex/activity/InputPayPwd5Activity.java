/*
 * Collects a six-character payment password and posts it, with the id and order_num extras from
 * the launching intent, to the otc_submit endpoint as type 2. The listener set in initListener
 * keeps pwd equal to the field's text only while the entry is complete. initData reads the two
 * extras once. The button handler calls submit only when pwd has exactly six characters. The
 * response then decides the outcome: code 1 sets result 123 before finishing, and any other code
 * just finishes.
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

public class InputPayPwd5Activity extends BaseWithoutAppCompatActivity {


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

    /**
     * id and order_num are read from the launching intent and are null if those extras are
     * missing. pwd is null while the field holds no complete entry.
     */
    private String id, pwd, order_num;

    private String url;

    @Override
    protected int setLayout() {
        // InputPayPwd6Activity and InputPayPwd7Activity return this same layout, so every id bound
        // in this class must exist in it.
        return R.layout.activity_input_pay_pwd;
    }

    @Override
    protected void initListener() {
        // The callback rewrites pwd on every change, so the click handler reads the latest state
        // without querying the view.
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String password, boolean isComplete) {
                if (isComplete) {
                    pwd = password;
                } else {
                    // 删掉数字后不再是完整密码
                    pwd = null;
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Read once here and posted unchanged by submit; nothing else in the class writes id or
        // order_num.
        id = getIntent().getStringExtra("id");
        order_num = getIntent().getStringExtra("order_num");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding through InputPayPwd5Activity_ViewBinding searches the window's decor view, so
        // the layout must already be on the window when this runs; a required id missing from it
        // throws here.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_back, R.id.btn})
    public void onViewClicked(View view) {
        // The binding class routes only the back icon and the button here, so no other id reaches
        // this switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // Rejects a press without a complete entry. The length must be exactly 6.
                if (pwd != null && pwd.length() == 6) {
                    submit(pwd);
                } else {
                    showToast("请输入6位密码");
                }
                break;
        }
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }


    /**
     * Sends the pwd argument, the two intent extras, type 2 and the token read from Hawk storage.
     * Only onSuccess is overridden, so the screen reacts only to a response the callback treats as
     * successful.
     */
    private void submit(String pwd) {
        OkGo.<String>post("https://api.app.example/otc/otc_submit")
                .params("id", id)
                .params("paypwd", pwd)
                .params("type", 2)
                .params("token", (String) Hawk.get("token"))
                .params("order_num", order_num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // A new Gson maps the body onto CommonBean, and its message is toasted
                        // before either branch runs.
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(commonBean.getMsg());
                        // Example: a body with code 1 hands result 123 to the caller. Code 0
                        // finishes with no result set, which the caller receives as
                        // RESULT_CANCELED.
                        if (commonBean.getCode() == 1) {

                            setResult(123);
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
    }

    private void getData() {
        OkGo.<String>post("https://api.app.example" + url)
                .params("token", (String) Hawk.get("token"))
                .params("paypwd", pwd)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(commonBean.getMsg());
                        if (commonBean.getCode() == 1) {

                            setResult(123);
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
    }
}
