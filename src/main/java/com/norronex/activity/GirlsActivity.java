/*
 * Lists women's picks as rows with a title, summary and cover. It posts to the first VIP-novels
 * endpoint and parses the reply with EndedNovelBean, the shape the finished-books screen uses.
 * Only the woman entry's books are kept. Tapping a row records the book in Hawk and calls
 * Utils.getBookContent, as the other book screens do.
 */
package com.norronex.activity;

import android.view.View;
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
import com.norronex.bean.EndedNovelBean;
import com.norronex.bean.MessageEvent;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's "zhibo" page: the girls' picks, the women's row of the VIP books as VipActivity
 * first shows them.
 */
public class GirlsActivity extends BaseActivity {

    private ListView lv;
    /**
     * Shared with the adapter; getData clears and refills it in place.
     */
    private List<BookBean> list = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_book_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("女生精选");
        lv = findViewById(R.id.lv);
        // Each row binds the book's title, contents and cover; the adapter reads from list.
        adapter = new CommonAdapter<BookBean>(this, list, R.layout.item_gv13) {
            @Override
            public void convert(ViewHolder holder, final BookBean bean, int position) {
                ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
                ((TextView) holder.getView(R.id.tv_content)).setText(bean.getContents());
                // The cover is loaded with rounded corners of 15 pixels, the same as the
                // finished-books grid.
                Glide.with(GirlsActivity.this).load(bean.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Before getBookContent is called with 123, the tapped book's id and cover
                        // go into Hawk and the shared Utils.chapterInt is set to 1. This replaces
                        // any value left by an earlier book.
                        Hawk.put("current_bookid", bean.getId());
                        Hawk.put("current_book_pic", bean.getCoverpic());
                        Utils.chapterInt = 1;
                        Utils.getBookContent(GirlsActivity.this, 123);
                    }
                });
            }
        };
        lv.setAdapter(adapter);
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
    }

    private void getData() {
        // Sent as a POST with no parameters, unlike the GET used by the free and finished lists.
        OkGo.<String>post(HttpUrl.HOST + HttpUrl.GET_VIP_NOVEL_FIRST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        // Only the woman entry of the parsed data is read; the man entry is
                        // ignored and no code is checked.
                        EndedNovelBean bean = new Gson().fromJson(response.body(), EndedNovelBean.class);
                        list.clear();
                        list.addAll(bean.getData().getWoman().getBook());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
