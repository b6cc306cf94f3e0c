/*
 * Collects a six-character payment password to cancel an order and posts it with the order_id
 * intent extra to the cancel_order endpoint. The password field's listener keeps pwd set only
 * while the entry is complete. initData reads order_id. A button press calls submit only for a
 * six-character pwd. A response with code 1 sets result 123 and finishes; any other code finishes
 * without a result.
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

public class InputPayPwd7Activity extends BaseWithoutAppCompatActivity {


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
     * pwd holds the completed entry or null; submit uses pwd and order_id.
     */
    private String id, pwd, order_num;
    /**
     * Taken from the intent's order_id extra in initData; null when that extra is absent.
     */
    private String order_id;

    private String url;

    @Override
    protected int setLayout() {
        // Same layout as the other payment-password activities, so its ids must match the bindings
        // of this class.
        return R.layout.activity_input_pay_pwd;
    }

    @Override
    protected void initListener() {
        // On completion pwd takes the full text; any edit that breaks completion resets it to
        // null.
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
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InputPayPwd7Activity_ViewBinding looks ids up in the window's decor view, so the layout
        // must already be set; a missing required id throws here.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // Only a complete entry of exactly six characters reaches submit; a null or
                // other-length pwd just shows the prompt toast.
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


    private void submit(String pwd) {
        // Unlike the submit screens, this identifies the order by order_id alone and sends the
        // password under the key payword, with the token read from Hawk storage.
        OkGo.<String>post("https://api.app.example/otc/cancel_order")
                .params("token", (String) Hawk.get("token"))
                .params("order_id", order_id)
                .params("payword", pwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // The parsed message is toasted whatever the code; only onSuccess is
                        // overridden, so just a response the callback treats as successful reaches
                        // here.
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(commonBean.getMsg());
                        // Example: code 1 hands result 123 to the caller. Code 0 finishes with no
                        // result set, which arrives as RESULT_CANCELED.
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
