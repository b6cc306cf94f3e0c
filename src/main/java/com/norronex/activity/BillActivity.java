/*
 * Shows a paged list of account records split into two tabs, requesting 30 rows per page with the
 * stored token. Choosing a tab sets type to 1 or 2 and triggers a refresh. The refresh listener
 * clears list, resets page to 1 and calls getData, while load-more advances page before calling
 * it. getData appends each page to list, the same list the adapter renders, and ends both the
 * refresh and the load-more indicator whichever one started it.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.BillBean;
import com.norronex.bean.EndedNovelSelectBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout record_refreshLayout;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.tl_4)
    SegmentTabLayout tl_4;

    /**
     * Renders list directly, so every change to list must be followed by notifyDataSetChanged to
     * reach the screen.
     */
    private CommonAdapter recordAdapter;


    private int currentLabels = 0;
    private int currentStyle = 0;

    /**
     * Created in initData and handed to the adapter in initAdapter, so initData has to run first;
     * it accumulates pages until a refresh clears it.
     */
    private List<BillBean.ListBean> list;
    private String[] mTitles2;
    private String[] mTitles1;
    /**
     * Titles for the two segments; position 0 maps to type 1 and position 1 to type 2 in the tab
     * listener.
     */
    private String[] tabTitles = {"YC明细", "YDC明细"};

    /**
     * Record kind sent as the type parameter, switched only by the tab listener.
     */
    private int type = 1;
    /**
     * Page to request next, starting at 1; refresh resets it, load-more increments it and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private String cate_id;
    private String cate_name;
    private int chapterInt = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the launching intent carries no such extra.
        cate_id = getIntent().getStringExtra("cate_id");
        cate_name = getIntent().getStringExtra("cate_name");
        Utils.log("cate_id:" + cate_id);
        list = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        tl_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resetting page before autoRefresh makes the new type load from its first page;
                // onRefresh also clears the rows of the previous type.
                page = 1;
                switch (position) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 2;
                        break;
                }
                record_refreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    protected void initView() {
        initTopTab();
        initAdapter();
        setSmartRefreshLayout();
        // Starts the first load by running the refresh listener, which is why
        // setSmartRefreshLayout has to be called before this line.
        record_refreshLayout.autoRefresh();
    }

    private void initTopTab() {
        tl_4.setTabData(tabTitles);
    }

    public void initAdapter() {
        recordAdapter = new CommonAdapter<BillBean.ListBean>(BillActivity.this, list, R.layout.item_lv_bill) {
            @Override
            public void convert(ViewHolder holder, BillBean.ListBean itemBean, int position) {
                holder.setText(R.id.tv_title, itemBean.getName());
                holder.setText(R.id.tv_time, Utils.getDateString(itemBean.getAddtime()));
                // A row counts as income only when expend is exactly the string "0.00". For
                // example, expend "0.00" with income "12.50" shows "+12.50" plus the symbol in
                // orange, while expend "3.00" shows "-3.00" plus the symbol in green. The test is
                // textual, so "0" or "0.0" falls into the expense branch.
                if (itemBean.getExpend().equals("0.00")) {
                    holder.setText(R.id.tv_value, "+" + itemBean.getIncome() + itemBean.getSymbol());

                    holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.orange));
                } else {

                    holder.setText(R.id.tv_value, "-" + itemBean.getExpend() + itemBean.getSymbol());
                    holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.green_text));
                }
                holder.setText(R.id.tv_remark, itemBean.getRemark());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        lv_record.setAdapter(recordAdapter);
    }

    public void setSmartRefreshLayout() {
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying at once empties the screen while the first page loads, so
                // rows from an earlier page or type never mix with the new ones.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);
            }
        });
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; onError steps it back if the request fails.
                page++;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);
                getData(refreshLayout);
            }
        });
    }

    private void getData(RefreshLayout refreshLayout) {
        showLoading();
        // Sends the current type and page with a fixed limit of 30 rows per page.
        OkGo.<String>get("https://api.reader-service.example/user_operation/bill_list").params("token", (String) Hawk.get("token")).
                params("type", type).
                params("page", page).
                params("limit", 30).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        BillBean billBean = new Gson().fromJson(response.body(), BillBean.class);

                        // Appends, relying on onRefresh to have cleared list before page 1; both
                        // finish calls are made because this callback serves refresh and load-more
                        // alike.
                        list.addAll(billBean.getList());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        recordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    /**
     * Searches the nove_type entries in order for the first whose name equals labelName and
     * returns its id, or the initial empty string when none matches.
     */
    private String getKey(EndedNovelSelectBean bean, String labelName) {
        String keyName = "";
        for (EndedNovelSelectBean.DataBean.NoveTypeBean itemBean : bean.getData().getNove_type()) {
            if (itemBean.getName().equals(labelName)) {
                keyName = itemBean.getId();
                break;
            }
        }
        return keyName;
    }


    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                break;
        }
    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
