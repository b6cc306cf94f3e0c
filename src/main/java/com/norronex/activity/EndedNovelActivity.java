/*
 * Shows two rows of finished books, each with a title, a grid of covers and a "more" link. getData
 * fetches once. On code 1 the list is rebuilt as exactly two CategoryBean entries, men's at
 * position 0 and women's at position 1. The outer adapter then builds each row's grid adapter from
 * that entry's book list. Tapping a cover records the book in Hawk and hands off to
 * Utils.getBookContent.
 */
package com.norronex.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.BookBean;
import com.norronex.bean.CategoryBean;
import com.norronex.bean.EndedNovelBean;
import com.norronex.bean.MessageEvent;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished books, one row for men and one for women. A row's 更多 opens the finished-books
 * list with the row as cate_id ("1" men, "2" women) and its name.
 */
public class EndedNovelActivity extends BaseActivity {

    /**
     * Neither view is assigned in this class; lv must be bound before initView, because
     * initAdapter calls lv.setAdapter on it.
     */
    ImageView ivBack;
    ListView lv;

    /**
     * Refilled in place, and holds exactly two entries after a successful load.
     */
    private List<CategoryBean> list = new ArrayList<>();
    private CommonAdapter categoryAdapter;

    /**
     * Bound to iv_back by EndedNovelActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_ended_novel;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The adapter must be attached before getData, whose callback notifies it.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // Each convert call creates a new inner grid adapter from that row's book list, so a
        // recycled row view is repointed at the current row's books.
        categoryAdapter = new CommonAdapter<CategoryBean>(this, list, R.layout.item_area3) {
            @Override
            public void convert(ViewHolder holder, final CategoryBean item, final int position) {
                ((TextView) holder.getView(R.id.tv_category)).setText(item.getName());
                ((GridView) holder.getView(R.id.gv32)).setAdapter(new CommonAdapter<BookBean>(EndedNovelActivity.this, item.getBook(), R.layout.item_gv32) {
                    @Override
                    public void convert(ViewHolder holder, final BookBean bean, int position) {
                        ((TextView) holder.getView(R.id.tv)).setText(bean.getTitle());
                        // Covers are drawn with rounded corners of 15 pixels.
                        Glide.with(EndedNovelActivity.this).load(bean.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the tapped book's id and cover in Hawk and sets the
                                // shared static Utils.chapterInt to 1 before getBookContent is
                                // called with 123.
                                Hawk.put("current_bookid", bean.getId());
                                Hawk.put("current_book_pic", bean.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(EndedNovelActivity.this, 123);
                            }
                        });
                    }
                });
                // One listener serves both the text and the icon, so either opens the same list.
                View.OnClickListener more = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is 0 or 1, so cate_id becomes "1" or "2". This depends on the
                        // order in which getData adds the two entries.
                        intent.putExtra("cate_id", String.valueOf(position + 1));
                        intent.putExtra("cate_name", item.getName());
                        gotoActivity(EndedNovelMoreActivity.class);
                    }
                };
                // The listener captures item and position as final, so a recycled row gets a new
                // listener with the current values.
                holder.getView(R.id.tv_get_new).setOnClickListener(more);
                holder.getView(R.id.iv_get_new).setOnClickListener(more);
            }
        };
        lv.setAdapter(categoryAdapter);
    }

    private void getData() {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_OVER_NOVEL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        EndedNovelBean bean = new Gson().fromJson(response.body(), EndedNovelBean.class);
                        // Any other code leaves the previous rows on screen untouched.
                        if (bean.getCode() == 1) {
                            list.clear();
                            // The order matters: a row's position sets the cate_id that its "more"
                            // link sends.
                            list.add(bean.getData().getMan());
                            list.add(bean.getData().getWoman());
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
