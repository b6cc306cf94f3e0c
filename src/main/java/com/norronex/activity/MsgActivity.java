/*
 * Shows the message list for the stored token, with pull-to-refresh and paged load-more, and opens
 * a message's detail screen when a row is tapped. initView connects the adapter to the shared
 * list, registers the refresh listeners and then starts a refresh. The refresh clears list, resets
 * page to 1 and calls getData, which requests one page of up to 30 messages and appends them to
 * list before telling the adapter to redraw. Returning from the detail screen starts another
 * refresh, so the list is reloaded from page 1.
 */
package com.norronex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.MsgBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MsgActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;


    private Map<String, String> labelsMap;
    private Map<String, String> styleMap;

    private String[] mTitles1;
    private String[] mTitles2;
    private int currentLabels = 0;
    private int currentStyle = 0;

    private String cate_id;
    private String cate_name;

    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout record_refreshLayout;

    @BindView(R.id.ll_record)
    LinearLayout ll_record;

    @BindView(R.id.lv_record)
    ListView lv_record;
    /**
     * Rows the adapter reads; the adapter is given this same instance, so clearing or appending
     * here, followed by notifyDataSetChanged, is how the screen updates.
     */
    private List<MsgBean.DataBean.ListBean> list;
    private CommonAdapter recordAdapter;
    /**
     * Next page number to request; it is 1 after a refresh and is raised by one before each
     * load-more.
     */
    private int page = 1;
    private int chapterInt = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initData() {
        // Must exist before initAdapter runs, because initAdapter hands this instance to the
        // adapter.
        list = new ArrayList<>();

    }

    @Override
    protected void initListener() {
    }


    @Override
    protected void initView() {
        tv_title.setText("我的消息");
        // Order matters: the refresh listener uses recordAdapter, and autoRefresh fires that
        // listener, so the adapter and the listeners must be set before the refresh starts.
        initAdapter();
        setSmartRefreshLayout();
        record_refreshLayout.autoRefresh();
    }



    public void initAdapter() {
        recordAdapter = new CommonAdapter<MsgBean.DataBean.ListBean>(this, list, R.layout.item_lv_notice) {
            @Override
            public void convert(ViewHolder holder, final MsgBean.DataBean.ListBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                // create_time must be a numeric string; Long.parseLong throws
                // NumberFormatException otherwise.
                holder.setText(R.id.tv_time, Utils.getDateString(Long.parseLong(item.getCreate_time())));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the inherited intent object, so putExtra replaces the "id" left
                        // by any earlier tap instead of adding a second one.
                        intent.putExtra("id",item.getId());
                        intent.setClass(MsgActivity.this, MsgInfoActivity.class);
                        startActivityForResult(intent,123);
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
                // Clearing and notifying before the request empties the screen at once, so a
                // refresh never shows old rows mixed in with page 1.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);
            }

        });
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; for example, with 60 rows loaded, page
                // goes from 2 to 3 and getData asks for rows 61 to 90.
                page++;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
                getData(refreshLayout);
            }

        });

    }



    private void getData(final RefreshLayout refreshLayout) {
        showLoading();
        // The token is read from Hawk storage under "token" on every call, so a changed token
        // takes effect on the next request.
        OkGo.<String>get("https://api.reader.example/message/message_list")
                .params("token", (String) Hawk.get("token"))
                .params("page", page)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        MsgBean bean = new Gson().fromJson(response.body(), MsgBean.class);
                        // Appends rather than replaces; a refresh has already emptied list, so
                        // this one path serves both page 1 and later pages.
                        list.addAll(bean.getData().getList());
                        // Both finish calls run because one callback serves both the refresh
                        // gesture and the load-more gesture.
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
     * Returns the key of the first entry, in the map's iteration order, whose value equals value,
     * or "" when none matches. Each entry visited is printed to standard output, and a null entry
     * value makes equals throw NullPointerException. For example, with {"a"→"x", "b"→"y"} and
     * value "y", the scan reaches "b" and returns "b".
     */
    private String getKey(Map<String, String> map, String value) {
        String key = "";
        // map.entrySet()方法返回该map中包含的项集合
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        // 通过iterator()获得遍历该map中结果的Iterator
        while (it.hasNext()) {
            Map.Entry<String, String> en = it.next();
            // Map.Entry<String, String>获得键值映射关系
            System.out.println("key值：" + en.getKey() + " value值：" + en.getValue());// 遍历
            if (en.getValue().equals(value)) {
                // 只要键值关系中有相应的值等于指定对象
                key = en.getKey();
                break;
            }
        }
        // 没有值等于指定对象返回空字符串

        return key;
    }


    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked through MsgActivity_ViewBinding.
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
        // Runs for any request code and any result code, so coming back from the detail screen
        // always reloads the list from page 1 through the refresh listener.
        record_refreshLayout.autoRefresh();
    }
}
