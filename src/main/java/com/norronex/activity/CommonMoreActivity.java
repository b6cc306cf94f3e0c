/*
 * Shows a titled list of books for one category. initData reads the two extras; initView sets the
 * title, attaches a BookRowAdapter over the shared list and starts the request. The response then
 * replaces the list's contents in place before the adapter is notified. The adapter holds the same
 * list object, so the list is mutated rather than reassigned.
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
 * All the books of one row of HotBookActivity: cate_id is the quick entry's id and cate_name the
 * row's name, whose "男" picks the men's books, as VipActivity's rows do.
 */
public class CommonMoreActivity extends BaseActivity {

    private ListView lv;
    private String cate_id;
    private String cate_name;
    /**
     * Shared with the adapter and refilled in place, so the adapter sees new rows without being
     * rebuilt.
     */
    private List<SubCategoryBean.DataBean.ListBean> list = new ArrayList<>();
    private BookRowAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_book_list;
    }

    @Override
    protected void initData() {
        // Both extras must be read before initView, which puts cate_name in the title, and before
        // getData, which sends both.
        cate_id = getIntent().getStringExtra("cate_id");
        cate_name = getIntent().getStringExtra("cate_name");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(cate_name);
        lv = findViewById(R.id.lv);
        adapter = new BookRowAdapter(this, list);
        lv.setAdapter(adapter);
        // Called after the adapter is attached, so the callback's notifyDataSetChanged refreshes a
        // list that is already on screen.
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
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_AREA_LIST)
                .params("cate_id", cate_id)
                .params("sex", cate_name.contains("男") ? 1 : 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // No code field is checked, so whatever list the body carries replaces the
                        // current rows.
                        SubCategoryBean bean = new Gson().fromJson(response.body(), SubCategoryBean.class);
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
