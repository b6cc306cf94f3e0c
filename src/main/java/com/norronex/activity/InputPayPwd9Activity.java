/*
 * Collects a six-character payment password for the order in the "order_id" intent extra and posts
 * it to the release endpoint. The MNPasswordEditText listener stores the entry in pwd only while
 * it is complete, and the submit button checks that field before calling submit. submit sends the
 * Hawk-stored token, the order id and the password. The activity shows the server message and
 * finishes in every reply. A reply of code 1 carries result code 2345, and any other code carries
 * the default cancelled result.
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

public class InputPayPwd9Activity extends BaseWithoutAppCompatActivity {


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
     * Non-null only while every slot is filled; the button relies on this to reject partial
     * entries.
     */
    private String pwd;
    private String id;
    private String order_id;
    private String order_num;
    private String url;
    @Override
    protected int setLayout() {
        return R.layout.activity_input_pay_pwd;
    }

    @Override
    protected void initData() {
        // Null when the launching intent does not carry this extra.
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the click handler through InputPayPwd9Activity_ViewBinding; the
        // fields are null before this line.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        //密码输入结果监听
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            // Called on each edit; clearing pwd on an incomplete state keeps a deleted digit from
            // leaving an old full password behind.
            @Override
            public void onTextChange(String text, boolean isComplete) {
                //text 输入的字符串
                //isComplete 是否输入完成
                if (isComplete) {
                    pwd = text;
                } else {
                    // 删掉数字后不再是完整密码
                    pwd = null;
                }
            }
        });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {




    }

    /**
     * Shared by the back icon and the submit button; the switch on the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // The null check covers a press without a complete entry. The length check
                // requires exactly six characters.
                if (pwd != null && pwd.length() == 6) {
                    submit(pwd);
                } else {
                    showToast("请输入6位密码");
                }
                break;
        }
    }

    /**
     * Posts token, order_id and password as form fields; the token comes from the Hawk entry
     * LoginActivity writes on login. Only the success callback is overridden.
     */
    private void submit(String password) {


        OkGo.<String>post("https://api.reader.example/otc/release")
                .params("token", (String) Hawk.get("token"))
                .params("order_id", order_id)
                .params("payword", password)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Utils.log(response.body());

                // Parsed into CommonBean; code 1 is the success case.
                CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                showToast(bean.getMsg());
                if (bean.getCode() == 1) {
                    // Result code 2345 marks a completed release for the launching screen,
                    // distinct from the 123 used by the confirmation screen.
                    setResult(2345);
                    finish();
                } else {
                    finish();
                }
            }
        });

    }
    private void getData() {


        OkGo.<String>post("https://api.reader.example" + url)
                .params("token", (String) Hawk.get("token"))
                .params("paypwd",pwd)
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
