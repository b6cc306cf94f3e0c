package com.norronex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;

/**
 * Placeholder until its issue writes the screen.
 */
public class BuyCoinActivity extends BaseActivity {

    TextView tv_title;
    SmartRefreshLayout record_refreshLayout;
    LinearLayout ll_record;
    ListView lv_record;
    EditText etSearch;

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_shell_buy;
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
