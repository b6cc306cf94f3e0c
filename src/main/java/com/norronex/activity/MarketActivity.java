/*
 * Shows trading summary figures from the server and opens one of five trading screens from tiles
 * on the layout. initView calls getData, which posts the stored token, parses the reply into a
 * MarketBean and fills five text views only when the code is 1. The back icon and the five tiles
 * share one click handler that picks the action by view id.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MarketBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class MarketActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.traded)
    TextView traded;
    @BindView(R.id.traded2)
    TextView traded2;
    @BindView(R.id.tv_entry_order)
    TextView tvEntryOrder;
    @BindView(R.id.tv_av_price)
    TextView tvAvPrice;
    @BindView(R.id.tv_vol)
    TextView tvVol;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    @BindView(R.id.fl2)
    FrameLayout fl2;
    @BindView(R.id.fl3)
    FrameLayout fl3;
    @BindView(R.id.fl4)
    FrameLayout fl4;
    @BindView(R.id.fl5)
    FrameLayout fl5;

    @Override
    protected int setLayout() {
        return R.layout.activity_market;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to views in this activity's
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        getData();
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }


    @OnClick({R.id.iv_back, R.id.fl1, R.id.fl2, R.id.fl3, R.id.fl4, R.id.fl5})
    public void onViewClicked(View view) {
        // Each tile id maps to exactly one screen; the back icon just closes this activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl1:
                gotoActivity(BuyCoinActivity.class);
                break;
            case R.id.fl2:
                gotoActivity(SellCoinActivity.class);
                break;
            case R.id.fl3:
                gotoActivity(MyOrderActivity.class);
                break;
            case R.id.fl4:
                gotoActivity(PublishAdActivity.class);
                break;
            case R.id.fl5:
                gotoActivity(MyAdActivity.class);
                break;
        }
    }

    private void getData() {
        OkGo.<String>post("https://api.ebook.example/otc/otc_total")
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log("dadada" + response.body());
                        MarketBean bean = new Gson().fromJson(response.body(), MarketBean.class);

                        // For any other code the text views keep whatever the layout gave them.
                        if (bean.getCode() == 1) {
                            // Adding "" turns the value into its string form before it is set as
                            // text.
                            traded.setText(bean.getData().getDeal_now_count() + "");
                            traded2.setText(bean.getData().getGlobal_bonus());
                            tvEntryOrder.setText(bean.getData().getDeal_total() + "");
                            tvAvPrice.setText(bean.getData().getDeal_price());
                            // A percent sign is appended, so a gain of 12.5 is shown as "12.5%".
                            tvVol.setText(bean.getData().getGain() + "%");
                        }
                    }
                });
    }

}
