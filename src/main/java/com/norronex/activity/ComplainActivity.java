/*
 * Lets the user file an appeal on an order. The two ids come from the launching intent, and the
 * submit button checks that the trimmed reason is not empty. submit then posts the reason with the
 * stored login token. Every parsed reply shows the server's message as a toast; only code 1 sets
 * the result and moves on to the next screen.
 */
package com.norronex.activity;


import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * Appeal of an order (extras "ordid" and "order_id"): posts the reason; on success returns 123 to
 * the order screen and shows the appeal's state in Canceled2Activity.
 */
public class ComplainActivity extends BaseActivity {

    /**
     * ordid is the number shown to the user and sent as ordid. orderId is sent as order_id and
     * passed on as the id extra.
     */
    private String ordid, orderId;
    private EditText etContent;

    @Override
    protected int setLayout() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initData() {
        ordid = getIntent().getStringExtra("ordid");
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initView() {
        etContent = findViewById(R.id.et_content);
        ((TextView) findViewById(R.id.tv_order_id)).setText("订单号：" + ordid);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of whitespace counts as empty, so the prompt is shown and
                // nothing is sent.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showToast("请输入申诉理由");
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        // The token is read from Hawk when the request is built, not when the screen opens.
        OkGo.<String>post(HttpUrl.HOST + HttpUrl.OTC_APPEAL)
                .params("token", (String) Hawk.get("token"))
                .params("order_id", orderId)
                .params("ordid", ordid)
                .params("content", etContent.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        // On any other code the form stays open with its text, so the user can
                        // edit and resend.
                        if (bean.getCode() == 1) {
                            // Result code 123 is set before finish, so the calling screen receives
                            // it when this one closes.
                            setResult(123);
                            // The extras are placed on the inherited intent field before
                            // gotoActivity is called.
                            intent.putExtra("id", orderId);
                            intent.putExtra("ordid", ordid);
                            gotoActivity(Canceled2Activity.class);
                            // finish takes the appeal form off the back stack, so going back from
                            // the next screen skips it.
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
