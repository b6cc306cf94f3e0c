/*
 * Two GET requests run at start: getSelect labels the tab bar from the category's charge types,
 * and getData loads the books for the current tab. Selecting a tab stores its position as
 * currentStyle and reloads. That position is sent unchanged as charge_type, so tab 0 sends 0 for
 * all. Every result refills the one list that backs BookRowAdapter.
 */
package com.norronex.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.EndedNovelSelectBean;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.SubCategoryBean;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one category (cate_id, cate_name), filtered by charge type: tab 0 is "全部", tabs 1
 * to 3 are charge types 1 to 3.
 */
public class SubCategoryActivity extends BaseActivity {

    private SegmentTabLayout tl_1;
    private ListView lv;
    private String cate_id;
    private String cate_name;
    /**
     * This value is both the tab position and the charge_type sent. It starts at 0, so the first
     * load asks for all books.
     */
    private int currentStyle = 0;
    private List<SubCategoryBean.DataBean.ListBean> list = new ArrayList<>();
    private BookRowAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_sub_category;
    }

    @Override
    protected void initData() {
        cate_id = getIntent().getStringExtra("cate_id");
        cate_name = getIntent().getStringExtra("cate_name");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(cate_name);
        tl_1 = findViewById(R.id.tl_1);
        lv = findViewById(R.id.lv);
        adapter = new BookRowAdapter(this, list);
        lv.setAdapter(adapter);
        // Both requests start together and may finish in either order; the list load does not wait
        // for the tab labels.
        getSelect();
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
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position maps straight to charge_type; for example, tab 2 sends 2.
                currentStyle = position;
                getData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void getSelect() {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_NOVEL_TYPE_SELECT)
                .params("cate_id", cate_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        EndedNovelSelectBean bean = new Gson().fromJson(response.body(), EndedNovelSelectBean.class);
                        EndedNovelSelectBean.DataBean.ChargeTypeBean charge = bean.getData().getCharge_type();
                        // Labels are placed in this fixed order, so tab i shows the server's label
                        // for charge type i. The first tab's text is set locally.
                        tl_1.setTabData(new String[]{"全部", charge.get_$1(), charge.get_$2(), charge.get_$3()});
                    }
                });
    }

    private void getData() {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_NOVEL_TYPE_LIST)
                .params("cate_id", cate_id)
                .params("charge_type", currentStyle)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        SubCategoryBean bean = new Gson().fromJson(response.body(), SubCategoryBean.class);
                        // Cleared first, so switching tabs replaces the rows rather than appending
                        // to them.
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
