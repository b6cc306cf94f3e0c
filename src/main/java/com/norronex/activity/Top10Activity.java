/*
 * Shows a ranked list of books under three tabs, refetching the ranking each time a tab is picked.
 * initData creates the shared list and fills mTabEntities, and initTab and initAdapter read both,
 * so initData has to run before them. getData posts the rank type and a limit of 30; on a response
 * code of 1 it refills the same list the adapter holds and notifies it. Tapping a row stores the
 * book's id and cover in Hawk, resets Utils.chapterInt to 1 and calls Utils.getBookContent with
 * 123.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.TabEntity;
import com.norronex.bean.Top10Bean;
import com.norronex.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class Top10Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_4)
    CommonTabLayout tl4;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Built from mTitles in initData and handed to the tab layout by initTab.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab position i maps to rank type i + 1 in onTabSelect, so order matters here.
     */
    private String[] mTitles = {"点击榜", "畅销榜", "打赏榜"};

    @Override
    protected int setLayout() {
        return R.layout.activity_top10;
    }

    @Override
    protected void initListener() {

    }

    /**
     * The adapter keeps this instance, so getData changes its contents in place instead of
     * replacing it.
     */
    private List<Top10Bean.DataBean.ListBean> list;
    private CommonAdapter mAdapter;

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // The selected and unselected icons are the same launcher image.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
    }

    @Override
    protected void initView() {
        initTab();
        initAdapter();
        // Loads the first tab's ranking (type 1) so the list has rows when the screen opens.
        getData(1);


    }

    public void initAdapter() {
        mAdapter = new CommonAdapter<Top10Bean.DataBean.ListBean>(this, list, R.layout.item_lv_top10) {

            @Override
            public void convert(ViewHolder holder, Top10Bean.DataBean.ListBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_content, item.getContents());
                // Territory can have fewer than two entries; each guard avoids an out-of-range
                // get, and at most the first two are shown.
                if (item.getTerritory().size() >= 1) {
                    holder.setText(R.id.tv_territory1, item.getTerritory().get(0).getAttribute_name());
                }

                if (item.getTerritory().size() >= 2) {
                    holder.setText(R.id.tv_territory2, item.getTerritory().get(1).getAttribute_name());
                }
                // The grade gets a one-character suffix, e.g. a grade of 9 is shown as "9分".
                holder.setText(R.id.tv_grade, item.getGrade() + "分");

                // Loads the cover through the activity's Glide lifecycle, cropped with a corner
                // radius of 15.
                Glide.with(Top10Activity.this)
                        .load(item.getCoverpic())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                        .into((ImageView) holder.getView(R.id.iv));

                // Set on every bind, so a recycled row's listener is replaced and always acts on
                // the item now shown.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Hawk.put("current_bookid", item.getId());
                        Hawk.put("current_book_pic", item.getCoverpic());
                        // A newly chosen book always starts at chapter 1.
                        Utils.chapterInt = 1;
                        Utils.getBookContent(Top10Activity.this, 123);
                    }
                });
            }
        };
        lv.setAdapter(mAdapter);
    }

    private void initTab() {
        tl4.setTabData(mTabEntities);
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tl4.setCurrentTab(position);
                // Positions 0, 1 and 2 request types 1, 2 and 3; any other position does nothing.
                switch (position) {
                    case 0:
                        getData(1);
                        break;
                    case 1:
                        getData(2);
                        break;
                    case 2:
                        getData(3);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getEventBusData(MessageEvent eventData) {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * type picks which ranking the server returns; limit caps it at 30 entries.
     */
    private void getData(int type) {
        OkGo.<String>post("https://api.reader.example/collect/rank")//
                .params("type", type)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        Top10Bean bean = new Gson().fromJson(response.body(), Top10Bean.class);
                        // Only code 1 changes the list; any other code leaves the previous ranking
                        // on screen.
                        if (bean.getCode() == 1) {
                            // clear plus addAll keeps the list object the adapter was built with.
                            list.clear();
                            list.addAll(bean.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
