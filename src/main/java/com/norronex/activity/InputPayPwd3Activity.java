/*
 * Collects a six-digit payment password and submits an ad whose details arrive as intent extras,
 * together with the Hawk-stored token, to the ad-submission endpoint. initData copies every extra
 * into a field of the same name. The password widget's listener keeps pwd set only while the entry
 * is complete, and the confirm button checks it before calling submit. When the server answers
 * with code 1, the activity returns result code 123 and closes; with any other code it only shows
 * the server's message.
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

public class InputPayPwd3Activity extends BaseWithoutAppCompatActivity {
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
     * url and id are read only by getData, as the endpoint path and the posted record id.
     */
    private String url;
    private String id;

    /**
     * The fields from title down to create_user_id_email mirror intent extras of identical keys.
     * They are forwarded as strings without parsing, so price and the limits are never checked on
     * this screen.
     */
    private String title;
    private String amout;
    private String price;
    private String type;
    /**
     * The form keys UpperLimit and LowerLimit keep this capitalisation in both the extra and the
     * request.
     */
    private String UpperLimit;
    private String LowerLimit;
    private String create_user_id_phone;
    private String create_user_id_email;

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
                // pwd holds a value only after the widget reports completion, and deleting any
                // digit sets it back to null.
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
        // getStringExtra returns null for any absent key, so a caller that omits an extra sends
        // that field as null.
        title = getIntent().getStringExtra("title");
        amout = getIntent().getStringExtra("amout");
        price = getIntent().getStringExtra("price");
         type = getIntent().getStringExtra("type");
         UpperLimit = getIntent().getStringExtra("UpperLimit");
         LowerLimit = getIntent().getStringExtra("LowerLimit");
         create_user_id_phone = getIntent().getStringExtra("create_user_id_phone");
         create_user_id_email = getIntent().getStringExtra("create_user_id_email");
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
                // Rejects both a null pwd and a completed entry that is not exactly 6 characters
                // long.
                if(pwd==null||pwd.length()!=6){
                    showToast("请输入6位密码");
                }else {
                    submit(pwd);
                }
                break;
        }
    }

    /**
     * Receives the same value as the pwd field; the parameter shadows it inside this method.
     */
    private void submit(String pwd) {

        // The ad's fields come from the intent; only payType is fixed, always "alipay".
        OkGo.<String>post("https://api.wallet.example/otc/ad_submit")
                .params("paypwd", pwd)
                .params("title",title)
                .params("amout",amout)
                .params("price",price)
                .params("type",type)
                .params("UpperLimit",UpperLimit)
                .params("LowerLimit",LowerLimit)
                .params("create_user_id_phone",create_user_id_phone)
                .params("create_user_id_email",create_user_id_email)
                .params("token", (String) Hawk.get("token"))
                .params("payType","alipay")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // The response is parsed into CommonBean. Its message is toasted on every
                        // reply, and only code 1 closes the screen.
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        if (bean.getCode() == 1) {
                            // Result 123 tells the caller that the ad was accepted; leaving
                            // through the back icon finishes with no result set.
                            setResult(123);
                            finish();
                        }
                    }
                });
    }

    //获取数据
    private void getData() {
        // Posts token, pwd and id to the base address plus url. It finishes on every parsed reply,
        // failed or not, and sets result 123 only on code 1.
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
