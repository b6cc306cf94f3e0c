/*
 * Shows a paged list of gratuity records for the current book, each with an avatar, phone number,
 * amount and elapsed time since it was created. initView builds the adapter over the shared list,
 * wires the pull-to-refresh and load-more listeners, and then triggers a refresh. Both listeners
 * lead into getData, which fetches the page held in page, appends the parsed entries to that list
 * and redraws.
 */
package com.norronex.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eltetec.txtreaderlib.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.GratuityBean;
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

public class GratuityActivity extends BaseActivity {

    ListView lv_record;
    LinearLayout ll_record;
    SmartRefreshLayout record_refreshLayout;
    /**
     * Backing list shared with recordAdapter; getData appends to it and onRefresh clears it, so
     * the adapter is notified after each change.
     */
    private List<GratuityBean.DataBean.ListBean> list;
    /**
     * 1-based page number sent to the server; reset to 1 on refresh and advanced before each
     * load-more.
     */
    private int page = 1;
    /**
     * 记录
     */
    private CommonAdapter recordAdapter;
    ImageView backiv;

    @Override
    protected int setLayout() {
        return R.layout.activity_gratuity;
    }

    @Override
    protected void initData() {
        lv_record = findViewById(R.id.lv_record);
        ll_record = findViewById(R.id.ll_record);
        record_refreshLayout = findViewById(R.id.record_refreshLayout);
        backiv=findViewById(R.id.iv_back);
        // Created here because initAdapter hands this same list to the adapter, which reads it on
        // every redraw.
        list = new ArrayList<>();
        backiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The adapter and listeners must exist before autoRefresh, which fires onRefresh and so
        // calls recordAdapter.notifyDataSetChanged and getData.
        initAdapter(this);
        setSmartRefreshLayout();
        record_refreshLayout.autoRefresh();
    }

    public void setSmartRefreshLayout() {
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying and notifying first clears the old rows at once, so the fresh first
                // page never appears below stale entries.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);
            }
        });
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request because getData reads page when it builds the query,
                // so after page 1 this asks for page 2.
                page++;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);
                getData(refreshLayout);
            }
        });
    }

    private  void getData(final RefreshLayout refreshLayout) {
        // Requests up to 30 entries of the current page for the book id saved in Hawk under
        // current_bookid, which HotBookActivity writes when a book is picked.
        OkGo.<String>get("https://api.novelreader.example/novel/get_gratuity_list")
                .params("book_id", (Integer) Hawk.get("current_bookid"))
                .params("page", page)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        GratuityBean gratuityBean = new Gson().fromJson(response.body(), GratuityBean.class);
                        // Entries are appended, not replaced, so pages build up in order until the
                        // next refresh clears the list.
                        list.addAll(gratuityBean.getData().getList());
                        // Both finish calls run because this one callback serves refresh and
                        // load-more alike.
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

    public void initAdapter(final Context context) {
        // Each row binds one entry: a circle-cropped avatar with a default placeholder, the phone
        // number, the amount and the elapsed time.
        recordAdapter = new CommonAdapter<GratuityBean.DataBean.ListBean>(context, list, R.layout.item_lv_gratuity) {
            @Override
            public void convert(ViewHolder holder, final GratuityBean.DataBean.ListBean item, int position) {
                Glide.with(context)
                        .load(item.getHeadimg())
                        .placeholder(R.mipmap.default_head)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_tel, item.getMobile());
                holder.setText(R.id.tv_value, item.getMoney());
                Long createTimeLong = Long.parseLong(item.getCreate_time());
                Long longCurrentTime = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
                // Elapsed seconds are now minus create_time; with now 10600 and create_time 10000
                // the formatter gets 600.
                holder.setText(R.id.tv_time, com.norronex.util.Utils.parseTimeSeconds((int) (longCurrentTime - createTimeLong)));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        lv_record.setAdapter(recordAdapter);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }
}
