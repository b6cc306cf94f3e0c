/*
 * Displays a titled list of free books through BookRowAdapter. initView builds the adapter over
 * the shared list and requests the data once. The response replaces the list's rows in place and
 * notifies the adapter. Back closes the screen.
 */
package com.norronex.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.SubCategoryBean;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The books that are free to read.
 */
public class FreeNovelActivity extends BaseActivity {

    private ListView lv;
    /**
     * The same object the adapter reads from; it is cleared and refilled but never reassigned.
     */
    private List<SubCategoryBean.DataBean.ListBean> list = new ArrayList<>();
    private BookRowAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_book_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("免费小说");
        lv = findViewById(R.id.lv);
        adapter = new BookRowAdapter(this, list);
        lv.setAdapter(adapter);
        // Runs after setAdapter, so the callback's notify refreshes a list that is already
        // attached.
        getData();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        // A GET with no parameters. No code field is checked, so the data list is shown as it was
        // sent.
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_FREE_NOVEL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        SubCategoryBean bean = new Gson().fromJson(response.body(), SubCategoryBean.class);
                        // Clear then addAll keeps the adapter's list reference valid, and a repeat
                        // load replaces the rows instead of appending to them.
                        list.clear();
                        list.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
