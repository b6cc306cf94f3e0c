/*
 * Inflates R.layout.activity_free and leaves every BaseActivity hook empty, so it shows that
 * layout with no listeners, data loading or event handling of its own.
 */
package com.norronex.activity;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;

public class FinishActivity extends BaseActivity {


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }



    @Override
    protected int setLayout() {
        return R.layout.activity_free;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }
}
