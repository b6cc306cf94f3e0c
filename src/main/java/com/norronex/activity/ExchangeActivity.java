/*
 * Converts a typed YDC amount into YC and passes it on to a payment password screen. On start it
 * asks the wallet exchange endpoint, with the stored token, for the balance and exchange scale.
 * The scale lands in times, and every edit of the amount field shows the amount times the scale.
 * The exchange button passes the amount to InputPayPwd2Activity, and a matching result clears the
 * form.
 */
package com.norronex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.ExchangeGetBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class ExchangeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.btn_exchange)
    Button btnExchange;

    /**
     * Exchange scale from the server; it stays 0 until a response with code 1 arrives, so typing
     * before that shows 0.0.
     */
    int times;

    @Override
    protected int setLayout() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Recomputes on every change, so input "2.5" with times 10 shows "25.0".
                if (!TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                    try {
                        tvResult.setText((Double.parseDouble(etAmount.getText().toString().trim())*times) + "");
                    } catch (NumberFormatException e) {
                        // incomplete input such as "." is not a number yet
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @Override
    protected void initView() {
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_exchange:
                // A blank amount stops here with a toast; otherwise the trimmed text goes out
                // under the key "amout", which the password screen must read with that exact
                // spelling.
                if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                    showToast("请输入数量");
                    return;
                }
                intent.putExtra("amout",etAmount.getText().toString().trim());
                intent.setClass(this,InputPayPwd2Activity.class);
                // Request code 123 is what onActivityResult checks before clearing the form.
                startActivityForResult(intent,123);
                break;
        }
    }

    private void getData() {

        OkGo.<String>get("https://api.reader.example/wallet/exchange")
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        ExchangeGetBean exchangeGetBean = new Gson().fromJson(response.body(), ExchangeGetBean.class);
                        // Only code 1 updates times and the tip; any other code leaves the scale
                        // at its previous value.
                        if (exchangeGetBean.getCode() == 1) {
                            // The scale arrives as a string and must be a whole number; for
                            // example "10" makes the tip read 1 YDC≈10YC.
                            times = Integer.parseInt(exchangeGetBean.getScale());
                            tvTip.setText("可兑换数量：" + exchangeGetBean.getBanance() + " YDC（兑换比例: 1 YDC≈" + times + "YC）");
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 123; any other outcome keeps the
        // amount and the result on screen.
        if (requestCode == 123 && resultCode == 123) {//清空输入与结果
            etAmount.setText("");
            tvResult.setText("");
        }
    }
}
