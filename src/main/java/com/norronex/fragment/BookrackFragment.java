/*
 * Shows two tabs of books for a logged-in reader: a grid of books kept on the shelf and a list of
 * reading history, each filled page by page from the server through a pull-to-refresh layout. Both
 * lists start empty in initData, the adapters are built on them in initView, and only then are
 * refresh listeners attached and a first load started, since those listeners clear the lists and
 * notify the adapters. A manage mode shows a checkbox on each grid cell, and select-all, cancel
 * and delete all work by setting visible and checked flags on the shelf beans and redrawing the
 * grid. Tapping a book in either tab stores its id and cover in Hawk before asking Utils to load
 * its content.
 */
package com.norronex.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.refactor.library.SmoothCheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.base.BaseFragment;
import com.norronex.bean.BookrackBean;
import com.norronex.bean.CommonBean;
import com.norronex.bean.ReadHistoryBean;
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
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookrackFragment extends BaseFragment {
    @BindView(R.id.tl_4)
    CommonTabLayout mTabLayout_4;
    @BindView(R.id.gv3n)
    GridView gv3n;
    @BindView(R.id.record_refreshLayout_left)
    SmartRefreshLayout recordRefreshLayoutLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.lv_record_right)
    ListView lvRecordRight;
    @BindView(R.id.record_refreshLayout_right)
    SmartRefreshLayout recordRefreshLayoutRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.tv_total_book)
    TextView tvTotalBook;
    @BindView(R.id.rl_original)
    RelativeLayout rlOriginal;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that window.
     */
    Unbinder unbinder;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles; initTab bolds title views 0 and 1, so it relies on there being these two
     * entries.
     */
    private String[] mTitles = {"我的书架", "阅读历史"};
    private CommonAdapter recordRightAdapter;
    /**
     * History rows shown by lvRecordRight; created in initData, handed to the history adapter, and
     * refilled by getDataRight.
     */
    private List<ReadHistoryBean.DataBean.ListBean> rightList;
    /**
     * Next page to request for each tab: reset to 1 on pull-to-refresh, raised before a load-more
     * request and lowered again if that request fails.
     */
    private int leftPage = 1;
    private int rightPage = 1;
    private CommonAdapter gv3nLeftAdapter;
    /**
     * Shelf rows; besides server data, each bean carries the visible and checked flags that manage
     * mode edits.
     */
    private List<BookrackBean.DataBean.ListBean> leftList;
    private static final int TO_LOGIN = 125;
    /**
     * True while the next select-all click should check every book; the second select-all click
     * and cancel both set it back to true.
     */
    private boolean isSelectAll = true;

    @Override
    protected int setLayout() {
        return R.layout.fragment_bookrack;
    }

    @Override
    protected void initData() {
        // One tab entity per title, with the same launcher icon for the selected and unselected
        // states.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        rightList = new ArrayList<>();
        leftList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // Order matters: refresh attaches listeners that clear the lists and notify both adapters,
        // so the adapters must already exist.
        initTab();
        initAdapter();
        refresh();
    }

    private void refresh() {
        // 如果未登錄
        if (Hawk.get("isLogin", 0) != 1) return;
        // Each call sets the listeners anew, and autoRefresh then triggers onRefresh, which loads
        // page 1.
        setSmartRefreshLayoutLeft();
        recordRefreshLayoutLeft.autoRefresh();
        // The history tab starts its first load 2000 ms after the shelf tab rather than alongside
        // it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSmartRefreshLayoutRight();
                recordRefreshLayoutRight.autoRefresh();
            }
        }, 2000);
    }

    @Override
    protected void initListener() {

    }

    public void initAdapter() {
        // History adapter: each row shows title, chapter name with line breaks removed, territory,
        // finish state and whether the book is on the shelf.
        recordRightAdapter = new CommonAdapter<ReadHistoryBean.DataBean.ListBean>(getActivity(), rightList, R.layout.item_lv_read_history) {

            @Override
            public void convert(ViewHolder holder, ReadHistoryBean.DataBean.ListBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_content, item.getChapter_name().replace("\n", ""));
                holder.setText(R.id.tv_territory, item.getTerritory());
                // Only a value of 1 selects the first state label; every other value, 0 included,
                // selects the second.
                if (item.getIsover() == 1) {
                    holder.setText(R.id.tv_state, "已完结");
                } else {
                    holder.setText(R.id.tv_state, "未完结");
                }

                if (item.getIs_collect() == 1) {
                    holder.setText(R.id.tv_collect, "已加入");
                    holder.getView(R.id.tv_collect).setBackground(getResources().getDrawable(R.drawable.round_corner_gradual_orange));
                } else {
                    holder.setText(R.id.tv_collect, "未加入");
                    holder.getView(R.id.tv_collect).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                }

                // 圆角图
                RoundedCorners roundedCorners = new RoundedCorners(15);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                Glide.with(getActivity()).load(item.getCoverpic()).apply(options).into((ImageView) holder.getView(R.id.iv));

                // The bin icon removes this book from the reading history on the server; only a
                // reply with code 1 also drops the row locally, using the item captured for this
                // row.
                holder.getView(R.id.iv_bin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OkGo.<String>post("https://api.reader.example/collect/del_read")
                            .params("token", (String) Hawk.get("token"))
                            .params("book_id", item.getBook_id())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Utils.log(response.body());
                                    CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                                    showToast(commonBean.getMsg());
                                    if (commonBean.getCode() == 1) {
                                        rightList.remove(item);
                                        recordRightAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                    }
                });

                // Sets Utils.chapterInt to this row's chapter number before calling
                // Utils.getBookContent, whereas shelf cells set it to 1.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Hawk.put("current_bookid", item.getBook_id());
                        Hawk.put("current_book_pic", item.getCoverpic());
                        Utils.chapterInt = item.getChapter_number();
                        Utils.getBookContent(getActivity(), 123);
                    }
                });
            }
        };
        lvRecordRight.setAdapter(recordRightAdapter);

        // Shelf grid adapter: each cell shows title, rounded cover and a checkbox whose visibility
        // and checked state come from the bean's flags.
        gv3nLeftAdapter = new CommonAdapter<BookrackBean.DataBean.ListBean>(getActivity(), leftList, R.layout.item_gv3n) {
            @Override
            public void convert(ViewHolder holder, BookrackBean.DataBean.ListBean item, int position) {
                TextView tv = holder.getView(R.id.tv);
                tv.setText(item.getTitle());
                // 圆角图
                RoundedCorners roundedCorners = new RoundedCorners(15);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                Glide.with(getActivity()).load(item.getCoverpic()).apply(options).into((ImageView) holder.getView(R.id.iv));
                ((SmoothCheckBox) holder.getView(R.id.cb))
                    .setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                            Utils.log("888888 changed");
                            // Every bean with the same book id gets the new state, so a book
                            // listed twice stays in step; these flags are what getCheckedBook
                            // later reads.
                            for (BookrackBean.DataBean.ListBean bean : leftList) {
                                if (bean.getBook_id() == item.getBook_id()) {
                                    bean.setCheck(isChecked);
                                }
                            }
                        }
                    });
                // Flags are applied on every bind, so the checkbox of a cell always matches the
                // bean it is showing now.
                if (item.isVisible()) {
                    holder.getView(R.id.cb).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.cb).setVisibility(View.GONE);
                }
                // 如果选中
                if (item.isCheck()) {
                    ((SmoothCheckBox) holder.getView(R.id.cb)).setChecked(true);
                } else {
                    ((SmoothCheckBox) holder.getView(R.id.cb)).setChecked(false);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Hawk.put("current_bookid", item.getBook_id());
                        Hawk.put("current_book_pic", item.getCoverpic());
                        Utils.chapterInt = 1;
                        Utils.getBookContent(getActivity(), 123);
                    }
                });
            }
        };
        gv3n.setAdapter(gv3nLeftAdapter);
    }

    /**
     * Refresh empties the list and redraws at once, so old rows vanish before the reply, then
     * loads page 1; load-more raises rightPage first, so after page 1 the next request is page 2.
     */
    public void setSmartRefreshLayoutRight() {
        recordRefreshLayoutRight.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                rightList.clear();
                recordRightAdapter.notifyDataSetChanged();
                rightPage = 1;
                getDataRight(refreshlayout);
            }
        });
        recordRefreshLayoutRight.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                rightPage += 1;
                recordRefreshLayoutRight.setEnableLoadMore(true);
                refreshlayout.setEnableOverScrollDrag(true);
                getDataRight(refreshlayout);
            }
        });
    }

    /**
     * Same pattern for the shelf grid, using leftList and leftPage.
     */
    public void setSmartRefreshLayoutLeft() {
        recordRefreshLayoutLeft.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                leftList.clear();
                gv3nLeftAdapter.notifyDataSetChanged();
                leftPage = 1;
                getDataLeft(refreshlayout);
            }
        });
        recordRefreshLayoutLeft.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                leftPage += 1;
                recordRefreshLayoutLeft.setEnableLoadMore(true);
                refreshlayout.setEnableOverScrollDrag(true);
                getDataLeft(refreshlayout);
            }
        });
    }

    /*** 请求数据 */
    private void getDataRight(RefreshLayout refreshlayout) {
        // Posts the token, rightPage and a page size of 30; the reply's list is appended, so pages
        // build up in the order their replies arrive.
        OkGo.<String>post("https://api.reader.example/collect/reading_log")
            .params("token", (String) Hawk.get("token"))
            .params("page", rightPage)
            .params("limit", 30)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    Utils.log(response.body());
                    ReadHistoryBean readHistoryBean = new Gson().fromJson(response.body(), ReadHistoryBean.class);
                    // Code 1 appends, code 2 marks the user as logged out in Hawk, and any other
                    // code shows a toast; in every case both the refresh and load-more states are
                    // ended, whichever one started the request.
                    if (readHistoryBean.getCode() == 1) {
                        rightList.addAll(readHistoryBean.getData().getList());
                        recordRightAdapter.notifyDataSetChanged();
                    } else if (readHistoryBean.getCode() == 2) {
                        Hawk.put("isLogin", 0);
                    } else {
                        showToast("error");
                    }
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (rightPage > 1) {
                        rightPage--;
                    }
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
            });
    }

    /*** 请求数据 */
    private void getDataLeft(RefreshLayout refreshlayout) {
        OkGo.<String>post("https://api.reader.example/collect/ajax_list")
            .params("token", (String) Hawk.get("token"))
            .params("page", leftPage)
            .params("limit", 30)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    // 页面已离开（fragment 已脱离 activity）时不再更新视图
                    if (!isAdded()) return;
                    Utils.log(response.body());
                    BookrackBean bookrackBean = new Gson().fromJson(response.body(), BookrackBean.class);
                    // No direct notify here: the grid is redrawn by tvCancel.performClick below,
                    // which also leaves manage mode, hides the delete bar and resets the
                    // select-all label.
                    if (bookrackBean.getCode() == 1) {
                        leftList.addAll(bookrackBean.getData().getList());
                        setAllVisible(false);
                        setAllCheck(false);
                        tvCancel.performClick();
                        // Set after the cancel, which shows leftList.size(): the server's total
                        // counts the pages not loaded yet too.
                        tvTotalBook.setText("共" + bookrackBean.getData().getTotal() + "本书");
                    } else if (bookrackBean.getCode() == 2) {
                        Hawk.put("isLogin", 0);
                    } else {
                        showToast("error");
                    }
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (leftPage > 1) {
                        leftPage--;
                    }
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
            });
    }

    /**
     * Gives the tab layout the entities from initData; position 0 shows the shelf pane and 1 the
     * history pane, and any other position leaves both as they are.
     */
    private void initTab() {
        // tab_4
        mTabLayout_4.setTabData(mTabEntities);
        mTabLayout_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabLayout_4.setCurrentTab(position);
                switch (position) {
                    case 0:
                        llLeft.setVisibility(View.VISIBLE);
                        llRight.setVisibility(View.GONE);
                        break;
                    case 1:
                        llLeft.setVisibility(View.GONE);
                        llRight.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTabLayout_4.getTitleView(0).getPaint().setFakeBoldText(true);
        mTabLayout_4.getTitleView(1).getPaint().setFakeBoldText(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class; each of them is null
        // until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and the click listeners; a second unbind throws, so this must
        // pair with the bind in onCreateView.
        unbinder.unbind();
    }

    /**
     * Manage shows the checkboxes and the delete bar; select-all flips between checking and
     * unchecking every book, with isSelectAll and the label tracking which comes next; cancel
     * restores the normal bar, clears all flags and shows the loaded book count.
     */
    @OnClick({R.id.tv_manage, R.id.tv_select_all, R.id.tv_cancel, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manage:
                rlOriginal.setVisibility(View.GONE);
                rlDelete.setVisibility(View.VISIBLE);
                setAllVisible(true);
                gv3nLeftAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_select_all:
                if (isSelectAll) {
                    tvSelectAll.setText("全不选");
                    isSelectAll = false;
                    setAllCheck(true);
                    gv3nLeftAdapter.notifyDataSetChanged();
                } else {
                    tvSelectAll.setText("全选");
                    isSelectAll = true;
                    setAllCheck(false);
                    gv3nLeftAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_cancel:
                rlOriginal.setVisibility(View.VISIBLE);
                rlDelete.setVisibility(View.GONE);
                setAllVisible(false);
                setAllCheck(false);
                tvSelectAll.setText("全选");
                isSelectAll = true;
                gv3nLeftAdapter.notifyDataSetChanged();
                // Counts only the books loaded so far; after a successful delete, this is the
                // number left locally.
                tvTotalBook.setText("共" + leftList.size() + "本书");
                break;
            case R.id.tv_delete:
                deleteBookInBookrack();
                break;
            default:
                break;
        }
    }

    /*** 从书架删除勾选的书 */
    private void deleteBookInBookrack() {
        // The id string is built first, but an empty list and a list with nothing checked both
        // stop here with the same toast.
        String bookId = getCheckedBook();
        if (leftList.size() == 0) {
            showToast("不能删除，请选择至少一本书");
            return;
        }
        if (TextUtils.isEmpty(bookId)) {
            showToast("不能删除，请选择至少一本书");
            return;
        }
        // Drops the trailing comma: checking ids 3 then 7 gives "7,3," and then "7,3".
        bookId = bookId.substring(0, bookId.length() - 1);
        OkGo.<String>post("https://api.reader.example/collect/del_collect")
            .params("token", (String) Hawk.get("token"))
            .params("ids", bookId)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A reply that arrives after the fragment has left its activity is ignored.
                    if (!isAdded()) return;
                    Utils.log(response.body());
                    CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                    showToast(commonBean.getMsg());
                    if (commonBean.getCode() == 1) {
                        // 在leftList中删除已经选中的bookId
                        Iterator<BookrackBean.DataBean.ListBean> it = leftList.iterator();
                        while (it.hasNext()) {
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException a removal inside a for-each loop
                            // would raise.
                            if (it.next().isCheck()) {
                                it.remove();
                            }
                        }
                        // The cancel click leaves manage mode, redraws the grid and shows the
                        // reduced count.
                        tvCancel.performClick();
                    }
                }
            });
    }


    /*** 获取勾选的书籍 */
    private String getCheckedBook() {
        // Each checked id goes in front with a trailing comma, so the order is the reverse of
        // leftList; an empty string means nothing is checked.
        String bookId = "";
        for (BookrackBean.DataBean.ListBean bean : leftList) {
            if (bean.isCheck()) {
                bookId = bean.getBook_id() + "," + bookId;
            }
        }
        return bookId;
    }

    /**
     * Sets the checkbox visibility flag on every loaded shelf bean; callers must notify the grid
     * adapter before the change shows.
     */
    private void setAllVisible(Boolean bvisible) {
        for (BookrackBean.DataBean.ListBean bean : leftList) {
            bean.setVisible(bvisible);
        }
    }

    /**
     * Sets the checked flag on every loaded shelf bean, which decides what getCheckedBook returns.
     */
    private void setAllCheck(Boolean bcheck) {
        for (BookrackBean.DataBean.ListBean bean : leftList) {
            bean.setCheck(bcheck);
        }
    }

    /*** 更新右侧阅读历史和左侧书籍 */
    public void refreshData() {
        // Reruns the login check and both tab loads, so it does nothing while isLogin is not 1.
        refresh();
    }
}
