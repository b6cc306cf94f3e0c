/*
 * Shows one ad fetched from the server for the id passed in the Intent, and lets the user enter a
 * quantity to buy. The response supplies the unit price and a maximum. A text watcher multiplies
 * the typed quantity by that price to show the amount due, and the max button fills in the
 * maximum. Buying passes the id and quantity to InputPayPwd5Activity. When that screen returns
 * 123, this screen closes and the order list opens. The price, max and id fields are the state
 * shared between the network callback, the watcher and the click handler.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.BuyInfoBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class BuyInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_deal_amount)
    TextView tvDealAmount;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    /**
     * Read from the "id" extra and used twice: as the request parameter and as the extra forwarded
     * to the payment screen. getData needs it set first.
     */
    private String id;
    /**
     * Stays 0 until a successful response parses it, so any quantity typed before then shows an
     * amount due of 0.
     */
    private double price;
    private TextWatcher textWatcher;
    /**
     * Parsed from the response's max total. It is 0 until then, so tapping max earlier writes
     * "0.0".
     */
    private double max;

    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_max_amount)
    TextView tvMaxAmount;
    @BindView(R.id.tv_should_pay)
    TextView tvShouldPay;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    @Override
    protected int setLayout() {
        return R.layout.activity_buy_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or blank field skips the update, so the previous amount due stays on
                // screen.
                if (!TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                    try {
                        // Example: quantity "2" at price 6.5 gives 13.0, and String.valueOf turns
                        // it into "13.0" before formatting. Input that is not a number is ignored
                        // by the catch, and the old value stays.
                        double shouldPay = Double.parseDouble(etAmount.getText().toString().trim()) * price;
                        tvShouldPay.setText(Utils.formatDoubleString(String.valueOf(shouldPay)));
                    } catch (NumberFormatException e) {
                        // incomplete input such as "." is not a number yet
                    }
                }
            }
        };
        etAmount.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initView() {
        getData();
    }

    private void getData() {
        // Both callbacks hide the indicator, so it clears on success and on failure.
        showLoading();
        OkGo.<String>post("https://api.app.example/otc/otc_ad_info")
                .params("token", (String) Hawk.get("token"))
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        // Code 1 means the data block is filled; any other code only shows the
                        // server message, and no fields change.
                        BuyInfoBean bean = new Gson().fromJson(response.body(), BuyInfoBean.class);
                        if (bean.getCode() == 1) {
                            Glide.with(BuyInfoActivity.this).load(bean.getData().getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_head).into(ivHead);
                            tvTel.setText(bean.getData().getMobile());
                            tvDealAmount.setText("成交量："+bean.getData().getDeal_total()+"  成交率：");
                            tvRate.setText(bean.getData().getDeal_scal()+"%");
                            tvPrice.setText(bean.getData().getPrice());
                            // Price is set before etAmount is changed below. If the watcher is
                            // attached, that change recomputes the amount due with the new price
                            // and not the old one. parseDouble throws on a non-numeric price, and
                            // nothing here catches it.
                            price = Double.parseDouble(bean.getData().getPrice());
                            tvAmount.setText(bean.getData().getDeal_amout_not());
                            tvLimit.setText("限额："+bean.getData().getLowerLimit()+"~"+bean.getData().getUpperLimit()+"CNY");
                            // Fills in the remaining quantity as the default order size.
                            etAmount.setText(bean.getData().getDeal_amout_not());
                            max = Double.parseDouble(bean.getData().getMax_total());
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @OnClick({R.id.tv_max_amount, R.id.iv_back, R.id.btn_cancel, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_max_amount:
                // String concatenation gives the double's text, such as "100.0" for a max of 100,
                // and the watcher then multiplies it by the price.
                etAmount.setText(max+"");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_buy:
                // Only emptiness is checked here. The quantity is forwarded as typed, without the
                // trim used in the check.
                if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                    showToast("请输入数量");
                } else {
                    intent.putExtra("id", id);
                    intent.putExtra("order_num", etAmount.getText().toString());
                    intent.setClass(BuyInfoActivity.this, InputPayPwd5Activity.class);
                    // Request code 123 is what onActivityResult matches to recognise this launch.
                    startActivityForResult(intent, 123);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 123. Any other result, a cancel included, leaves this screen open so
        // the user can try again.
        if (requestCode == 123 && resultCode == 123) {
            finish();
            gotoActivity(MyOrderActivity.class);
        }
    }
}
