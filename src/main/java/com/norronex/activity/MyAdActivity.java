/*
 * Lists the user's own ads, split by a two-tab control into type 1 and type 2, with
 * pull-to-refresh, paged load-more and a per-row ll_cancel button. A tab change sets type and
 * triggers a refresh. The refresh clears list, resets page to 1 and calls getData, which posts
 * token, type, page and a limit of 30, then appends the returned ads. ll_cancel opens
 * InputPayPwd4Activity with the ad's id, and a return with result code 123 reloads the current
 * tab.
 */
package com.norronex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.EndedNovelSelectBean;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.MyAdBean;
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

public class MyAdActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tl_4)
    SegmentTabLayout tl_4;

    private String[] mTitles1;
    private String[] mTitles2;
    private int currentLabels = 0;
    private int currentStyle = 0;
    /**
     * Tab order fixes the type that is sent: position 0 maps to type 1 and position 1 maps to type
     * 2.
     */
    private String[] tabTitles = {"购买", "出售"};
    private String cate_id;
    private String cate_name;

    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout record_refreshLayout;

    @BindView(R.id.ll_record)
    LinearLayout ll_record;

    @BindView(R.id.lv_record)
    ListView lv_record;
    /**
     * This is the same instance the adapter reads, so changes here show only after
     * notifyDataSetChanged.
     */
    private List<MyAdBean.DataBean> list;
    private CommonAdapter recordAdapter;
    /**
     * Type sent with every request; it stays 1 until the second tab is chosen.
     */
    private int type = 1;
    private int page = 1;
    private int chapterInt = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();

    }

    @Override
    protected void initListener() {
        tl_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                page = 1;
                // Any position other than 0 or 1 keeps the previous type.
                switch (position) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 2;
                        break;
                }
                // Changing type alone does not reload. autoRefresh runs onRefresh, which empties
                // list and fetches page 1 of the new type. For example, tapping the second tab
                // sets type to 2, and the next request posts type=2 and page=1.
                record_refreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    protected void initView() {
        // The adapter and the listeners must exist before autoRefresh, because autoRefresh fires
        // onRefresh and that uses recordAdapter.
        initTopTab();
        initAdapter();
        setSmartRefreshLayout();
        record_refreshLayout.autoRefresh();
    }

    private void initTopTab() {
        tl_4.setTabData(tabTitles);
    }

    public void initAdapter() {
        recordAdapter = new CommonAdapter<MyAdBean.DataBean>(this, list, R.layout.item_lv_my_ad) {
            @Override
            public void convert(ViewHolder holder, final MyAdBean.DataBean item, int position) {
                // Loads the avatar from its URL, shows default_head until the image arrives, and
                // crops it to a circle.
                Glide.with(MyAdActivity.this)
                        .load(item.getHeadimg())
                        .placeholder(R.mipmap.default_head)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_tel, item.getMobile());
                holder.setText(R.id.tv_money, item.getTotoalPrice());
                // Amount and limits are shown with a "YDC" suffix; for example, lowerLimit 10 and
                // upperLimit 500 give "限额：10~500YDC".
                holder.setText(R.id.tv_amount, "数量："+item.getAmout()+"YDC");
                holder.setText(R.id.tv_limit, "限额："+item.getLowerLimit()+"~"+item.getUpperLimit()+"YDC");
                holder.setText(R.id.tv_share, "成交份额："+item.getDeal_amout_already());
                holder.setText(R.id.tv_state, item.getAd_status());
                // Both branches set the enabled state and the background because ListView reuses
                // row views. Without the else branch, a row showing a non-cancellable ad could
                // keep the orange, enabled button of an earlier cancellable one.
                if (item.getCancel() == 1) {
                    holder.getView(R.id.ll_cancel).setEnabled(true);
                    holder.getView(R.id.ll_cancel).setBackground(getResources().getDrawable(R.drawable.deep_orange_round_corner_bg));
                }else {
                    holder.getView(R.id.ll_cancel).setEnabled(false);
                    holder.getView(R.id.ll_cancel).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                }

                holder.getView(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the inherited intent, so ad_id replaces any earlier value. A
                        // disabled ll_cancel does not fire this listener.
                        intent.putExtra("ad_id",item.getId());
                        intent.setClass(MyAdActivity.this, InputPayPwd4Activity.class);
                        startActivityForResult(intent, 123);
                    }
                });

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        lv_record.setAdapter(recordAdapter);
    }

    //设置刷新模式
    public void setSmartRefreshLayout() {
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying and notifying before the request means page 1 replaces the old rows
                // instead of joining them.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);
            }

        });
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; with 30 rows shown, the next call posts page=2.
                page++;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
                getData(refreshLayout);
            }

        });

    }


    private void getData(final RefreshLayout refreshLayout) {
        showLoading();
        OkGo.<String>post("https://api.reader.example/otc/my_ad")
                .params("token", (String) Hawk.get("token"))
                .params("type", type)
                .params("page", page)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        MyAdBean bean = new Gson().fromJson(response.body(), MyAdBean.class);
                        // A null data field ends both spinners and returns before the list or the
                        // adapter is touched.
                        if (bean.getData()==null)
                        {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Appends; a refresh has already cleared list, so this one path serves
                        // page 1 and later pages.
                        list.addAll(bean.getData());
                        // Both finish calls run because one callback serves both the refresh
                        // gesture and the load-more gesture.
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
     * Returns the id of the first nove_type entry, in list order, whose name equals value, or ""
     * when none matches; an entry with a null name makes equals throw. For example, entries named
     * "A" (id "3") and "B" (id "7") with value "B" return "7".
     */
    private String getKey(EndedNovelSelectBean bean, String value) {
        String key = "";
        List<EndedNovelSelectBean.DataBean.NoveTypeBean> novelTypes = bean.getData().getNove_type();
        for (EndedNovelSelectBean.DataBean.NoveTypeBean novelType : novelTypes) {
            if (novelType.getName().equals(value)) {
                key = novelType.getId();
                break;
            }
        }
        return key;
    }


    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        // Only the back button acts; a tap on the title reaches default and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult( int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 123 reloads, whatever the request code. A cancelled return, whose
        // result code is RESULT_CANCELED (0), leaves the list as it is.
        if (resultCode==123)
            record_refreshLayout.autoRefresh();
    }
}
