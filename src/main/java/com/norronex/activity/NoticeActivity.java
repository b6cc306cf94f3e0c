/*
 * Lists system notices in pages of 30 with pull-to-refresh and load-more, and opens a notice's
 * detail screen when its row is tapped. initView sets the title, binds the adapter to list,
 * installs the refresh listeners and calls autoRefresh, which runs the refresh listener to load
 * page 1. Both listeners move the shared page counter and call getData, which appends the reply to
 * list and ends both refresh states. getBookContent uses the same endpoint, parses the reply as
 * chapter content and opens ReadingActivity. getKey does a reverse lookup in a string map.
 */
package com.norronex.activity;

import android.content.Context;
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
import com.norronex.ReadingActivity;
import com.norronex.base.BaseActivity;
import com.norronex.bean.BookContentBean;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.NoticeBean;
import com.norronex.bean.SubCategoryBean;
import com.norronex.util.HtmlUtil;
import com.norronex.util.Utils;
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

public class NoticeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout record_refreshLayout;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    private CommonAdapter recordAdapter;

    private String[] mTitles1;
    private String[] mTitles2;
    private int currentLabels = 0;
    private int currentStyle = 0;
    private Map<String, String> labelsMap;
    private Map<String, String> styleMap;
    private String cate_id;
    // Current page of the notice list, starting at 1
    private int page = 1;
    /**
     * Backing list for recordAdapter. A refresh clears it, and every successful load appends to
     * it.
     */
    private List<NoticeBean.DataBean> list;
    @BindView(R.id.lv_record)
    ListView lv_record;
    private String cate_name;
    /**
     * Raised by one each time getBookContent receives the missing-chapter message.
     */
    private int chapterInt = 1;

    @Override
    protected void initData() {
        list = new ArrayList<>();


    }

    @Override
    protected void initView() {
        tv_title.setText("系统公告");
        initAdapter();
        setSmartRefreshLayout();
        record_refreshLayout.autoRefresh();
    }

    public void initAdapter() {
        recordAdapter = new CommonAdapter<NoticeBean.DataBean>(this, list, R.layout.item_lv_notice) {
            @Override
            public void convert(ViewHolder holder, NoticeBean.DataBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                // addTime is parsed with Long.parseLong, so a null or non-numeric value throws.
                holder.setText(R.id.tv_time, Utils.getDateString(Long.parseLong(item.getAddTime())));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the notice id under "id", which NoticeInfoActivity reads in its
                        // initData.
                        intent.putExtra("id", item.getId());
                        gotoActivity(NoticeInfoActivity.class);
                    }
                });

            }
        };
        lv_record.setAdapter(recordAdapter);
    }

    private void getBookContent(Context mContext, SubCategoryBean.DataBean.ListBean item) {
        OkGo.<String>get("https://api.app.example/article/notice_list")
                .params("token", (String) Hawk.get("token"))
                .params("page", page)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // Each literal backslash-n in the body becomes two ideographic spaces.
                        // HTML entities are then decoded before Gson parses the result.
                        String json = HtmlUtil.htmlDecode(response.body().replace("\\n", "\u3000\u3000"));
                        BookContentBean bookContentBean = new Gson().fromJson(json, BookContentBean.class);
                        // The missing-chapter message triggers another request with chapterInt one
                        // higher. Any other reply, including one with a null msg, takes the else
                        // branch, where getData must not be null.
                        if (bookContentBean.getMsg() != null && bookContentBean.getMsg().equals("此章节不存在")) {
                            chapterInt++;
                            getBookContent(mContext, item);
                        } else {
                            // The chapter name and the chapter text are each prefixed by two
                            // ideographic spaces and joined into the text handed to
                            // ReadingActivity.newIntent.
                            String content = "\u3000\u3000" + bookContentBean.getData().getChapter_name() + "\u3000\u3000" + bookContentBean.getData().getContents();
                            startActivity(ReadingActivity.newIntent(mContext, 5, content));
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setSmartRefreshLayout() {
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Clears the rows and resets page before fetching, so a refresh shows page 1 alone
                // instead of appending it to the old rows.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);

            }
        });
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Advances page before the request is sent, so the request asks for the next page.
                // For example, a load-more from page 3 requests page 4, and onError moves it back
                // to 3 if that request fails.
                page = page + 1;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);

                getData(refreshLayout);

            }
        });
    }

    private void getData() {
    }

    private void getData(final RefreshLayout refreshLayout) {
        // showLoading is matched by hideLoading in both onSuccess and onError.
        showLoading();
        OkGo.<String>get("https://api.app.example/article/notice_list")
                .params("token", (String) Hawk.get("token"))
                .params("page", page)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        NoticeBean bean = new Gson().fromJson(response.body(), NoticeBean.class);

                        // New rows are always appended. Refresh has already emptied the list, so
                        // page 1 starts fresh and later pages extend it.
                        list.addAll(bean.getData());
                        // Both finish calls run, so whichever of refresh or load-more started this
                        // request stops its indicator.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        recordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Returns the first key whose value equals s, in the map's iteration order, or an empty string
     * when nothing matches. A null value in the map throws NullPointerException.
     */
    private String getKey(Map<String, String> map, String s) {
        String key = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Prints each entry it visits, up to and including the match, to standard output.
            System.out.println("key值：" + entry.getKey() + " value值：" + entry.getValue());

            if (entry.getValue().equals(s)) {
                key = entry.getKey();
                break;
            }
        }
        return key;
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clicks on the title are bound to this method but do nothing.
            case R.id.tv_title:
                break;
        }
    }
}
