/*
 * Shows a grid of novel categories under two tabs and reloads it when the tab changes. initData
 * fills the tab entities that initTab passes to the tab layout, then initView wires the tabs,
 * builds the grid adapter and requests the first list. Each request sends the current typeString
 * as the channel, and its reply replaces the contents of fictionCategoryList, the same list the
 * adapter renders. Tapping a grid cell puts that category's id and name into the intent extras and
 * opens SubCategoryActivity.
 */
package com.norronex.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.activity.SubCategoryActivity;
import com.norronex.base.BaseFragment;
import com.norronex.bean.FictionCategoryBean;
import com.norronex.bean.TabEntity;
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

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.tl_4)
    CommonTabLayout mTabLayout_4;
    @BindView(R.id.gv2n)
    GridView gv2n;
    /**
     * Created in initGv but attached to the grid only by the first successful reply, so the grid
     * stays empty until data arrives.
     */
    private CommonAdapter gv2nAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private String[] mTitles = {"男生", "女生"};

    /**
     * Channel sent with each request; starts as "man" to match tab 0, and each tab switch changes
     * it before refetching.
     */
    private String typeString = "man";

    /**
     * Owned by this fragment and handed to the adapter by reference, so the reply handler refills
     * it in place instead of replacing it.
     */
    private List<FictionCategoryBean.DataBean> fictionCategoryList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_category;
    }

    @Override

    protected void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            // The same icon serves as both the selected and unselected image; one entity per
            // title, in title order, so tab positions match mTitles indexes.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

    }

    @Override
    protected void initView() {
        initTab();
        initGv();
        // initGv runs first so gv2nAdapter exists by the time the reply handler attaches it.
        getData();
    }


    @Override
    protected void initListener() {
    }

    private void initTab() {
        mTabLayout_4.setTabData(mTabEntities);
        mTabLayout_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout_4.setCurrentTab(position);
                // Position 0 selects "man" and 1 selects "woman"; any other position leaves
                // typeString unchanged and sends no request.
                switch (position) {
                   case 0:
                        typeString = "man";
                        getData();

                        break;
                    case 1:
                        typeString = "woman";
                        getData();

                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //设置字体加粗
        // getTitleView needs the tab data set above. Indexes 0 and 1 assume exactly two titles.
        mTabLayout_4.getTitleView(0).getPaint().setFakeBoldText(true);
        mTabLayout_4.getTitleView(1).getPaint().setFakeBoldText(true);
    }

    private void initGv() {

        // Renders each DataBean into item_gv2n: name, attribute name and a circle-cropped icon
        // loaded by Glide.
        gv2nAdapter = new CommonAdapter<FictionCategoryBean.DataBean>(getActivity(), fictionCategoryList, R.layout.item_gv2n) {
            @Override
            public void convert(ViewHolder holder, FictionCategoryBean.DataBean item, int position) {
                holder.<TextView>getView(R.id.tv_name).setText(item.getName());
                holder.<TextView>getView(R.id.tv_attribute_name).setText(item.getAttribute_name());

                // 显示图片的配置
                Glide.with(getActivity())
                        .load(item.getIcon())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.<ImageView>getView(R.id.iv)); // 圆形图片
                // The listener is set on the item's root layout each time a cell is bound, so a
                // reused cell opens the category it currently shows.
                holder.<RelativeLayout>getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // intent is an inherited field, not declared here; both extras are put on
                        // it just before gotoActivity is called.
                        intent.putExtra("cate_id", item.getId());
                        intent.putExtra("cate_name", item.getName());
                        gotoActivity(SubCategoryActivity.class);
                    }
                });

            }
        };

    }

    /**
     * 获得栏目分类
     */
    private void getData() {
        // Fetches categories for the current typeString. It is called on first show and on every
        // tab switch; a reply for a tab no longer selected is dropped.
        final String channel = typeString;
        OkGo.<String>get("https://api.novel-app.example/novel/get_novel_type")
                .params("channel", typeString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // Example: tab 0 sends a request with channel "man", and the user switches
                        // to tab 1 before it returns; typeString is now "woman", so the "man"
                        // reply is discarded, after hideLoading has already run.
                        if (!channel.equals(typeString)) return;
                        Utils.log(response.body());
                        FictionCategoryBean bean = new Gson().fromJson(response.body(), FictionCategoryBean.class);// 解析json
                        // Clear then addAll keeps the list instance the adapter holds; clearing
                        // happens only after the reply has parsed, so a parse exception leaves the
                        // previous list in place.
                        fictionCategoryList.clear();
                        fictionCategoryList.addAll(bean.getData());
                        // The first reply attaches the adapter; later replies set the same adapter
                        // again, and notifyDataSetChanged redraws from the refilled list.
                        gv2n.setAdapter(gv2nAdapter);
                        gv2nAdapter.notifyDataSetChanged();
                    }
                });

    }

}
