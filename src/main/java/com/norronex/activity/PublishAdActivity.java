/*
 * Lets the user fill in an ad to buy a coin at a fetched market price, then passes the entered
 * fields to InputPayPwd3Activity. initView fetches the current price into etPrice, and a text
 * watcher on etAmount and etPrice keeps etSum equal to their product. Picking a tab clears the
 * other inputs, resets the labels and fetches the price again; the selling tab is switched back to
 * buying. Publishing checks amount, price and phone, puts the trimmed fields into intent and
 * starts the next screen for a result. A returned result code of 123 closes this screen.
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
import com.norronex.bean.MessageEvent;
import com.norronex.bean.OtcPriceBean;
import com.norronex.util.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 发布广告
 */

public class PublishAdActivity extends BaseActivity {

    /**
     * Views are assigned by PublishAdActivity_ViewBinding when ButterKnife.bind runs in onCreate,
     * so they are null before binding and after unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_buy_or_sell)
    TextView tvBuyOrSell;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_sum)
    EditText etSum;
    @BindView(R.id.et_limit1)
    EditText etLimit1;
    @BindView(R.id.et_limit2)
    EditText etLimit2;
    @BindView(R.id.et_pay_or_receive)
    EditText etPayOrReceive;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.tl_4)
    SegmentTabLayout tl_4;
    private String url;
    /**
     * Tab indexes of tl_4, in the order of tabTitles.
     */
    private static final int BUYING = 0;
    private static final int SELLING = 1;
    /**
     * Tab index last chosen; the listener only ever sets it to BUYING.
     */
    private int tabPosition = BUYING;
    //默认为买入
    private int type = 1;
    /**
     * Order must match BUYING and SELLING, because the listener compares the tab position against
     * those constants.
     */
    private String[] tabTitles = {"购买", "出售"};

    @Override
    protected void initData() {
        initTopTab();
    }

    private void initTopTab() {
        tl_4.setTabData(tabTitles);
    }

    @Override
    protected void initListener() {
        // Every tab pick clears the form, sets the buying labels and refetches the price.
        tl_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Runs before the switch, so values typed under one tab never carry over to the
                // other.
                initEt();
                switch (position) {
                    case BUYING:
                        type = 1;
                        tabPosition = BUYING;
                        tvBuyOrSell.setText("购买币种");
                        etPayOrReceive.setText("支付宝付款");
                        break;
                    // Selling is not offered: the tab goes back to buying, the buying labels are
                    // restored and a toast is shown. type keeps its value, so the getData call
                    // below still fills in the buy price.
                    case SELLING:
                        tl_4.setCurrentTab(BUYING);
                        tvBuyOrSell.setText("购买币种");
                        etPayOrReceive.setText("支付宝付款");
                        showToast("暂未开放");
                        break;
                }
                // Runs for both tabs. initEt does not clear etPrice, so this call replaces the
                // price once a successful response arrives.
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // One watcher serves both etAmount and etPrice, so editing either one recomputes etSum;
        // etSum is left alone while either field is empty.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: amount "2.5" and price "4" give sum 10.0, and String.valueOf turns it
                // into "10.0" before Utils.formatDoubleString. Setting etSum does not re-enter
                // this watcher, which is attached only to amount and price.
                if (!TextUtils.isEmpty(getText(etAmount)) && !TextUtils.isEmpty(getText(etPrice))){
                    try {
                        double amount = Double.parseDouble(getText(etAmount));
                        double price = Double.parseDouble(getText(etPrice));
                        double sum = amount * price;
                        etSum.setText(Utils.formatDoubleString(String.valueOf(sum)));
                    } catch (NumberFormatException e) {
                        // incomplete input such as "." is not a number yet
                    }
                }
            }
        };
        // getData's setText on etPrice also fires this watcher, so a fetched price updates etSum
        // whenever an amount is already entered.
        etAmount.addTextChangedListener(textWatcher);
        etPrice.addTextChangedListener(textWatcher);
    }


    private TextWatcher textWatcher;

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @Override
    protected void initView() {
        // Fetches the price as soon as the views are ready, so etPrice is filled before any tab is
        // picked.
        getData();
    }


    /**
     * Sends a GET for the OTC price. If the JSON code is 1, it writes the buy price (type 1) or
     * the sell price into etPrice. The reply is asynchronous, so it can arrive after the user has
     * typed a price and overwrite it.
     */
    private void getData() {
        OkGo.get("https://api.app.example/otc/otc_price").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                Utils.log(response.body());
                OtcPriceBean bean = new Gson().fromJson(response.body(), OtcPriceBean.class);

                // Any other code leaves etPrice unchanged.
                if (bean.getCode() == 1) {
                    if (type == 1) {
                        etPrice.setText(bean.getData().getBuy());

                    } else {
                        etPrice.setText(bean.getData().getSell());

                    }

                }


            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_publish_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes after super.onCreate because the binding searches the window's decor view,
        // which holds the layout's views only after the content view is set.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Checks stop at the first empty field, in the order amount, price, phone. Title,
            // limits and email may be empty and are sent as empty strings.
            case R.id.btn_publish:
                //发布广告
                if (TextUtils.isEmpty(getText(etAmount))) {
                    showToast("请输入数量");
                    return;
                }
                if (TextUtils.isEmpty(getText(etPrice))) {
                    showToast("请输入单价");
                    return;
                }
                if (TextUtils.isEmpty(getText(etTel))) {
                    showToast("请输入手机号码");
                    return;
                }

                // Keys go out exactly as written, including "amout", so any receiver must use the
                // same spellings. type is sent as a string, e.g. "1".
                intent.putExtra("title", etTitle.getText().toString().trim());
                intent.putExtra("amout", etAmount.getText().toString().trim());
                intent.putExtra("price", etPrice.getText().toString().trim());
                intent.putExtra("type",type+"");
                intent.putExtra("LowerLimit", etLimit1.getText().toString().trim());
                intent.putExtra("UpperLimit", etLimit2.getText().toString().trim());
                intent.putExtra("create_user_id_phone", etTel.getText().toString().trim());
                intent.putExtra("create_user_id_email", etEmail.getText().toString().trim());
                intent.setClass(this, InputPayPwd3Activity.class);
                // Request code 123. onActivityResult tests the result code, not this request code.
                startActivityForResult(intent, 123);
                break;
        }
    }

    /**
     * Returns the trimmed text, so a field holding only spaces counts as empty in the publish
     * checks.
     */
    private String getText(EditText et) {
        return et.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when the returned result code is 123, whatever the request code. Any
        // other result keeps the form open.
        if (resultCode == 123) {
            finish();
        }

    }



    /**
     * Clears every input except etPrice, which getData refills. etPayOrReceive is emptied here and
     * then given the buying text by the tab listener. Clearing etAmount fires the watcher, which
     * does nothing because the amount is now empty.
     */
    private void initEt() {
        etTitle.setText("");
        etAmount.setText("");
        etSum.setText("");
        etLimit1.setText("");
        etLimit2.setText("");
        etPayOrReceive.setText("");
        etTel.setText("");
        etEmail.setText("");
    }

}
