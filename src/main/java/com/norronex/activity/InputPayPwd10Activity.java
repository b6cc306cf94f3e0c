/*
 * Collects a payment password from a PIN-style field and submits it, with the purchase id and the
 * stored token, to the wallet purchase endpoint. The text-change listener keeps pwd set only while
 * the entry is complete, the confirm button checks it, and submit sends it. A reply with code 1
 * sets result 123 for the caller before closing, and any other parsed reply closes without a
 * result.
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

public class InputPayPwd10Activity extends BaseWithoutAppCompatActivity {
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
    MNPasswordEditText mPswEditText;//密码
    private String url;
    private String order_id;
    private String order_num;
    private String pwd;
    /**
     * Purchase id from the launching intent, sent as id on submit.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_input_pay_pwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {
        // Registering here keeps pwd in step with every edit, deletions included.
        mPswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isComplete) {
                // pwd holds text only once the field reports the entry complete.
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
    protected void getEventBusData(MessageEvent messageEvent) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the six view fields and the click handler for iv_back and btn.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn:
                // null means no complete entry. The length check rejects any completed value
                // that is not exactly 6 characters.
                if (pwd == null || pwd.length() != 6) {
                    showToast("请输入6位密码");
                    return;
                }
                submit(pwd);
                break;
        }
    }


    private void submit(String pwd) {
        // Posts the purchase id, the entered password and the stored login token to the wallet
        // purchase endpoint.
        OkGo.<String>post("https://api.novelreader.example/wallet/read_buy_do")
                .params("id", id)
                .params("paypwd", pwd)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // The server message is shown whatever the code, and the screen closes
                        // either way.
                        showToast(bean.getMsg());
                        if (bean.getCode() == 1) {
                            //返回
                            setResult(123);
                            finish();
                        }else {
                            finish();
                        }

                    }
                });
    }


}
