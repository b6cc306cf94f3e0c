/*
 * Shows two panels that the tl_4 tabs switch between: a paged team list on the left, filtered by
 * the tl_1 tabs, and a paged income list on the right, filtered by the tl_2 tabs. Each list sits
 * in its own SmartRefreshLayout. Refresh clears the list and fetches page 1, and load-more fetches
 * the next page, 30 rows at a time, through OkGo with the token kept in Hawk. Gson parses each
 * response, and its rows are appended to listLeft or listRight, which back the two CommonAdapters.
 * The filter fields type, order and incomeType and the page counters are read each time a request
 * is built, so a tab change only stores its value and then calls autoRefresh.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.norronex.bean.FriendBean;
import com.norronex.bean.IncomeBean;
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
import java.util.Map;

public class FriendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tl_1)
    SegmentTabLayout tl_1;
    @BindView(R.id.tl_2)
    SegmentTabLayout tl_2;
    @BindView(R.id.lv_friend)
    ListView lv_friend;
    private CommonAdapter friendAdapter;
    /**
     * Positions 0 to 2 set the type filter sent with the team request, and position 3 flips order
     * instead.
     */
    private String[] mTitles1 = {"直推队友", "已实名", "未实名", "排序"};
    /**
     * Each position maps to incomeType as position plus one, from "1" to "4".
     */
    private String[] mTitles2 = {"总收益", "推广收益", "每日收益", "社区收益"};
    /**
     * Alternates between "1" and "2" each time tl_1 tab 3 is selected, and is sent as the team
     * request's order parameter.
     */
    private String order = "1";

    private CommonAdapter recordAdapter;
    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout record_refreshLayout;
    @BindView(R.id.friend_refreshLayout)
    SmartRefreshLayout friend_refreshLayout;
    @BindView(R.id.lv_record)
    ListView lv_record;
    private EndedNovelSelectBean endedNovelSelectBean;
    /**
     * Stays null until the first tl_1 selection, after which it is "" for tab 0, or "1" or "2". It
     * is sent unchanged as the team request's type parameter.
     */
    private String type;
    /**
     * Starts at "1" to match tl_2 tab 0, which is shown first.
     */
    private String incomeType = "1";
    /**
     * Set to 1 when the left panel is shown and 2 when the right panel is shown.
     */
    private int panel;

    @BindView(R.id.tl_4)
    SegmentTabLayout tl_4;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.tv_team_total)
    TextView tv_team_total;
    @BindView(R.id.tv_active_total)
    TextView tv_active_total;
    @BindView(R.id.tv_valid_total)
    TextView tv_valid_total;
    /**
     * Rows shown by friendAdapter. The code only clears and appends this list, each time followed
     * by notifyDataSetChanged, and never reassigns it.
     */
    private List<FriendBean.DataBeanX.ListBean> listLeft;
    /**
     * Rows shown by recordAdapter. Like listLeft, it is only cleared and appended.
     */
    private List<IncomeBean.ListBean> listRight;

    private int currentLabels = 0;
    private int currentStyle = 0;
    /**
     * tl_4 tabs: position 0 shows ll_left and position 1 shows ll_right.
     */
    private String[] tabTitles = {"我的书友", "我的收益",};
    /**
     * 1-based page numbers of the team list and the income list. Refresh resets each to 1
     * and load-more increments it before the request.
     */
    private int teamPage = 1;
    private int incomePage = 1;

    private int chapterInt = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tl_1.setTabData(mTitles1);
        tl_2.setTabData(mTitles2);
        listLeft = new ArrayList<>();
        listRight = new ArrayList<>();
    }

    /**
     * MessageEvents delivered by the base class are ignored on this screen.
     */
    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    /**
     * initAdapter hands listLeft and listRight to the adapters, so initData must already have
     * created them.
     */
    @Override
    protected void initView() {
        //top
        initTopTab();
        initAdapter();
        refresh();
    }

    /**
     * The listeners must be registered before autoRefresh, because autoRefresh fires the onRefresh
     * callback that performs the fetch. The team list loads at once, and the income list is
     * refreshed 2000 ms later through the base class's handler.
     */
    private void refresh() {
        setSmartRefreshLayout();
        friend_refreshLayout.autoRefresh();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                record_refreshLayout.autoRefresh();
            }
        }, 2000);
    }


    @Override
    protected void initListener() {
        // Every selection, including the order toggle, ends in autoRefresh. That clears the team
        // list and restarts it at page 1 with the new filter.
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        type = "";
                        break;
                    case 1:
                        type = "1";
                        break;
                    case 2:
                        type = "2";
                        break;
                    // Selecting the sort tab leaves type unchanged. For example, with type "1" and
                    // order "1", selecting tab 3 sends type "1" and order "2".
                    case 3:
                        if (order.equals("1")) {
                            order = "2";
                        } else
                            order = "1";
                        break;
                }
                friend_refreshLayout.autoRefresh();

            }

            // onTabReselect is empty, so tapping the tab that is already current changes nothing
            // here.
            @Override
            public void onTabReselect(int position) {
            }
        });


        tl_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Evaluated left to right: the int sum comes first, then the string concatenation.
                // Position 2 gives 2 + 1 = 3, then "3".
                incomeType = position + 1 + "";

                record_refreshLayout.autoRefresh();

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        tl_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        ll_left.setVisibility(View.VISIBLE);
                        ll_right.setVisibility(View.GONE);
                        panel = 1;
                        break;
                    case 1:
                        ll_left.setVisibility(View.GONE);
                        ll_right.setVisibility(View.VISIBLE);
                        panel = 2;
                        break;
                }

                // The tl_1 highlight and its type filter go back to tab 0, and a filtered team list
                // reloads unfiltered; the order value keeps its last selection.
                currentLabels = 0;
                currentStyle = 0;
                tl_1.setCurrentTab(0);
                // TextUtils.isEmpty is also true for null, so before any tl_1 selection, switching
                // panels triggers no team reload.
                if (!TextUtils.isEmpty(type)) {
                    type = "";
                    friend_refreshLayout.autoRefresh();
                }

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initTopTab() {
        tl_4.setTabData(tabTitles);
    }

    public void initAdapter() {
        // Each income row shows its name, its formatted addtime, the income prefixed with "+" and
        // followed by its symbol, and the remark.
        recordAdapter = new CommonAdapter<IncomeBean.ListBean>(this, listRight, R.layout.item_lv_bill) {
            @Override
            public void convert(ViewHolder holder, final IncomeBean.ListBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getName());
                holder.setText(R.id.tv_time, Utils.getDateString(bean.getAddtime()));
                holder.setText(R.id.tv_value, "+" + bean.getIncome() + bean.getSymbol());
                holder.setText(R.id.tv_remark, bean.getRemark());
            }
        };
        lv_record.setAdapter(recordAdapter);
        friendAdapter = new CommonAdapter<FriendBean.DataBeanX.ListBean>(this, listLeft, R.layout.item_lv_friend) {
            @Override
            public void convert(ViewHolder holder, final FriendBean.DataBeanX.ListBean bean, int position) {
                Glide.with(FriendActivity.this).load(bean.getRank_logo())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) holder.getView(R.id.iv_icon));
                Glide.with(FriendActivity.this).load(bean.getHeadimg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.default_head)
                        .into((ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_name, bean.getName());
                // create_time is parsed with Long.parseLong, so a null or non-numeric value throws
                // NumberFormatException out of convert.
                holder.setText(R.id.tv_time, Utils.getDateString(Long.parseLong(bean.getCreate_time())));

                // Both branches set the text and the background, so a recycled row never keeps the
                // label style of the row it showed before. Status 0 gets the gray style, and any
                // other value gets the orange one.
                if (bean.getStatus() == 0) {
                    holder.setText(R.id.tv_state, "未实名");
                    holder.getView(R.id.tv_state).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                } else {
                    holder.setText(R.id.tv_state, "已实名");
                    holder.getView(R.id.tv_state).setBackground(getResources().getDrawable(R.drawable.deep_orange_round_corner_bg));
                }
                // Appending "" turns each count into a String before it is passed to setText.
                holder.setText(R.id.tv_ppl_amount, bean.getValid_total() + "");
                holder.setText(R.id.tv_activity, bean.getActive_total() + "");
            }
        };
        lv_friend.setAdapter(friendAdapter);
    }

    /**
     * On refresh, the list is emptied and the adapter is notified before the request, so old rows
     * disappear at once, and the page goes back to 1. On load-more, the page is incremented first,
     * so the request asks for the next page.
     */
    public void setSmartRefreshLayout() {
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listRight.clear();
                recordAdapter.notifyDataSetChanged();
                incomePage = 1;
                getDataRight(refreshLayout);
            }
        });
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                incomePage += 1;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);
                getDataRight(refreshLayout);
            }
        });
        friend_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listLeft.clear();
                friendAdapter.notifyDataSetChanged();
                teamPage = 1;
                getDataLeft(refreshLayout);
            }
        });
        friend_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                teamPage += 1;
                friend_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);
                getDataLeft(refreshLayout);
            }
        });
    }

    /**
     * The loading indicator is shown only when the income panel is visible, because this also runs
     * from the delayed auto-refresh while the team panel is shown. hideLoading is called on both
     * success and error.
     */
    private void getDataRight(final RefreshLayout refreshLayout) {
        if (ll_right.getVisibility() == View.VISIBLE)
            showLoading();

        OkGo.<String>get("https://api.app.example/team/income")
                .params("token", (String) Hawk.get("token"))
                .params("type", incomeType)
                .params("page", incomePage)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        // A body that Gson parses to null, or a bean whose getList returns null,
                        // makes the next lines throw before the refresh layout is finished.
                        IncomeBean bean = new Gson().fromJson(response.body(), IncomeBean.class);
                        listRight.addAll(bean.getList());
                        // Both finish calls are made whether this request came from a refresh or a
                        // load-more.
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
                        if (incomePage > 1) {
                            incomePage--;
                        }
                    }
                });
    }


    /**
     * Unlike getDataRight, this always shows the loading indicator, whichever panel is visible.
     */
    private void getDataLeft(final RefreshLayout refreshLayout) {
        showLoading();
        OkGo.<String>get("https://api.app.example/team/team_list")
                .params("token", (String) Hawk.get("token"))
                .params("type", type)
                .params("order", order)
                .params("page", teamPage)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        FriendBean bean = new Gson().fromJson(response.body(), FriendBean.class);

                        listLeft.addAll(bean.getData().getList());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        friendAdapter.notifyDataSetChanged();

                        // Every page response overwrites the three header counts, so they always
                        // show the values from the latest response.
                        tv_team_total.setText(bean.getData().getData().getTeam_total());
                        tv_active_total.setText(bean.getData().getData().getActive_total() + "");
                        tv_valid_total.setText(bean.getData().getData().getValid_total());


                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (teamPage > 1) {
                            teamPage--;
                        }
                    }
                });
    }

    /**
     * Reverse lookup: returns the key of the first entry, in the map's iteration order, whose
     * value equals the given value, or "" if none matches. It prints each entry it visits. A null
     * value in the map throws NullPointerException at equals.
     */
    private String getKey(Map<String, String> map, String value) {
        String key = "";
        for (Map.Entry entry : map.entrySet()) {
            System.out.println("key值：" + entry.getKey() + " value值：" + entry.getValue());
            if (entry.getValue().equals(value)) {
                key = (String) entry.getKey();
                break;
            }
        }
        return key;
    }

    /**
     * Returns the id of the first nove_type whose name equals the given text, or "" if none
     * matches. The parameter type hides the field of the same name.
     */
    private String getKey(EndedNovelSelectBean bean, String type) {
        String key = "";
        for (EndedNovelSelectBean.DataBean.NoveTypeBean noveTypeBean : bean.getData().getNove_type()) {
            if (noveTypeBean.getName().equals(type)) {
                key = noveTypeBean.getId();
                break;
            }
        }
        return key;
    }

    /**
     * Clicks on tv_title also reach this method, but they match no case, so only iv_back has an
     * effect: it closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
