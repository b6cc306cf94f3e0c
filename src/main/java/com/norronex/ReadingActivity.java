package com.norronex;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;

/**
 * The reader: shows the chapter text that Utils.getBookContent fetched.
 */
public class ReadingActivity extends BaseActivity {

    private TextView tvContent;

    public static Intent newIntent(Context context, int chapter, String content) {
        Intent intent = new Intent(context, ReadingActivity.class);
        intent.putExtra("chapter", chapter);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_reading;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initLintener() {
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
