/*
 * A static screen with no loading or events; its only logic is the two click handlers set in
 * initListener. Backing out stores nothing.
 */
package com.norronex.activity;


import android.view.View;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.orhanobut.hawk.Hawk;

/**
 * The market's terms, shown from the mine tab until the user agrees once: agreeing stores Hawk
 * "protocol" 1 and opens MarketActivity.
 */
public class ProtocolActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the jump, so later reads of "protocol" see 1.
                Hawk.put("protocol", 1);
                gotoActivity(MarketActivity.class);
                // finish() after starting MarketActivity takes the terms off the back stack, so
                // back from the market does not return here.
                finish();
            }
        });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
