/*
 * A display-only screen: initData copies three string extras, initView formats them into a reward
 * line and a streak line, and the single button closes it.
 */
package com.norronex.activity;

import android.view.View;
import android.widget.TextView;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;

/**
 * Shows the reward of the sign-in just made, from the extras SignActivity gives it.
 */
public class SignResultActivity extends BaseActivity {

    private String signReward;
    private String signDay;
    private String symbol;

    @Override
    protected int setLayout() {
        return R.layout.activity_sign_result;
    }

    @Override
    protected void initData() {
        // Read as strings, so the caller must put String extras. A missing extra gives null, which
        // then prints as "null" in the text.
        signReward = getIntent().getStringExtra("sign_reward");
        signDay = getIntent().getStringExtra("sign_day");
        symbol = getIntent().getStringExtra("symbol");
    }

    /**
     * For example, reward 5 and day 3 show "+5" followed by a space and the symbol, and "已连续签到3天".
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_reward)).setText("+" + signReward + " " + symbol);
        ((TextView) findViewById(R.id.tv_day)).setText("已连续签到" + signDay + "天");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
