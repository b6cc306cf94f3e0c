/*
 * Shows one order's details, loaded from the order_info endpoint, and sends the user on to
 * payment-password, cancel or complaint screens. initData reads the id, ordid and type extras,
 * initView calls getData, and getData's callback fills the bound views, the step label, the
 * payment-code image and a countdown for unpaid orders. Clicks go through onViewClicked, which
 * starts other activities for a result. onActivityResult calls getData again when a matching
 * result code comes back, so each reload rewrites the views and replaces the countdown. The
 * countdown timer is the one piece of state kept across reloads, and onDestroy cancels it.
 */
package com.norronex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.norronex.bean.MessageEvent;
import com.norronex.bean.Unpaid2Bean;
import com.norronex.bean.UnpaidBean;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class Unpaid2Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.v_bg)
    View v_bg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_time_count)
    TextView tvTimeCount;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_acc)
    TextView tvAcc;
    @BindView(R.id.tv_ali_acc)
    TextView tvAliAcc;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Read from the "type" extra. Only the values 2, 3 and 4 change btnComplain's label; any other
     * value leaves the label as the layout set it.
     */
    private String type;
    /**
     * Holds the running countdown so a reload or onDestroy can cancel it. It stays null until the
     * first unpaid order with time left is shown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts as the "ordid" extra and is overwritten with the server's ordid on each successful
     * load. It is passed on to ComplainActivity.
     */
    private String ordid;
    /**
     * Seconds left before the order's end time. It is computed only when the step is "1".
     */
    private long timeSec;
    /**
     * Order id from the "id" extra. It is sent as the request's id parameter and as the "order_id"
     * extra to every follow-up screen.
     */
    private String id;
    /**
     * Payment-code image source from the last load. It starts empty, so tapping iv_qr before any
     * load shows the no-image toast.
     */
    private String payQrPic = "";
    @BindView(R.id.tv_ss)
    TextView tv_ss;
    @BindView(R.id.iv_time_icon)
    ImageView iv_time_icon;
    @BindView(R.id.btn_complain)
    Button btnComplain;

    @Override
    protected int setLayout() {
        return R.layout.activity_unpaid2;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // These extras must be read before initView, because getData sends id and switches on
        // type.
        id = getIntent().getStringExtra("id");
        ordid = getIntent().getStringExtra("ordid");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        // Loads the order as soon as the view is set up. The same method is reused for each reload
        // after a returned result.
        getData();
    }

    /**
     * Posts the saved token and the id, then fills the screen from the JSON reply. The reply is
     * parsed as UnpaidBean first. Any exception anywhere in that block goes to the catch, whether
     * it comes from Gson or from a later step such as parsing create_time or end_time. The catch
     * then parses the same body as Unpaid2Bean and repeats the display steps.
     */
    private void getData() {
        OkGo.<String>post("https://api.app.example/otc/order_info")
                .params("token", (String) Hawk.get("token"))
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Called before parsing, so the loading indicator is cleared even when the
                        // reply reports an error or falls through to the catch.
                        hideLoading();
                        Utils.log(response.body());
                        try {
                            UnpaidBean unpaidBean = new Gson().fromJson(response.body(), UnpaidBean.class);
                            // Any code other than 1 is treated as a failure: only the server's msg
                            // is shown in a toast, and no view is changed.
                            if (unpaidBean.getCode() == 1) {
                                ordid = unpaidBean.getData().getOrdid();
                                // A step outside 1 to 4 leaves tvPayState's previous text in
                                // place.
                                switch (unpaidBean.getData().getStep()) {
                                    //状态 1待付款 2待收款 3待放币 4已完成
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
                                // The head image is cropped to a circle, and the default_head
                                // placeholder shows while it loads.
                                Glide.with(Unpaid2Activity.this)
                                        .load(unpaidBean.getData().getHeadimg())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .placeholder(R.mipmap.default_head)
                                        .into(ivHead);
                                // Kept so the iv_qr click can check whether there is an image
                                // before showing the enlarged ivBig overlay. ivBig is loaded now,
                                // even while it is hidden.
                                payQrPic = unpaidBean.getData().getPay_code();
                                Glide.with(Unpaid2Activity.this).load(unpaidBean.getData().getPay_code()).into(ivBig);
                                tvName.setText(unpaidBean.getData().getBuy_mobile());


                                tvMoney.setText("￥" + unpaidBean.getData().getTotal_money());
                                tvOrderId.setText(unpaidBean.getData().getOrdid());
                                tvPrice.setText(unpaidBean.getData().getPrice());
                                tvAmount.setText(unpaidBean.getData().getOrder_num());
                                // create_time is parsed as a long before formatting. A non-numeric
                                // or absent value throws NumberFormatException, which falls
                                // through to the Unpaid2Bean parse in the catch.
                                tvCreateTime.setText(Utils.getDateString(Long.parseLong(unpaidBean.getData().getCreate_time())));
                                tvAcc.setText(unpaidBean.getData().getName());
                                tvAliAcc.setText(unpaidBean.getData().getPay_number());
                                tvTel.setText(unpaidBean.getData().getShell_mobile());//卖方手机号
                                tvEmail.setText(unpaidBean.getData().getCreate_user_id_email());


                                // endTime and nowTime are both in seconds, since the current
                                // millis are divided by 1000.
                                Long endTime = Long.parseLong(unpaidBean.getData().getEnd_time());
                                Long nowTime = System.currentTimeMillis() / 1000;
                                // Steps 1 to 3 each choose which of the countdown text, its icon
                                // and tv_ss are visible. Step 4 changes none of them, so a reload
                                // keeps the current visibility.
                                if (unpaidBean.getData().getStep().equals("1")) {
                                    tvTimeCount.setVisibility(View.VISIBLE);
                                    tv_ss.setVisibility(View.GONE);
                                    iv_time_icon.setVisibility(View.VISIBLE);
                                }
                                if (unpaidBean.getData().getStep().equals("2")) {
                                    tvTimeCount.setVisibility(View.GONE);
                                    tv_ss.setVisibility(View.VISIBLE);
                                    iv_time_icon.setVisibility(View.GONE);
                                }
                                if (unpaidBean.getData().getStep().equals("3")) {
                                    tvTimeCount.setVisibility(View.GONE);
                                    tv_ss.setVisibility(View.VISIBLE);
                                    iv_time_icon.setVisibility(View.GONE);
                                }
                                if (unpaidBean.getData().getStep().equals("1")) {//还有多长时间
                                    // Example: an end_time of 1000 and a current time of 940
                                    // seconds give timeSec 60, so the timer runs 60,000 ms and
                                    // ticks once a second. At exactly the end time, timeSec is 0.
                                    // A zero-length CountDownTimer calls onFinish as soon as it
                                    // starts, so the screen switches to tv_ss.
                                    timeSec = endTime - nowTime;

                                    // Once the deadline has passed, no timer is started. The
                                    // screen switches straight to tv_ss, with the countdown and
                                    // its icon hidden.
                                    if (timeSec < 0) {
                                        tvTimeCount.setText("");
                                        tvTimeCount.setVisibility(View.GONE);
                                        iv_time_icon.setVisibility(View.GONE);
                                        tv_ss.setVisibility(View.VISIBLE);
                                    } else {
                                        // Each load cancels the earlier timer and assigns a new one
                                        // to this field.
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                        countDownTimer = new CountDownTimer(timeSec * 1000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                // The cast applies to millisUntilFinished before the
                                                // division. This matches millisUntilFinished / 1000
                                                // only while it fits in an int, which is under about
                                                // 24.8 days (2,147,483,647 ms).
                                                tvTimeCount.setText(Utils.parseTimeSeconds((int) millisUntilFinished / 1000));
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Runs when the countdown reaches zero and gives the
                                                // same view state as an order that is already past
                                                // its end time.
                                                tvTimeCount.setVisibility(View.GONE);
                                                tv_ss.setVisibility(View.VISIBLE);
                                                iv_time_icon.setVisibility(View.GONE);
                                            }
                                        };
                                        countDownTimer.start();
                                    }
                                }
                                // The confirm label comes from the server. onViewClicked compares
                                // this text to choose which password screen to open.
                                btnConfirm.setText(unpaidBean.getData().getData().getButton());
                                // Each load sets both buttons' enabled state, so a button
                                // disabled by one load is enabled again by a later one.
                                if (unpaidBean.getData().getData().getCancel() == 1) {
                                    //可以撤销取消
                                    btnCancel.setBackground(getResources().getDrawable(R.drawable.deep_orange_round_corner_bg));
                                    btnCancel.setEnabled(true);
                                } else {
                                    btnCancel.setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                                    btnCancel.setEnabled(false);
                                }
                                // Confirm is enabled by a name flag equal to 1 in the nested data
                                // object, not by the step. Any other value disables the button and
                                // gives it the gray background.
                                if (unpaidBean.getData().getData().getName() == 1) {
                                    //可以点击确认
                                    btnConfirm.setBackground(getResources().getDrawable(R.drawable.deep_orange_round_corner_bg));
                                    btnConfirm.setEnabled(true);
                                } else {
                                    btnConfirm.setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                                    btnConfirm.setEnabled(false);
                                }
                            } else {
                                showToast(unpaidBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Fallback parse of the same body. It fills the same views and starts
                            // the same countdown, but it never sets btnConfirm's text or either
                            // button's enabled state, so those keep what the layout or an earlier
                            // load set.
                            Unpaid2Bean unpaidBean = new Gson().fromJson(response.body(), Unpaid2Bean.class);
                            if (unpaidBean.getCode() == 1) {
                                ordid = unpaidBean.getData().getOrdid();
                                switch (unpaidBean.getData().getStep()) {
                                    //状态 1待付款 2待收款 3待放币 4已完成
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
                                Glide.with(Unpaid2Activity.this)
                                        .load(unpaidBean.getData().getHeadimg())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .placeholder(R.mipmap.default_head)
                                        .into(ivHead);
                                payQrPic = unpaidBean.getData().getPay_code();
                                Glide.with(Unpaid2Activity.this).load(unpaidBean.getData().getPay_code()).into(ivBig);
                                tvName.setText(unpaidBean.getData().getBuy_mobile());


                                tvMoney.setText("￥" + unpaidBean.getData().getTotal_money());
                                tvOrderId.setText(unpaidBean.getData().getOrdid());
                                tvPrice.setText(unpaidBean.getData().getPrice());
                                tvAmount.setText(unpaidBean.getData().getOrder_num());
                                tvCreateTime.setText(Utils.getDateString(Long.parseLong(unpaidBean.getData().getCreate_time())));
                                tvAcc.setText(unpaidBean.getData().getName());
                                tvAliAcc.setText(unpaidBean.getData().getPay_number());
                                tvTel.setText(unpaidBean.getData().getShell_mobile());//卖方手机号
                                tvEmail.setText(unpaidBean.getData().getCreate_user_id_email());


                                Long endTime = Long.parseLong(unpaidBean.getData().getEnd_time());
                                Long nowTime = System.currentTimeMillis() / 1000;
                                if (unpaidBean.getData().getStep().equals("1")) {
                                    tvTimeCount.setVisibility(View.VISIBLE);
                                    tv_ss.setVisibility(View.GONE);
                                    iv_time_icon.setVisibility(View.VISIBLE);
                                }
                                if (unpaidBean.getData().getStep().equals("2")) {
                                    tvTimeCount.setVisibility(View.GONE);
                                    tv_ss.setVisibility(View.VISIBLE);
                                    iv_time_icon.setVisibility(View.GONE);
                                }
                                if (unpaidBean.getData().getStep().equals("3")) {
                                    tvTimeCount.setVisibility(View.GONE);
                                    tv_ss.setVisibility(View.VISIBLE);
                                    iv_time_icon.setVisibility(View.GONE);
                                }
                                if (unpaidBean.getData().getStep().equals("1")) {//还有多长时间
                                    timeSec = endTime - nowTime;

                                    if (timeSec < 0) {
                                        tvTimeCount.setText("");
                                        tvTimeCount.setVisibility(View.GONE);
                                        iv_time_icon.setVisibility(View.GONE);
                                        tv_ss.setVisibility(View.VISIBLE);
                                    } else {
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                        countDownTimer = new CountDownTimer(timeSec * 1000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                tvTimeCount.setText(Utils.parseTimeSeconds((int) millisUntilFinished / 1000));
                                            }

                                            @Override
                                            public void onFinish() {
                                                tvTimeCount.setVisibility(View.GONE);
                                                tv_ss.setVisibility(View.VISIBLE);
                                                iv_time_icon.setVisibility(View.GONE);
                                            }
                                        };
                                        countDownTimer.start();
                                    }
                                }
                            } else {
                                showToast(unpaidBean.getMsg());
                            }
                        }

                    }
                });
        //type 2已完成 3已取消 4申诉中
        switch (type) {
            // type is set once from the intent, so every reload writes the same label. This switch
            // sits outside the callback and runs before any reply arrives.
            case "2":
                btnComplain.setText("已完成");
                break;
            case "3":
                btnComplain.setText("已取消");
                break;
            case "4":
                btnComplain.setText("申诉中");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate. It fills the @BindView fields and attaches
        // onViewClicked to the six listed views. The Unbinder it returns is not kept.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_qr, R.id.btn_cancel, R.id.btn_confirm, R.id.iv_big, R.id.tv_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_qr:
                // TextUtils.isEmpty is true for null as well, so an order without a pay_code, or a
                // tap before the first load, shows a toast instead of an empty overlay.
                if (TextUtils.isEmpty(payQrPic)) {
                    showToast("没有图片");
                    return;
                }
                // v_bg and ivBig form the enlarged overlay, and tapping ivBig hides both again.
                v_bg.setVisibility(View.VISIBLE);
                ivBig.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_big:
                v_bg.setVisibility(View.GONE);
                ivBig.setVisibility(View.GONE);
                break;
            case R.id.btn_cancel://输入支付密码
                // Cancelling goes through InputPayPwd7Activity with request code 123, the same
                // code onActivityResult watches for the complaint screen and for the confirm
                // screen when the label is not "放币".
                intent.putExtra("order_id", id);
                intent.setClass(this, InputPayPwd7Activity.class);
                startActivityForResult(intent, 123);
                break;
            case R.id.btn_confirm:
                // The choice depends only on the server-set button label: "放币" opens
                // InputPayPwd9Activity with request 2345, and any other label opens
                // InputPayPwd8Activity with request 123.
                if (btnConfirm.getText().equals("放币")) {
                    intent.putExtra("order_id", id);
                    intent.setClass(this, InputPayPwd9Activity.class);
                    startActivityForResult(intent, 2345);
                } else {
                    intent.putExtra("order_id", id);
                    intent.setClass(this, InputPayPwd8Activity.class);
                    startActivityForResult(intent, 123);
                }
                break;
            case R.id.tv_ss:
                // The complaint screen gets both the server ordid and the id, while the password
                // screens get only the id.
                intent.putExtra("ordid", ordid);
                intent.putExtra("order_id", id);
                intent.setClass(this, ComplainActivity.class);
                startActivityForResult(intent, 123);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the returned result code equals the request code. For
        // example, request 2345 with result 2345 reloads, but request 123 with result 2345 does
        // not. Any other result, including a cancelled one, leaves the screen as it is.
        if (requestCode == 2345 && resultCode == 2345) {
            getData();
        }
        if (requestCode == 123 && resultCode == 123) {
            getData();
        }
    }
}
