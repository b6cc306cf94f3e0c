package com.norronex.activity;


import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;

/**
 * Placeholder until its issue writes the screen.
 */
public class SubCategoryActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_shell;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initLintener() {
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
