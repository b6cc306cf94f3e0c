/*
 * Loads the current book's chapter list one page at a time into a ListView, and lets the user open
 * a chapter by tapping it. initView builds the adapter over the list made in initData and finds
 * its views there, so initData must already have run. It then sets the refresh listeners and calls
 * autoRefresh. Pull-to-refresh and load-more both go through getData. getData shares the page
 * counter and the list with the adapter: each answer is appended to the list and the adapter is
 * notified. The book id and token are read from Hawk on each request.
 */
package com.norronex.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eltetec.txtreaderlib.bean.ChapterBean;
import com.eltetec.txtreaderlib.utils.Utils;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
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

/**
 * Shows the chapter list of the book whose id is stored in Hawk under "current_bookid".
 * Pull-to-refresh reloads from page 1 and load-more fetches the next page. Tapping a row stores
 * its chapter number in com.norronex.util.Utils.chapterInt and then calls getBookContent with 123.
 */
public class ChapterActivity extends BaseActivity {

    SmartRefreshLayout record_refreshLayout;
    LinearLayout ll_record;
    ListView lv_record;
    /**
     * The adapter holds this same list object, so it is only ever cleared and appended in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<ChapterBean.DataBean> list;
    private CommonAdapter recordAdapter;
    /**
     * 1-based page number sent with each request. It is reset to 1 on refresh, raised on
     * load-more, and lowered again when a load-more fails.
     */
    private int page = 1;
    private ImageView iv_back;


    @Override
    protected int setLayout() {
        return R.layout.activity_chapter;
    }

    @Override
    protected void initData() {
        lv_record = findViewById(R.id.lv_record);
        ll_record = findViewById(R.id.ll_record);
        record_refreshLayout = findViewById(R.id.record_refreshLayout);
        list = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        initAdapter(this);
        setSmartRefreshLayout();
        // Called after the listeners are set, so the first page loads through the same refresh
        // listener as a pull-to-refresh.
        record_refreshLayout.autoRefresh();
    }

    public void setSmartRefreshLayout() {
        //刷新布局
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and the adapter notified before the request, so the ListView
                // does not keep showing rows for positions that no longer exist while page 1
                // loads.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);
            }
        });
        //加载更多
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so getData sends the next number. For
                // example, with pages 1 and 2 shown, this sends page=3.
                page++;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);
                getData(refreshLayout);
            }
        });
    }

    private void getData(RefreshLayout refreshLayout) {
        // Asks for up to 1000 chapters per page. The stored book id is unboxed to int, so it must
        // be present in Hawk before this screen loads.
        OkGo.<String>get("https://api.ebook-app.example/novel/get_chapter_data")
                .params("bookid", (int) Hawk.get("current_bookid"))
                .params("page", page)
                .params("order", "ase")
                .params("limit", 1000)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // Parsed chapters are appended, never swapped in, so each successful page
                        // adds to the rows already shown. Both finish calls run because this one
                        // callback serves both refresh and load-more.
                        ChapterBean bean = new Gson().fromJson(response.body(), ChapterBean.class);
                        list.addAll(bean.getData());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        recordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    public void initAdapter(Context context) {
        // Each row shows the chapter name and a lock icon. The lock icon is visible only when
        // getLocked() returns exactly 1.
        recordAdapter = new CommonAdapter<ChapterBean.DataBean>(context, list, R.layout.item_lv_chapter) {
            @Override
            public void convert(ViewHolder holder, final ChapterBean.DataBean item, int i) {

                holder.setText(R.id.tv_title, item.getChapter_name());

                // The listener is set again on each convert, so a recycled row acts for the
                // chapter it now shows and not for an earlier one.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        com.norronex.util.Utils.chapterInt = item.getChapter_number();
                        com.norronex.util.Utils.getBookContent(ChapterActivity.this,123);
                    }
                });
                // Visibility is set in both branches because rows are reused. Setting it only for
                // locked chapters would leave the icon showing on reused unlocked rows.
                if(item.getLocked()==1){
                    holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.iv).setVisibility(View.GONE);
                }
            }

        };
        lv_record.setAdapter(recordAdapter);
    }
}
