/*
 * Lists the comments on the current book, 50 per page, with like counts, reply counts and nested
 * replies. From this screen the user can write a new comment or open the replies to one. onResume
 * calls autoRefresh, so every return to the screen reloads from page 1 through the refresh
 * listener, including after CommentActivity closes. Refresh and load-more share page and
 * commentList with the adapter, and getData appends each page. A row's like button posts to the
 * server, and the item's like state and count change locally only when the answer has code 1. Rows
 * with replies fill a nested grid from that comment's sons list.
 */
package com.norronex.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltetec.txtreaderlib.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.CommentDetailBean;
import com.norronex.bean.CommonBean;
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

public class CommentDetailActivity extends BaseActivity {

    SmartRefreshLayout record_refreshLayout;
    LinearLayout ll_record;
    ListView lv_record;
    ImageView backiv;
    /**
     * The adapter is given this same list object, so refresh and getData only clear it and append
     * to it in place.
     */
    private List<CommentDetailBean.DataBean.ListBean> commentList;
    private CommonAdapter recordAdapter;
    /**
     * Reassigned on every convert call. It therefore refers to the nested adapter of the row bound
     * most recently, not to one kept per row.
     */
    private CommonAdapter sonAdapter;
    private int page = 1;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected int setLayout() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initData() {
        lv_record = findViewById(R.id.lv_record);
        ll_record = findViewById(R.id.ll_record);
        record_refreshLayout = findViewById(R.id.record_refreshLayout);
        backiv = findViewById(R.id.iv_back);
        commentList = new ArrayList<>();
        backiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens CommentActivity. When this screen comes back to the front, onResume reloads the
        // list, so the new comment can appear.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(CommentActivity.class);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Builds the adapter and sets the listeners only. The first load happens in onResume,
        // which runs after this and calls autoRefresh.
        initAdapter(this);
        setSmartRefreshLayout();
    }

    public void setSmartRefreshLayout() {
        //刷新布局
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first and notifying keeps the ListView from drawing positions that are
                // gone while page 1 loads.
                commentList.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);
            }
        });
        //加载更多
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page number is sent. For example, with pages 1 and 2 loaded, this
                // requests page 3 with limit 50.
                page++;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);
                getData(refreshLayout);
            }
        });
    }

    private void getData(RefreshLayout refreshLayout) {
        OkGo.<String>get("https://api.ebook-app.example/novel/get_discuss")
                .params("book_id", (int) Hawk.get("current_bookid"))
                .params("page", page)
                .params("limit", 50)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommentDetailBean bean = new Gson().fromJson(response.body(), CommentDetailBean.class);
                        // Comments sit under data.list in the response. Each page is appended, so
                        // load-more extends what is already shown.
                        commentList.addAll(bean.getData().getList());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        recordAdapter.notifyDataSetChanged();
                    }


                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    public void initAdapter(Context context) {
        recordAdapter = new CommonAdapter<CommentDetailBean.DataBean.ListBean>(context, commentList, R.layout.item_lv_comment_detail) {
            @Override
            public void convert(ViewHolder holder, final CommentDetailBean.DataBean.ListBean item, int i) {
                Glide.with(context).load(item.getHeadimg())
                        .placeholder(R.mipmap.default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((ImageView) holder.getView(R.id.iv)));
                holder.setText(R.id.tv_tel, item.getMobile());
                holder.setText(R.id.tv_zan, "" + item.getTotal_likes());
                holder.setText(R.id.tv_content, "" + item.getContent());
                // create_time is parsed as a number of seconds and subtracted from the current
                // time in seconds. For example, a comment created at 1000 with the clock at 1090
                // gives 90, which parseTimeSeconds formats before the suffix is added. Text that
                // is not a number throws here.
                Long create_time = Long.parseLong(item.getCreate_time());
                Long time = System.currentTimeMillis() / 1000 - create_time;
                String timeS = com.norronex.util.Utils.parseTimeSeconds(time.intValue());
                holder.setText(R.id.tv_time, timeS + "前");

                holder.setText(R.id.tv_reply, "回复（" + item.getReplay_total() + "）");
                // is_like equal to 1 shows the pressed icon, and any other value shows the normal
                // one. Both branches load an icon, so a reused row never keeps the previous
                // comment's icon.
                if (item.getIs_like() == 1) {
                    Glide.with(context).load(R.mipmap.toolbar_icon_good_pre).into(((ImageView) holder.getView(R.id.iv_zan)));
                } else {
                    Glide.with(context).load(R.mipmap.toolbar_icon_good_nor).into(((ImageView) holder.getView(R.id.iv_zan)));
                }
                holder.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // intent is a field from the base class, reused across launches.
                        // content_id carries this comment's id to ReplyActivity.
                        intent.putExtra("content_id", item.getId());
                        intent.setClass(CommentDetailActivity.this, ReplyActivity.class);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts the like for this comment id with the stored token. The toast
                        // shows the server's message whatever the code.
                        OkGo.<String>post("https://api.ebook-app.example/novel/add_like")
                                .params("comments_id", item.getId())
                                .params("token", (String) Hawk.get("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        com.norronex.util.Utils.log(response.body());
                                        CommonBean common = new Gson().fromJson(response.body(), CommonBean.class);
                                        showToast(common.getMsg());
                                        if (common.getCode() == 1) {
                                            // Local state changes only on code 1, and the like
                                            // flag and the count move together. With 5 likes and
                                            // is_like 0, a success gives is_like 1 and 6 likes; a
                                            // second success gives is_like 0 and 5 likes again.
                                            item.setIs_like(item.getIs_like() == 1 ? 0 : 1);
                                            if (item.getIs_like() == 1) {
                                                item.setTotal_likes(item.getTotal_likes() + 1);
                                            } else {
                                                item.setTotal_likes(item.getTotal_likes() - 1);
                                            }
                                            // Notifying runs convert again for the visible rows,
                                            // so the icon and the like count redraw from the
                                            // changed item.
                                            recordAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // Each convert builds a fresh reply list and its own adapter, so the nested grids
                // of recycled rows never share reply data.
                List<CommentDetailBean.DataBean.ListBean.SonsBean> sonList = new ArrayList<>();
                sonAdapter = new CommonAdapter<CommentDetailBean.DataBean.ListBean.SonsBean>(CommentDetailActivity.this, sonList, R.layout.item_lv_son) {
                    @Override
                    public void convert(ViewHolder holder, final CommentDetailBean.DataBean.ListBean.SonsBean item, int i) {
                        TextView tv = holder.getView(R.id.tv);
                        tv.setText(item.getMobile() + "：" + item.getContent());

                    }


                };
                // replay_total decides whether the grid shows, not the size of sons. With 0
                // replies the grid is hidden and its list stays empty.
                if (item.getReplay_total() > 0) {

                    ((GridView) holder.getView(R.id.gvson)).setAdapter(sonAdapter);

                    holder.getView(R.id.gvson).setVisibility(View.VISIBLE);
                    sonList.clear();
                    sonList.addAll(item.getSons());
                    // Called only after the grid has its adapter and the replies are in the list,
                    // so it works on this row's replies.
                    com.norronex.util.Utils.setGridViewHeightBasedOnChildren(holder.getView(R.id.gvson));
                    sonAdapter.notifyDataSetChanged();
                } else {
                    holder.getView(R.id.gvson).setVisibility(View.GONE);
                    sonList.clear();
                }
            }

        };
        lv_record.setAdapter(recordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the front, including the first time. It reloads
        // from page 1 through the refresh listener set in initView.
        record_refreshLayout.autoRefresh();
    }
}
