/*
 * Runs the home screen of a novel reader. It loads one channel's page data over HTTP and uses it
 * to fill a banner, an icon grid, four quick-entry images, a VIP grid, category labels and a list
 * of book areas, and it shows the last chapter read. typeString holds the selected channel and is
 * sent with both the page request and the read-history request, so a tab switch sets it and then
 * reloads both. The fragment owns the backing lists and the adapters keep references to them, so
 * each reload clears and refills those lists in place and then notifies. A book tap stores the
 * book id and cover in Hawk, sets Utils.chapterInt and calls Utils.getBookContent.
 */
package com.norronex.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.activity.EndedNovelActivity;
import com.norronex.activity.FreeNovelActivity;
import com.norronex.activity.GirlsActivity;
import com.norronex.activity.HotBookActivity;
import com.norronex.activity.MainActivity;
import com.norronex.activity.SearchActivity;
import com.norronex.activity.Top10Activity;
import com.norronex.activity.VipActivity;
import com.norronex.base.BaseFragment;
import com.norronex.bean.BookBean;
import com.norronex.bean.CategoryBean;
import com.norronex.bean.GetNewBean;
import com.norronex.bean.HomePageBean;
import com.norronex.bean.HomePageHistoryBean;
import com.norronex.bean.TabEntity;
import com.norronex.util.GlideImageLoader;
import com.norronex.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class HomepageFragment extends BaseFragment {

    /**
     * initTab hands this list to the tab layout, and initTab then reads title views 0 to 2, so
     * three entries are expected here.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Titles in tab order. onTabSelect maps position 0 to channel "jingxuan", 1 to "man" and 2 to
     * "woman".
     */
    private String[] mTitles = new String[]{"精选", "男生", "女生"};


    @BindView(R.id.tl_4)
    CommonTabLayout mTabLayout_4;
    @BindView(R.id.gv0)
    GridView gv0;
    @BindView(R.id.gv31)
    GridView gv31;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_category_boy)
    TextView tv_category_boy;
    @BindView(R.id.tv_category_girl)
    TextView tv_category_girl;


    /**
     * gv32Adapter and gv13Adapter are reassigned each time an area row is bound or refreshed, so
     * these fields hold only the pair created most recently, not one pair per row.
     */
    private CommonAdapter gv0Adapter, gv31Adapter, gv32Adapter, gv13Adapter, gvAllAdapter;
    /**
     * Channel key sent as "channel" by getData and getReadHistory. It starts at the first tab's
     * value and onTabSelect replaces it.
     */
    private String typeString = "jingxuan";
    /**
     * Last parsed page response. onViewClicked and the banner click listener read from it, so it
     * is null until getData first succeeds.
     */
    private HomePageBean homePageBean;

    /**
     * The adapters are built over this same list object, so getData clears and refills it rather
     * than assigning a new list.
     */
    private List<HomePageBean.DataBean.IconBean> iconBeanArrayList = new ArrayList<>();

    private List<HomePageBean.DataBean.VipBean> vipBeanArrayList = new ArrayList<>();
    private List<CategoryBean> categoryBeanArrayList = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    private View mDecorView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_quick11)
    ImageView iv_quick11;
    @BindView(R.id.iv_quick12)
    ImageView iv_quick12;
    @BindView(R.id.iv_quick21)
    ImageView iv_quick21;
    @BindView(R.id.iv_quick22)
    ImageView iv_quick22;
    @BindView(R.id.tv_read_history_tip)
    TextView tv_read_history_tip;
    @BindView(R.id.tv_read_history)
    TextView tv_read_history;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_read_history)
    RelativeLayout rl_read_history;
    /**
     * Last parsed read-history answer. It is set to null when parsing fails, and onViewClicked
     * checks it before resuming.
     */
    private HomePageHistoryBean homePageHistoryBean;
    @BindView(R.id.ll_search)
    ShadowLinearLayout ll_search;



    /**
     * Builds one tab entry per title, with the launcher mipmap as both the selected and the
     * unselected icon.
     */
    @Override
    protected void initData() {
        // 标签栏数据
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
    }
    @Override
    protected void initView() {

        // initGv and initLv must create the adapters before any getData callback attaches them.
        // getData is asynchronous, so the views fill only when its answer arrives.
        initTab();
        initGv();
        initLv();
        getData();
        // These views sit inside the ScrollView. Turning off their focus stops filling them from
        // pulling focus and scrolling the page to them.
        listView.setFocusable(false);
        gv31.setFocusable(false);
        gv0.setFocusable(false);



    }
    /**
     * Posts the stored Hawk token and the current channel. A code of 1 with a chapter name shows
     * both history texts on the daily_read2 background. A history without a chapter name hides
     * both texts on daily_read. A null history, or a code other than 1, leaves the views as they
     * were. There is no onError override, so a failed request changes nothing.
     */
    private void getReadHistory() {
        PostRequest postRequest = OkGo.post("https://api.novel-reader.example/index/get_read_history");
        postRequest.params("token", (String) Hawk.get("token"));
        postRequest.params("channel", typeString);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                hideLoading();
                Utils.log(response.body());
                try {
                    homePageHistoryBean = new Gson().fromJson(response.body(), HomePageHistoryBean.class);
                    if (homePageHistoryBean.getCode() == 1) {
                        if (homePageHistoryBean.getData().getReadHistory() != null) {
                            if (homePageHistoryBean.getData().getReadHistory().getChapter_name() != null) {
                                tv_read_history.setVisibility(View.VISIBLE);
                                tv_read_history_tip.setVisibility(View.VISIBLE);
                                rl_read_history.setBackgroundResource(R.mipmap.daily_read2);
                                // Line breaks inside the chapter name are stripped, so the name
                                // stays on the line below the label: "Ch 1\nStart" is shown as "Ch
                                // 1Start".
                                tv_read_history.setText("上次读到：\n"+homePageHistoryBean.getData().getReadHistory().getChapter_name().replace("\n",""));
                            }else {
                                tv_read_history.setVisibility(View.GONE);
                                tv_read_history_tip.setVisibility(View.GONE);
                                rl_read_history.setBackgroundResource(R.mipmap.daily_read);
                            }
                        }
                    }else {
                        homePageHistoryBean.getCode();
                    }
                } catch (Exception e) {
                    // Any exception here, such as unparsable JSON or a null data object, falls
                    // back to the hidden state and clears the saved answer.
                    tv_read_history.setVisibility(View.GONE);
                    tv_read_history_tip.setVisibility(View.GONE);
                    rl_read_history.setBackgroundResource(R.mipmap.daily_read);
                    homePageHistoryBean = null;
                }
            }
        });

    }

    /**
     * Sets up the channel tabs: bold titles, the entries from initData, and a listener that
     * switches channel and reloads.
     */
    private void initTab() {
        mTabLayout_4.setTextBold(30);
        mTabLayout_4.setTabData(mTabEntities);
        mTabLayout_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout_4.setCurrentTab(position);
                // Sends the page back to the top before the new channel's content arrives.
                scrollView.scrollTo(0, 0);
                scrollView.smoothScrollTo(0, 0);
                // Every case sets the channel first and only then requests, because both requests
                // read typeString when they are built. Positions outside 0 to 2 do nothing.
                switch (position) {
                    case 0:
                        typeString = "jingxuan";
                        getReadHistory();
                        getData();
                        break;
                    case 1:
                        typeString = "man";
                        getReadHistory();
                        getData();
                        break;
                    case 2:
                        typeString = "woman";
                        getReadHistory();
                        getData();
                        break;
                }
            }

            // Reselecting the current tab is ignored, so it does not reload.
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Fixed indexes 0 to 2, matching the three entries built in initData.
        mTabLayout_4.getTitleView(0).getPaint().setFakeBoldText(true);
        mTabLayout_4.getTitleView(1).getPaint().setFakeBoldText(true);
        mTabLayout_4.getTitleView(2).getPaint().setFakeBoldText(true);

    }

    /**
     * Creates the adapters for the icon grid (gv0) and the VIP grid (gv31) over the fragment's
     * lists. getData sets them on their grids after each load.
     */
    private void initGv() {
        gv0Adapter = new CommonAdapter<HomePageBean.DataBean.IconBean>(getActivity(), iconBeanArrayList, R.layout.item_gv0) {
            @Override
            public void convert(ViewHolder holder, final HomePageBean.DataBean.IconBean item, int position) {
                TextView tv = holder.getView(R.id.tv);
                tv.setText(item.getAd_name());
                // ad_code is passed to Glide as the image source, the same way the banner and
                // quick entries use it.
                Glide.with(getActivity()).load(item.getAd_code()).into((ImageView) holder.getView(R.id.iv));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Icon taps are routed by the displayed name, and any name not listed does
                        // nothing. "分类" casts the host to MainActivity and switches it to tab 1,
                        // so the fragment must be hosted there.
                        switch (item.getAd_name()) {
                            case "分类":
                                ((MainActivity) getActivity()).clickTab(1);
                                break;
                            case "榜单":
                                gotoActivity(Top10Activity.class);
                                break;
                            case "免费":
                                gotoActivity(FreeNovelActivity.class);
                                break;
                            case "完结":
                                gotoActivity(EndedNovelActivity.class);
                                break;
                        }
                    }
                });

            }
        };

        gv31Adapter = new CommonAdapter<HomePageBean.DataBean.VipBean>(getActivity(), vipBeanArrayList, R.layout.item_gv31) {
            @Override
            public void convert(ViewHolder holder, final HomePageBean.DataBean.VipBean item, int position) {
                TextView tv = holder.getView(R.id.tv);
                tv.setText(item.getTitle());
                // VIP covers, like all book covers here, load with 15-pixel rounded corners.
                Glide.with(getActivity()).load(item.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // VIP ids arrive as strings and are parsed to int before storing, so an id
                        // that is not numeric throws NumberFormatException. Area book ids are
                        // stored as getId returns them.
                        Hawk.put("current_bookid", Integer.parseInt(item.getId()));
                        Hawk.put("current_book_pic",  item.getCoverpic());
                        // Resets to chapter 1 before opening. The read-history tap restores the
                        // saved chapter instead.
                        Utils.chapterInt = 1;
                        Utils.getBookContent(getActivity(), 123);
                    }
                });

            }
        };
    }

    /**
     * Creates the area list adapter. Each row binds its own pair of book lists and grid adapters,
     * shows the area name, splits the books between a 3-column-style grid and a list-style grid,
     * and wires its refresh buttons.
     */
    private void initLv() {
        gvAllAdapter = new CommonAdapter<CategoryBean>(getActivity(), categoryBeanArrayList, R.layout.item_area) {
            @Override
            public void convert(ViewHolder viewHolder, final CategoryBean item, int position) {
                // Backing lists for this row's two grids. The adapters and the refresh callback
                // both capture them, so a refresh changes them in place.
                final List<BookBean> bookBeanArray32List = new ArrayList<>();
                final List<BookBean> bookBeanArray13List = new ArrayList<>();
                gv32Adapter = new CommonAdapter<BookBean>(getActivity(), bookBeanArray32List, R.layout.item_gv32) {

                    @Override
                    public void convert(ViewHolder holder, final BookBean bean, int position) {
                        TextView tv = holder.getView(R.id.tv);
                        tv.setText(bean.getTitle());
                        Glide.with(getActivity()).load(bean.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Hawk.put("current_bookid", bean.getId());
                                Hawk.put("current_book_pic",  bean.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(getActivity(), 123);
                            }
                        });

                    }
                };
                gv13Adapter = new CommonAdapter<BookBean>(getActivity(), bookBeanArray13List, R.layout.item_gv13) {

                    @Override
                    public void convert(ViewHolder holder, final BookBean bean, int position) {
                        TextView tv_title = holder.getView(R.id.tv_title);
                        tv_title.setText(bean.getTitle());
                        TextView tv_content = holder.getView(R.id.tv_content);
                        tv_content.setText(bean.getContents());
                        Glide.with(getActivity()).load(bean.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Hawk.put("current_bookid", bean.getId());
                                Hawk.put("current_book_pic",  bean.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(getActivity(), 123);
                            }
                        });

                    }
                };

                TextView tv_category = viewHolder.getView(R.id.tv_category);
                tv_category.setText(item.getName());

                // bookBeanArrayList holds the row's full set of books. bookBeanArray32 and
                // bookBeanArray13 are staging lists for the split and are then copied into the
                // backing lists.
                final List<BookBean> bookBeanArrayList = new ArrayList<>();
                final List<BookBean> bookBeanArray32 = new ArrayList<>();
                final List<BookBean> bookBeanArray13 = new ArrayList<>();

                // getData keeps only areas with more than 5 books, so a row starts with at least
                // 6. For example, 6 books all go to gv32.
                bookBeanArrayList.addAll(item.getBook());
                // Split rule for one area. With fewer than 9 books, all of them go to gv32 and
                // gv13 gets its empty adapter. Otherwise the first 9 go to gv32 and the rest
                // to gv13, so 14 books give 9 and 5, and exactly 9 books bind gv13 with an empty
                // list.
                if (bookBeanArrayList.size() < 9) {
                    ((GridView) viewHolder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                    ((GridView) viewHolder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                    bookBeanArray32List.addAll(bookBeanArrayList);
                    gv32Adapter.notifyDataSetChanged();

                } else {
                    for (int i = 0; i < bookBeanArrayList.size(); i++) {
                        if (i < 9) {
                            bookBeanArray32.add(bookBeanArrayList.get(i));
                        } else {
                            bookBeanArray13.add(bookBeanArrayList.get(i));
                        }
                    }
                    ((GridView) viewHolder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                    viewHolder.getView(R.id.gv32).setFocusable(false);
                    bookBeanArray32List.addAll(bookBeanArray32);
                    gv32Adapter.notifyDataSetChanged();

                    ((GridView) viewHolder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                    viewHolder.getView(R.id.gv13).setFocusable(false);
                    bookBeanArray13List.addAll(bookBeanArray13);
                    // The heights are set after both backing lists are filled, so they include the
                    // new items. The fewer-than-9 branch above skips this step.
                    Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv32));
                    Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv13));


                    gv13Adapter.notifyDataSetChanged();

                }

                //换一批
                View.OnClickListener getNewListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests a new batch for this row. It sends the area key that getData
                        // copied from the map key into the CategoryBean.
                        showLoading();
                        GetRequest getRequest = OkGo.get("https://api.novel-reader.example/index/get_area_data");
                        getRequest.params("area", item.getArea());
                        getRequest.execute(new StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                hideLoading();
                                Utils.log(response.body());
                                GetNewBean bean = new Gson().fromJson(response.body(), GetNewBean.class);
                                // When the code is not 1, the server message is shown and the
                                // grids keep their current books.
                                if (bean.getCode() != 1) {
                                    showToast(bean.getMsg());
                                    return;
                                }

                                // Builds fresh adapters over the same backing lists captured at
                                // bind time and sets them on this row's grids. Their item binding
                                // matches the first bind.
                                gv32Adapter = new CommonAdapter<BookBean>(getActivity(), bookBeanArray32List, R.layout.item_gv32) {

                                    @Override
                                    public void convert(ViewHolder holder, final BookBean bean, int position) {
                                        TextView tv = holder.getView(R.id.tv);
                                        tv.setText(bean.getTitle());
                                        Glide.with(getActivity()).load(bean.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Hawk.put("current_bookid", bean.getId());
                                                Hawk.put("current_book_pic",  bean.getCoverpic());
                                                Utils.chapterInt = 1;
                                                Utils.getBookContent(getActivity(), 123);
                                            }
                                        });

                                    }
                                };
                                gv13Adapter = new CommonAdapter<BookBean>(getActivity(), bookBeanArray13List, R.layout.item_gv13) {

                                    @Override
                                    public void convert(ViewHolder holder, final BookBean bean, int position) {
                                        TextView tv_title = holder.getView(R.id.tv_title);
                                        tv_title.setText(bean.getTitle());
                                        TextView tv_content = holder.getView(R.id.tv_content);
                                        tv_content.setText(bean.getContents());
                                        Glide.with(getActivity()).load(bean.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Hawk.put("current_bookid", bean.getId());
                                                Hawk.put("current_book_pic",  bean.getCoverpic());
                                                Utils.chapterInt = 1;
                                                Utils.getBookContent(getActivity(), 123);
                                            }
                                        });

                                    }
                                };

                                // Re-splits by the same rule as the first bind. For example, 12
                                // new books give 9 to gv32 and 3 to gv13, while 4 books all go to
                                // gv32 and gv13 is cleared to empty.
                                bookBeanArrayList.clear();
                                bookBeanArrayList.addAll(bean.getData());
                                if (bookBeanArrayList.size() < 9) {
                                    ((GridView) viewHolder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                                    // The backing lists still hold the previous batch, so each one
                                    // is cleared before refilling. Otherwise the new books would
                                    // be appended after the old ones.
                                    bookBeanArray32List.clear();
                                    bookBeanArray32List.addAll(bookBeanArrayList);
                                    gv32Adapter.notifyDataSetChanged();
                                    ((GridView) viewHolder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                                    bookBeanArray13List.clear();
                                    Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv13));
                                    gv13Adapter.notifyDataSetChanged();

                                } else {
                                    // The staging lists still hold the previous split, and
                                    // clearing them keeps old books from being copied again.
                                    bookBeanArray32.clear();
                                    bookBeanArray13.clear();
                                    for (int i = 0; i < bookBeanArrayList.size(); i++) {
                                        if (i < 9) {
                                            bookBeanArray32.add(bookBeanArrayList.get(i));
                                        } else {
                                            bookBeanArray13.add(bookBeanArrayList.get(i));
                                        }
                                    }
                                    ((GridView) viewHolder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                                    viewHolder.getView(R.id.gv32).setFocusable(false);
                                    bookBeanArray32List.clear();
                                    bookBeanArray32List.addAll(bookBeanArray32);
                                    gv32Adapter.notifyDataSetChanged();

                                    ((GridView) viewHolder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                                    viewHolder.getView(R.id.gv13).setFocusable(false);
                                    bookBeanArray13List.clear();
                                    bookBeanArray13List.addAll(bookBeanArray13);
                                    Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv32));
                                    Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv13));


                                    gv13Adapter.notifyDataSetChanged();

                                }

                            }

                            // On a network error only the loading indicator is hidden, and the row
                            // keeps its books.
                            @Override
                            public void onError(com.lzy.okgo.model.Response<String> response) {
                                hideLoading();
                            }
                        });


                    }
                };
                // The text and the icon share one listener, so either one refreshes the row.
                viewHolder.getView(R.id.tv_get_new).setOnClickListener(getNewListener);
                viewHolder.getView(R.id.iv_get_new).setOnClickListener(getNewListener);

            }
        };

    }

    /**
     * Shows loading, requests the current channel's page data, and on success refills every
     * section from one response. hideLoading runs before the isAdded check, so the indicator is
     * cleared even when the views are no longer updated.
     */
    private void getData() {
        showLoading();
        GetRequest getRequest = OkGo.get("https://api.novel-reader.example/index/get_channel_data");
        getRequest.params("token",  "");
        getRequest.params("channel",typeString);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                hideLoading();
                // 页面已离开（fragment 已脱离 activity）时不再更新视图
                if (!isAdded()) return;
                Utils.log(response.body());

                // Each section's list is refilled in place and the adapter is set again before
                // notifyDataSetChanged.
                homePageBean = new Gson().fromJson(response.body(), HomePageBean.class);
                iconBeanArrayList.clear();
                iconBeanArrayList.addAll(homePageBean.getData().getIcon());
                gv0.setAdapter(gv0Adapter);
                gv0Adapter.notifyDataSetChanged();


                List<String> images = new ArrayList<>();
                // The banner takes the ad_code of each banner entry and advances every 5000 ms,
                // which is 5 seconds.
                for (HomePageBean.DataBean.BannerBean bean : homePageBean.getData().getBanner()) {
                    images.add(bean.getAd_code());
                }
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                banner.setImages(images);
                //设置轮播时间
                banner.setDelayTime(5000);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The click position is reduced by 1 before indexing, so position 1 maps
                        // to the first banner entry. Only an ad_link equal to "zhibo" opens
                        // GirlsActivity, and any other link does nothing.
                        if (   homePageBean.getData().getBanner().get(position-1).getAd_link().equals("zhibo")) {
                            gotoActivity(GirlsActivity.class);
                        }
                    }
                });

                // Only areas with more than 5 books become rows: an area with 5 is dropped and one
                // with 6 is kept. Each map key is copied into the CategoryBean so the row's
                // refresh can send it. Rows follow the map's iteration order.
                Map<String,CategoryBean> map = homePageBean.getData().getArea();
                categoryBeanArrayList.clear();
                for (Map.Entry<String, CategoryBean> entry : map.entrySet()) {
                    System.out.println("key值：" + entry.getKey() + " value值：" + entry.getValue());
                    if (  entry.getValue().getBook().size() > 5) {
                        entry.getValue().setArea(entry.getKey());
                        categoryBeanArrayList.add(entry.getValue());

                    }
                }

                categoryBeanArrayList.removeAll(Collections.singleton(null));
                listView.setAdapter(gvAllAdapter);
                // The list height is computed before notifyDataSetChanged runs on the refilled
                // rows.
                Utils.setListViewHeightBasedOnChildren(listView);
                gvAllAdapter.notifyDataSetChanged();


                // Index 0 loads into the first slot and every later index loads into the second.
                // With three entries, the third image replaces the second in iv_quick12. An empty
                // list leaves both images and their visibility unchanged.
                for (int i = 0; i < homePageBean.getData().getQuick1().size(); i++) {
                    if (i == 0) {
                        Glide.with(getActivity()).load(homePageBean.getData().getQuick1().get(i).getAd_code()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(iv_quick11);
                    } else {
                        Glide.with(getActivity()).load(homePageBean.getData().getQuick1().get(i).getAd_code()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(iv_quick12);
                    }
                }
                // With one entry the second slot is hidden, which also keeps its click from
                // reaching get(1) in onViewClicked; with more it shows again.
                if (  homePageBean.getData().getQuick1().size() == 1) {
                    iv_quick12.setVisibility(View.GONE);
                } else if (homePageBean.getData().getQuick1().size() > 1) {
                    iv_quick12.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < homePageBean.getData().getQuick2().size(); i++) {
                    if (i == 0) {
                        Glide.with(getActivity()).load(homePageBean.getData().getQuick2().get(i).getAd_code()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(iv_quick21);
                    } else {
                        Glide.with(getActivity()).load(homePageBean.getData().getQuick2().get(i).getAd_code()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(iv_quick22);
                    }
                }
                // The second quick row follows the same rule as the first: one entry hides
                // iv_quick22 and more than one shows it again.
                if (  homePageBean.getData().getQuick2().size() == 1) {
                    iv_quick22.setVisibility(View.GONE);
                } else if (homePageBean.getData().getQuick2().size() > 1) {
                    iv_quick22.setVisibility(View.VISIBLE);
                }

                // VIP books are refilled in place, and gv31Adapter reads this list.
                vipBeanArrayList.clear();
                vipBeanArrayList.addAll(homePageBean.getData().getVip());

                gv31.setAdapter(gv31Adapter);
                gv31Adapter.notifyDataSetChanged();

                // Names are joined with two spaces after each one, trailing spaces included: names
                // A and B give "A  B  ".
                String manType = "";
                String womenType = "";
                for (HomePageBean.DataBean.ManTypeBean bean : homePageBean.getData().getManType()) {
                    manType += bean.getName() + "  ";
                }
                for (HomePageBean.DataBean.WomanTypeBean bean : homePageBean.getData().getWomanType()) {
                    womenType += bean.getName() + "  ";
                }
                tv_category_boy.setText(manType);
                tv_category_girl.setText(womenType);


            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                hideLoading();
            }

        });


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_home_page;
    }


    /**
     * The quick-image cases read homePageBean, so they need a successful getData first. Each one
     * puts the entry's ad_link as "nid" and a fixed title as "title" on the inherited intent
     * before calling gotoActivity. The second-slot cases read index 1.
     */
    @OnClick({R.id.tv_vip_more, R.id.iv_quick11, R.id.iv_quick12, R.id.iv_quick21, R.id.iv_quick22, R.id.rl_read_history, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_more:
                gotoActivity(VipActivity.class);

                break;
            case R.id.iv_quick11:
                intent.putExtra("nid",homePageBean.getData().getQuick1().get(0).getAd_link());
                intent.putExtra("title","热门书籍");
                gotoActivity(HotBookActivity.class);
                break;

            case R.id.iv_quick12:
                intent.putExtra("nid",homePageBean.getData().getQuick1().get(1).getAd_link());
                intent.putExtra("title","最新书籍");
                gotoActivity(HotBookActivity.class);
                break;
            case R.id.iv_quick21:
                intent.putExtra("nid",homePageBean.getData().getQuick2().get(0).getAd_link());
                intent.putExtra("title","热血小说");
                gotoActivity(HotBookActivity.class);
                break;
            case R.id.iv_quick22:
                intent.putExtra("nid",homePageBean.getData().getQuick2().get(1).getAd_link());
                intent.putExtra("title","甜美爱恋");
                gotoActivity(HotBookActivity.class);
                break;
            case R.id.rl_read_history:
                // This is null after a failed history parse, and an answer with another code holds
                // no read history, so a tap then does nothing.
                // chapterInt is taken from the saved chapter so reading resumes there, while book
                // taps elsewhere set it to 1.
                if (homePageHistoryBean!=null && homePageHistoryBean.getCode() == 1 && homePageHistoryBean.getData().getReadHistory() != null)
                {
                    homePageHistoryBean.getData().getReadHistory().getCoverpic();
                    Hawk.put("current_bookid",homePageHistoryBean.getData().getReadHistory().getBook_id());
                    Hawk.put("current_book_pic",  homePageHistoryBean.getData().getReadHistory().getCoverpic());
                    // Restores the saved chapter number into the shared Utils.chapterInt before
                    // getBookContent, so reading resumes at that chapter.
                    Utils.chapterInt = homePageHistoryBean.getData().getReadHistory().getChapter_number();
                    Utils.getBookContent(getActivity(), 123);

                }
                break;
            case R.id.ll_search:
                gotoActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The read history is reloaded 1000 ms after each resume through the inherited handler, so
        // coming back to this screen shows the latest chapter read.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getReadHistory();
            }
        },1000);
    }

    /**
     * Reloads both the history and the page data for the current channel. It does the same as a
     * tab selection, but without changing the channel or scrolling.
     */
    public void refreshData() {
        getReadHistory();
        getData();
    }
}
