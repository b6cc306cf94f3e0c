/*
 * Shows one order's details and lets the user act on it, all driven by a single order_info request
 * whose reply fills every view. getData posts the stored token and the id extra, then parses the
 * reply as UnpaidBean. If anything in that pass throws, it parses the reply again as Unpaid2Bean
 * and fills the same views. For step "1" a CountDownTimer counts down to the order's end time, and
 * the one live timer is cancelled before it is replaced or when the screen is destroyed. Clicks
 * open password or complaint screens for a result, and their result codes either reload the order
 * or move to Unpaid2Activity.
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

public class UnpaidActivity extends BaseActivity {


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
    @BindView(R.id.tv_ss)
    TextView tv_ss;
    @BindView(R.id.iv_time_icon)
    ImageView iv_time_icon;
    /**
     * id is the extra this screen was opened with and is sent to the server as "id"; ordid comes
     * from the latest successful reply and stays null until one arrives.
     */
    private String id,ordid;
    /**
     * Holds the pay_code URL from the last reply; it starts empty, so tapping the QR icon before a
     * load shows a toast instead of the overlay.
     */
    private String payQrPic = "";//付款二维码图片
    /**
     * Seconds left before the order's end_time, computed only for step "1".
     */
    private long timeSec;

    /**
     * At most one timer runs at a time: it is cancelled before a new one is made and in onDestroy.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int setLayout() {
        return R.layout.activity_unpaid;
    }

    @Override
    protected void initData() {
        // Null when the extra is absent; it is then passed on unchanged as the request parameter
        // and to later screens.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // Starts the asynchronous load, so the views keep their layout values until the reply
        // arrives.
        getData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Posts the token from Hawk and the order id, then fills the screen from the reply; it is
     * called again after returned results, so it must handle running over an already filled
     * screen.
     */
    private void getData() {
        OkGo.<String>post("https://api.shop.example/otc/order_info")
                .params("token", (String) Hawk.get("token"))
                .params("id", id)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                Utils.log(response.body());

                // Any exception in this block, whether from Gson, a null data object or a
                // non-numeric time string, jumps to the catch, which re-parses the body as
                // Unpaid2Bean; views already set before the throw keep their values.
                try {
                    UnpaidBean unpaidBean = new Gson().fromJson(response.body(), UnpaidBean.class);
                    // Code 1 means success; any other code only shows the server's msg and leaves
                    // the screen as it was.
                    if (unpaidBean.getCode() == 1) {
                        ordid = unpaidBean.getData().getOrdid();
                        // Steps "1" to "4" map to four status labels; any other value leaves the
                        // previous label in place.
                        switch (unpaidBean.getData().getStep()) {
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
                        Glide.with(UnpaidActivity.this).load(unpaidBean.getData().getHeadimg())
                                .apply(new RequestOptions().bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_head).into(ivHead);
                        // The pay code image is loaded into ivBig now, but ivBig stays hidden
                        // until the QR icon is tapped.
                        payQrPic = unpaidBean.getData().getPay_code();
                        Glide.with(UnpaidActivity.this).load(unpaidBean.getData().getPay_code()).into(ivBig);
                        tvName.setText(unpaidBean.getData().getBuy_mobile());
                        tvMoney.setText("￥" + unpaidBean.getData().getTotal_money());
                        tvOrderId.setText(unpaidBean.getData().getOrdid());
                        tvPrice.setText(unpaidBean.getData().getPrice());
                        tvAmount.setText(unpaidBean.getData().getOrder_num());
                        // create_time must be a numeric string, or parseLong throws and sends
                        // control to the fallback parse.
                        tvCreateTime.setText(Utils.getDateString(Long.parseLong(unpaidBean.getData().getCreate_time())));
                        tvAcc.setText(unpaidBean.getData().getName());
                        tvAliAcc.setText(unpaidBean.getData().getPay_number());
                        tvTel.setText(unpaidBean.getData().getShell_mobile());
                        tvEmail.setText(unpaidBean.getData().getCreate_user_id_email());

                        // end_time is taken as epoch seconds, so the current time is divided from
                        // milliseconds to seconds before the two are compared.
                        Long endTime = Long.parseLong(unpaidBean.getData().getEnd_time());
                        Long nowSec = System.currentTimeMillis() / 1000;

                        // Steps "1", "2" and "3" set the visibility of the countdown, clock icon
                        // and tv_ss; for "4" or any other step these views keep their current
                        // state.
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

                        if (unpaidBean.getData().getStep().equals("1")) {
                            // Example: an end_time 90 seconds ahead gives timeSec 90 and a 90,000
                            // ms timer that ticks once a second.
                            timeSec = endTime - nowSec;
                            // A time already past hides the countdown and shows tv_ss. A timeSec
                            // of exactly 0 takes the else branch and makes a zero-length timer
                            // that finishes at once.
                            if (timeSec < 0) {
                                tvTimeCount.setText("");
                                tvTimeCount.setVisibility(View.GONE);
                                iv_time_icon.setVisibility(View.GONE);
                                tv_ss.setVisibility(View.VISIBLE);
                            } else {

                                // Reloads after a returned result come back through here, so the
                                // old timer is cancelled to keep two timers from writing the same
                                // view.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                countDownTimer = new CountDownTimer(timeSec * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // The cast applies before the division: 59,400 ms becomes
                                        // the int 59,400, then 59 seconds, which
                                        // Utils.parseTimeSeconds formats.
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

                        // The nested data object drives both buttons. The confirm label also
                        // picks, in onViewClicked, which password screen opens.
                        btnConfirm.setText(unpaidBean.getData().getData().getButton());
                        // A cancel flag of 1 enables the orange cancel button; any other value
                        // greys it out and disables it.
                        if (unpaidBean.getData().getData().getCancel() == 1) {
                            btnCancel.setBackground(getResources().getDrawable(R.drawable.deep_orange_round_corner_bg));
                            btnCancel.setEnabled(true);
                        } else {
                            btnCancel.setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                            btnCancel.setEnabled(false);
                        }

                        // The name flag plays the same role for the confirm button: only 1 enables
                        // it.
                        if (unpaidBean.getData().getData().getName() == 1) {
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
                    // The fallback fills the same views as the first pass but has no button
                    // section, so both buttons keep their earlier state. Exceptions thrown here
                    // are not caught in this method.
                    Unpaid2Bean unpaidBean = new Gson().fromJson(response.body(), Unpaid2Bean.class);
                    if (unpaidBean.getCode() == 1) {

                        ordid = unpaidBean.getData().getOrdid();
                        switch (unpaidBean.getData().getStep()) {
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
                        Glide.with(UnpaidActivity.this).load(unpaidBean.getData().getHeadimg())
                                .apply(new RequestOptions().bitmapTransform(new CircleCrop())).placeholder(R.mipmap.default_head).into(ivHead);
                        payQrPic = unpaidBean.getData().getPay_code();
                        Glide.with(UnpaidActivity.this).load(unpaidBean.getData().getPay_code()).into(ivBig);
                        tvName.setText(unpaidBean.getData().getBuy_mobile());
                        tvMoney.setText("￥" + unpaidBean.getData().getTotal_money());
                        tvOrderId.setText(unpaidBean.getData().getOrdid());
                        tvPrice.setText(unpaidBean.getData().getPrice());
                        tvAmount.setText(unpaidBean.getData().getOrder_num());
                        tvCreateTime.setText(Utils.getDateString(Long.parseLong(unpaidBean.getData().getCreate_time())));
                        tvAcc.setText(unpaidBean.getData().getName());
                        tvAliAcc.setText(unpaidBean.getData().getPay_number());
                        tvTel.setText(unpaidBean.getData().getShell_mobile());
                        tvEmail.setText(unpaidBean.getData().getCreate_user_id_email());

                        Long endTime = Long.parseLong(unpaidBean.getData().getEnd_time());
                        Long nowSec = System.currentTimeMillis() / 1000;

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

                        if (unpaidBean.getData().getStep().equals("1")) {
                            timeSec = endTime - nowSec;
                            if (timeSec < 0) {
                                tvTimeCount.setText("");
                                tvTimeCount.setVisibility(View.GONE);
                                iv_time_icon.setVisibility(View.GONE);
                                tv_ss.setVisibility(View.VISIBLE);
                            } else {

                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // As in the first pass, any running timer was cancelled just above
                                // before this one replaces it.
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

    }

    /**
     * This screen does not react to any bus event.
     */
    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the timer no longer updates views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind looks up views in the window's decor view, so it has to run after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2345 comes back from the password screen opened when the label is 放币. The order is
        // reloaded, this screen closes, and Unpaid2Activity opens with type "2", the ordid from
        // the latest reply and the original id.
        if (requestCode == 2345 && resultCode == 2345) {
            getData();
            finish();
            intent.putExtra("type","2");
            intent.putExtra("ordid",ordid);
            intent.putExtra("id",id);
            intent.setClass(UnpaidActivity.this,Unpaid2Activity.class);
            startActivity(intent);
        }

        // Code 123 comes back from the cancel, complaint and other confirm screens; reloading
        // shows the order's new step and button flags.
        if (requestCode == 123 && resultCode == 123) {
            getData();
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_qr, R.id.btn_cancel, R.id.btn_confirm, R.id.iv_big,R.id.tv_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_qr:
                // isEmpty covers both the initial empty string and a null pay_code from the
                // server.
                if (TextUtils.isEmpty(payQrPic)) {
                    showToast("没有图片");
                    return;
                }
                // The enlarged code and the dimmed background are shown together. Tapping the
                // image hides both again.
                ivBig.setVisibility(View.VISIBLE);
                v_bg.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_big:
                ivBig.setVisibility(View.GONE);
                v_bg.setVisibility(View.GONE);
                break;
            case R.id.btn_cancel://取消
                // Cancel passes only the id this screen was opened with, under the key order_id.
                intent.putExtra("order_id",id);
                intent.setClass(this, InputPayPwd7Activity.class);
                startActivityForResult(intent, 123);
                break;

            case R.id.tv_ss:
                // The complaint screen gets both ordid and the id; it is reached from tv_ss, which
                // is only visible for steps "2" and "3" or after the time runs out.
                intent.putExtra("ordid",ordid);
                intent.putExtra("order_id",id);
                intent.setClass(this,ComplainActivity.class);
                startActivityForResult(intent, 123);
                break;
            case R.id.btn_confirm:


                // The label set from the reply decides the path: 放币 opens InputPayPwd9Activity
                // with request 2345, which leads on to Unpaid2Activity, while any other label
                // opens InputPayPwd8Activity with request 123, which only reloads.
                if (btnConfirm.getText().equals("放币")) {

                    intent.putExtra("order_id",id);
                    intent.setClass(this, InputPayPwd9Activity.class);
                    startActivityForResult(intent, 2345);
                } else {

                    intent.putExtra("order_id",id);
                    intent.setClass(this, InputPayPwd8Activity.class);
                    startActivityForResult(intent, 123);
                }
                break;

        }
    }
}
