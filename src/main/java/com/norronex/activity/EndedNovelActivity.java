package com.norronex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;

/**
 * Placeholder until its issue writes the screen.
 */
public class EndedNovelActivity extends BaseActivity {

    ImageView ivBack;
    ListView lv;

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_shell_ended;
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
