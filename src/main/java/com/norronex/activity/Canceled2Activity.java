/*
 * Shows the read-only details of one order whose id arrives in the Intent. getData sends two
 * independent requests. The first fetches the order and tries to parse it as UnpaidBean. On any
 * exception it parses the same body again as Unpaid2Bean and fills the same views. The second
 * fetches the appeal status and relabels the complaint button. The button is shown but made
 * non-clickable, and its click case does nothing, so only the back view acts on taps.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.norronex.bean.AppealStatusBean;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.Unpaid2Bean;
import com.norronex.bean.UnpaidBean;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class Canceled2Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_buy_or_sell)
    TextView tvBuyOrSell;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_mark_time)
    TextView tvMarkTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    /**
     * Order id from the "id" extra, sent as the parameter of the order-info request.
     */
    private String id;
    /**
     * Starts as the "ordid" extra and is overwritten by either order-response branch. The appeal
     * request is built right after the order request is sent, before any response, so it carries
     * the value from the Intent.
     */
    private String ordid;

    @BindView(R.id.btn_complain)
    Button btnComplain;

    @Override
    protected int setLayout() {
        return R.layout.activity_done;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        ordid = getIntent().getStringExtra("ordid");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The button shows the appeal state as a label; the later appeal response sets its text.
        btnComplain.setVisibility(View.VISIBLE);
        btnComplain.setClickable(false);
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://api.app.example/otc/order_info")
                .params("token", (String) Hawk.get("token"))
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        // The try covers both parsing and every view update. Any exception inside,
                        // such as a non-numeric create time or a missing data block, restarts the
                        // whole fill from the Unpaid2Bean parse, and views set before the failure
                        // are written again.
                        try {
                            UnpaidBean bean = new Gson().fromJson(response.body(), UnpaidBean.class);
                            if (bean.getCode() == 1) {
                                ordid = bean.getData().getOrdid();
                                // Steps "1" to "4" each select a fixed label. Any other value
                                // leaves the label from the layout, and a null step throws into
                                // the fallback.
                                switch (bean.getData().getStep()) {
                                    case "1":
                                        tvPayState.setText("待付款");
                                        break;
                                    case "2":
                                        tvPayState.setText("待收款");
                                        break;
                                    case "3":
                                        tvPayState.setText("待放币");
                                        break;
                                    case "4":
                                        tvPayState.setText("已完成");
                                        break;
                                }
                                Glide.with(Canceled2Activity.this).load(bean.getData().getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_head).into(ivHead);
                                tvName.setText(bean.getData().getMobile());
                                tvMoney.setText("￥"+bean.getData().getTotal_money());
                                tvOrderId.setText(bean.getData().getOrdid());
                                tvPrice.setText(bean.getData().getPrice());
                                tvAmount.setText(bean.getData().getOrder_num());
                                // The create time is parsed as a long before formatting, so text
                                // that is not a number throws and is handled by the catch below.
                                tvCreateTime.setText(Utils.getDateString(Long.parseLong(bean.getData().getCreate_time())));
                                // Only order_status 1 gets the orange buy badge; every other value
                                // gets the green sell badge.
                                if (bean.getData().getOrder_status() == 1) {// 买
                                    tvBuyOrSell.setText("买");
                                    tvBuyOrSell.setTextColor(getResources().getColor(R.color.orange));
                                    tvBuyOrSell.setBackground(getResources().getDrawable(R.drawable.orange_round_corner_bg));
                                } else {// 卖
                                    tvBuyOrSell.setText("卖");
                                    tvBuyOrSell.setTextColor(getResources().getColor(R.color.green));
                                    tvBuyOrSell.setBackground(getResources().getDrawable(R.drawable.green_round_corner_bg));
                                }
                            } else {
                                showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // The fallback has no guard of its own, so an exception while parsing
                            // or filling views here leaves onSuccess.
                            Unpaid2Bean bean = new Gson().fromJson(response.body(), Unpaid2Bean.class);
                            if (bean.getCode() == 1) {
                                ordid = bean.getData().getOrdid();
                                switch (bean.getData().getStep()) {
                                    case "1":
                                        tvPayState.setText("待付款");
                                        break;
                                    case "2":
                                        tvPayState.setText("待收款");
                                        break;
                                    case "3":
                                        tvPayState.setText("待放币");
                                        break;
                                    case "4":
                                        tvPayState.setText("已完成");
                                        break;
                                }
                                Glide.with(Canceled2Activity.this).load(bean.getData().getHeadimg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_head).into(ivHead);
                                tvName.setText(bean.getData().getMobile());
                                tvMoney.setText("￥"+bean.getData().getTotal_money());
                                tvOrderId.setText(bean.getData().getOrdid());
                                tvPrice.setText(bean.getData().getPrice());
                                tvAmount.setText(bean.getData().getOrder_num());
                                tvCreateTime.setText(Utils.getDateString(Long.parseLong(bean.getData().getCreate_time())));
                                if (bean.getData().getOrder_status() == 1) {// 买
                                    tvBuyOrSell.setText("买");
                                    tvBuyOrSell.setTextColor(getResources().getColor(R.color.orange));
                                    tvBuyOrSell.setBackground(getResources().getDrawable(R.drawable.orange_round_corner_bg));
                                } else {// 卖
                                    tvBuyOrSell.setText("卖");
                                    tvBuyOrSell.setTextColor(getResources().getColor(R.color.green));
                                    tvBuyOrSell.setBackground(getResources().getDrawable(R.drawable.green_round_corner_bg));
                                }
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    }
                });

        // Runs in parallel with the order request, so the button label and the order fields can
        // arrive in either order.
        OkGo.<String>get("https://api.app.example/otc/appeal_status")
                .params("token", (String) Hawk.get("token"))
                .params("ordid", ordid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        AppealStatusBean bean = new Gson().fromJson(response.body(), AppealStatusBean.class);
                        if (bean.getCode() == 1) {
                            // Only status "1" selects the in-progress label; every other status
                            // selects the finished label. A code other than 1 leaves the button
                            // text unchanged.
                            if (bean.getData().getStatus().equals("1")) {
                                btnComplain.setText("申诉处理中");
                            } else {
                                btnComplain.setText("申诉已完成");
                            }
                        }
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @OnClick({R.id.iv_back, R.id.btn_complain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the complaint button does nothing; it only displays the appeal state.
            case R.id.btn_complain:
                break;
        }
    }
}
