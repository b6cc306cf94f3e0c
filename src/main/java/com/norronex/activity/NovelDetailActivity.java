/*
 * Shows a novel's detail page and lets the user reload it, open chapters, like comments and add
 * the book to the shelf. The book is the id stored under "current_bookid" in Hawk. initView builds
 * every adapter over lists created in initData, then getData sends three independent requests:
 * book info, shelf state and a dynamic feed of tips and comments. Each response updates its own
 * views and refills its list in place, in whatever order the responses arrive. Taps that open a
 * book set Utils.chapterInt before calling Utils.getBookContent, and screens started with request
 * code 55 trigger a full reload when they return.
 */
package com.norronex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.BookBean;
import com.norronex.bean.CategoryBean;
import com.norronex.bean.CommentDetailBean;
import com.norronex.bean.CommonBean;
import com.norronex.bean.DynamicBean;
import com.norronex.bean.LikeBean;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.NovelDetailBean;
import com.norronex.util.Utils;
import com.norronex.view.ScrollGridView;
import com.norronex.view.ScrollListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

//小说详情
public class NovelDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_new_content)
    TextView tvNewContent;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.tv_iwant1)
    TextView tvIwant1;
    @BindView(R.id.tv_iwant2)
    TextView tvIwant2;
    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.gv31)
    ScrollGridView gv31;
    @BindView(R.id.gv1_10)
    ScrollGridView gv110;
    /**
     * Tip entries from the dynamic response, shown in gv31; getData clears and refills this same
     * instance so gv31Adapter keeps seeing it.
     */
    private List<DynamicBean.DataBean.GraInfoBean> gv31List;
    /**
     * Chapter rows from the book info response, shown in gv110; refilled in place like gv31List.
     */
    private List<NovelDetailBean.DataBean.BookListBean> gv110List;
    private CommonAdapter gv31Adapter;
    private CommonAdapter gv110Adapter;
    @BindView(R.id.btn_all_chapter)
    Button btnAllChapter;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_new_content_time)
    TextView tvNewContentTime;
    @BindView(R.id.lv)
    ScrollListView lv;
    private CommonAdapter gvAllAdapter;
    @BindView(R.id.lv_record)
    ScrollListView lv_record;
    private List<CommentDetailBean.DataBean.ListBean> commentList;
    private CommonAdapter recordAdapter;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.tv_all_coin1)
    TextView tvAllCoin1;
    @BindView(R.id.tv_all_coin2)
    TextView tvAllCoin2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * These three fields are reassigned each time a list row is bound, so each holds the adapter
     * built most recently, not one per row.
     */
    private CommonAdapter sonAdapter;
    private CommonAdapter gv32Adapter;
    private CommonAdapter gv13Adapter;
    /**
     * Category rows for the guess list in lv; after a successful book info load it holds exactly
     * one row.
     */
    private List<CategoryBean> list;
    /**
     * Set to true by onNewIntent and reset to false when a book in the six-book guess grid is
     * tapped.
     */
    private boolean onNewIntentTag = false;
    /**
     * This page's own book id, copied from Hawk in getData and written back in onResume.
     */
    private int current_bookid;
    /**
     * Chapter number of the newest chapter from the book info response; stays 0 until that
     * response succeeds.
     */
    private int newChapter = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_novel_detail;
    }

    @Override
    protected void initData() {
        // initAdapter hands these lists to adapters, and later code only clears and refills them,
        // so they must exist before initAdapter runs and must never be replaced.
        commentList = new ArrayList<>();
        list = new ArrayList<>();
        gv110List = new ArrayList<>();
        gv31List = new ArrayList<>();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Adapters are built before getData so the response callbacks always have an adapter to
        // notify.
        initAdapter();
        getData();
    }

    public void initAdapter() {
        // Each tip cell shows the tipper's mobile, the amount turned into text by concatenating an
        // empty string, and a circle-cropped avatar with a default placeholder.
        gv31Adapter = new CommonAdapter<DynamicBean.DataBean.GraInfoBean>(this, gv31List, R.layout.item_gv31x) {
            @Override
            public void convert(ViewHolder holder, DynamicBean.DataBean.GraInfoBean item, int position) {
                TextView tv1 = holder.getView(R.id.tv);
                tv1.setText(item.getMobile());
                TextView tv2 = holder.getView(R.id.tv_value);
                tv2.setText(item.getMoney() + "");
                Glide.with(NovelDetailActivity.this).load(item.getHeadimg()).placeholder(R.mipmap.default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.iv));
            }
        };
        gv31.setAdapter(gv31Adapter);

        // Each chapter cell shows the chapter name and opens that chapter when tapped.
        gv110Adapter = new CommonAdapter<NovelDetailBean.DataBean.BookListBean>(this, gv110List, R.layout.item_lv_chaptera) {
            @Override
            public void convert(ViewHolder holder, NovelDetailBean.DataBean.BookListBean item, int position) {
                holder.setText(R.id.tv_title, item.getChapter_name());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chapter is passed through the static Utils.chapterInt, so it must be
                        // set before Utils.getBookContent is called; every read entry here follows
                        // this order.
                        Utils.chapterInt = item.getChapter_number();
                        Utils.getBookContent(NovelDetailActivity.this, 123);
                    }
                });
            }
        };
        gv110.setAdapter(gv110Adapter);

        //猜你喜欢gv
        gvAllAdapter = new CommonAdapter<CategoryBean>(this, list, R.layout.item_area) {
            // Binds one guess row: a title, a grid of up to six cover cards and a second grid for
            // the rest, plus a refresh control that refetches the books for this row.
            @Override
            public void convert(ViewHolder viewHolder, CategoryBean item, int position) {
                // Fresh backing lists for each bind, so two rows never share grid data.
                List<BookBean> bookBeanArray32List = new ArrayList<>();
                List<BookBean> bookBeanArray13List = new ArrayList<>();

                // Six-book grid cards show title and rounded cover.
                gv32Adapter = new CommonAdapter<BookBean>(NovelDetailActivity.this, bookBeanArray32List, R.layout.item_gv32) {
                    @Override
                    public void convert(ViewHolder holder, BookBean item, int position) {
                        ((TextView) holder.getView(R.id.tv)).setText(item.getTitle());
                        Glide.with(NovelDetailActivity.this).load(item.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tapped guess book becomes the current book in Hawk, along with
                                // its cover, and reading starts at chapter 1. This grid passes 234
                                // where the other book taps pass 123.
                                onNewIntentTag = false;
                                Hawk.put("current_bookid", item.getId());
                                Hawk.put("current_book_pic", item.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(NovelDetailActivity.this, 234);
                            }
                        });
                    }
                };

                // Overflow grid cards also show the book's contents text under the title.
                gv13Adapter = new CommonAdapter<BookBean>(NovelDetailActivity.this, bookBeanArray13List, R.layout.item_gv13) {
                    @Override
                    public void convert(ViewHolder holder, BookBean item, int position) {
                        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                        ((TextView) holder.getView(R.id.tv_content)).setText(item.getContents());
                        Glide.with(NovelDetailActivity.this).load(item.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Hawk.put("current_bookid", item.getId());
                                Hawk.put("current_book_pic", item.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(NovelDetailActivity.this, 123);
                            }
                        });
                    }
                };

                ((TextView) viewHolder.getView(R.id.tv_category)).setText(item.getName());
                // bookList, book32List and book13List are captured by the refresh listener below
                // and reused when a new list arrives.
                List<BookBean> bookList = new ArrayList<>();
                List<BookBean> book32List = new ArrayList<>();
                List<BookBean> book13List = new ArrayList<>();
                bookList.addAll(item.getBook());
                // With fewer than six books everything goes into the six-book grid and gv13 is not
                // touched; for example, 4 books fill gv32 with 4 cards.
                if (bookList.size() < 6) {//少于6个
                    ((GridView) viewHolder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                    bookBeanArray32List.addAll(bookList);
                    gv32Adapter.notifyDataSetChanged();
                } else {
                    // Split by index: with 8 books, indices 0 to 5 go to book32List (6 books) and
                    // indices 6 and 7 go to book13List (2 books).
                    for (int i = 0; i < bookList.size(); i++) {
                        if (i < 6) {
                            book32List.add(bookList.get(i));
                        } else {
                            book13List.add(bookList.get(i));
                        }
                    }
                    ((GridView) viewHolder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                    bookBeanArray32List.addAll(book32List);
                    gv32Adapter.notifyDataSetChanged();
                    ((GridView) viewHolder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                    // The overflow grid gets its data but is hidden on the first fill.
                    viewHolder.getView(R.id.gv13).setVisibility(View.GONE);
                    bookBeanArray13List.addAll(book13List);
                    // Grid heights are recomputed from their children after the backing lists are
                    // filled, so the new item counts are measured.
                    Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv32));
                    Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv13));
                    gv13Adapter.notifyDataSetChanged();
                }

                // Tapping either the text or the icon fetches a new guess list for this category's
                // area. It reuses bookList, book32List and book13List from this convert call and
                // applies the same split rule of six as the first fill.
                View.OnClickListener getNewClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading indicator is hidden only in onSuccess.
                        showLoading();
                        OkGo.<String>get("https://api.novel.example/novel/guess")//
                                .params("area", item.getArea())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        hideLoading();
                                        Utils.log(response.body());
                                        // The response is read as a LikeBean and then reshaped
                                        // into BookBean rows, like the book info response in
                                        // getData.
                                        LikeBean likeBean = new Gson().fromJson(response.body(), LikeBean.class);
                                        // New adapters are built over the same per-row backing
                                        // lists, so the refill below only has to change those
                                        // lists.
                                        gv32Adapter = new CommonAdapter<BookBean>(NovelDetailActivity.this, bookBeanArray32List, R.layout.item_gv32) {
                                            @Override
                                            public void convert(ViewHolder holder, BookBean item, int position) {
                                                ((TextView) holder.getView(R.id.tv)).setText(item.getTitle());
                                                Glide.with(NovelDetailActivity.this).load(item.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Hawk.put("current_bookid", item.getId());
                                                        Hawk.put("current_book_pic", item.getCoverpic());
                                                        Utils.chapterInt = 1;
                                                        Utils.getBookContent(NovelDetailActivity.this, 123);
                                                    }
                                                });
                                            }
                                        };
                                        gv13Adapter = new CommonAdapter<BookBean>(NovelDetailActivity.this, bookBeanArray13List, R.layout.item_gv13) {
                                            @Override
                                            public void convert(ViewHolder holder, BookBean item, int position) {
                                                ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                                                ((TextView) holder.getView(R.id.tv_content)).setText(item.getContents());
                                                Glide.with(NovelDetailActivity.this).load(item.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Hawk.put("current_bookid", item.getId());
                                                        Hawk.put("current_book_pic", item.getCoverpic());
                                                        Utils.chapterInt = 1;
                                                        Utils.getBookContent(NovelDetailActivity.this, 123);
                                                    }
                                                });
                                            }
                                        };

                                        // bookList is emptied and rebuilt from the new like list,
                                        // keeping only title, cover and id for each book.
                                        bookList.clear();
                                        CategoryBean categoryBean = new CategoryBean();
                                        categoryBean.setName("猜你喜欢");
                                        for (LikeBean.DataBean.LikeListBean likeBook : likeBean.getData().getLikeList()) {
                                            BookBean bookBean = new BookBean();
                                            bookBean.setTitle(likeBook.getTitle());
                                            bookBean.setCoverpic(likeBook.getCoverpic());
                                            bookBean.setId(likeBook.getId());
                                            bookList.add(bookBean);
                                        }
                                        // A copy is stored, so clearing bookList on a later
                                        // refresh does not empty the category's book list.
                                        categoryBean.setBook(new ArrayList<>(bookList));
                                        // Replacing the entry at this row's position makes a later
                                        // rebind of the row show the refreshed books instead of
                                        // the first set.
                                        NovelDetailActivity.this.list.set(position, categoryBean);

                                        // Same split rule of six as the first fill; each target
                                        // list is cleared first so old books do not stay behind.
                                        if (bookList.size() < 6) {//少于6个
                                            ((GridView) viewHolder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                                            bookBeanArray32List.clear();
                                            bookBeanArray32List.addAll(bookList);
                                            gv32Adapter.notifyDataSetChanged();
                                        } else {
                                            book32List.clear();
                                            book13List.clear();
                                            for (int i = 0; i < bookList.size(); i++) {
                                                if (i < 6) {
                                                    book32List.add(bookList.get(i));
                                                } else {
                                                    book13List.add(bookList.get(i));
                                                }
                                            }
                                            ((GridView) viewHolder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                                            // Both grids are made non-focusable after the refill.
                                            viewHolder.getView(R.id.gv32).setFocusable(false);
                                            bookBeanArray32List.clear();
                                            bookBeanArray32List.addAll(book32List);
                                            gv32Adapter.notifyDataSetChanged();

                                            ((GridView) viewHolder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                                            viewHolder.getView(R.id.gv13).setFocusable(false);
                                            bookBeanArray13List.clear();
                                            bookBeanArray13List.addAll(book13List);
                                            Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv32));
                                            Utils.setGridViewHeightBasedOnChildren(viewHolder.getView(R.id.gv13));
                                            gv13Adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                };
                // The text and the icon share one listener, so both trigger the same refresh.
                viewHolder.getView(R.id.tv_get_new).setOnClickListener(getNewClickListener);
                viewHolder.getView(R.id.iv_get_new).setOnClickListener(getNewClickListener);
            }
        };

        lv.setAdapter(gvAllAdapter);


        // Binds one comment: avatar, mobile, like count, content, elapsed time and reply count,
        // plus like toggling and a nested list of replies.
        recordAdapter = new CommonAdapter<CommentDetailBean.DataBean.ListBean>(this, commentList, R.layout.item_lv_comment_detail) {
            @Override
            public void convert(ViewHolder holder, CommentDetailBean.DataBean.ListBean item, int position) {
                Glide.with(NovelDetailActivity.this).load(item.getHeadimg()).placeholder(R.mipmap.default_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_tel, item.getMobile());
                holder.setText(R.id.tv_zan, item.getTotal_likes() + "");
                holder.setText(R.id.tv_content, item.getContent() + "");
                // create_time is parsed as seconds. With create_time "1000" and a current time of
                // 1060 seconds, 60 is passed to Utils.parseTimeSeconds and the suffix is appended
                // to the result. A non-numeric value makes parseLong throw.
                Long createTime = Long.parseLong(item.getCreate_time());
                holder.setText(R.id.tv_time, Utils.parseTimeSeconds((int) (Long.valueOf(System.currentTimeMillis() / 1000) - createTime)) + "前");
                holder.setText(R.id.tv_reply, "回复（" + item.getReplay_total() + "）");

                //点赞icon
                if (item.getIs_like() == 1) {
                    // A filled thumb icon is shown when is_like is 1, and an outline icon for any
                    // other value.
                    Glide.with(NovelDetailActivity.this).load(R.mipmap.toolbar_icon_good_pre).into((ImageView) holder.getView(R.id.iv_zan));
                } else {
                    Glide.with(NovelDetailActivity.this).load(R.mipmap.toolbar_icon_good_nor).into((ImageView) holder.getView(R.id.iv_zan));
                }

                //回复
                holder.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment id goes to ReplyActivity under request code 55, so returning
                        // from it reloads the whole page through onActivityResult.
                        intent.putExtra("content_id", item.getId());
                        intent.setClass(NovelDetailActivity.this, ReplyActivity.class);
                        startActivityForResult(intent, 55);
                    }
                });

                // The like request flips the comment's local state only when the server answers
                // with code 1. The message is shown as a toast either way.
                holder.getView(R.id.iv_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点赞
                        OkGo.<String>post("https://api.novel.example/novel/add_like")//
                                .params("comments_id", item.getId())
                                .params("token", (String) Hawk.get("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        Utils.log(response.body());
                                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                                        showToast(bean.getMsg());
                                        if (bean.getCode() == 1) {
                                            // Toggles is_like and adjusts the count to match. For
                                            // example, liked with 5 likes becomes unliked with 4,
                                            // and unliked with 5 becomes liked with 6. The list is
                                            // then redrawn from the changed item.
                                            item.setIs_like(item.getIs_like() == 1 ? 0 : 1);
                                            if (item.getIs_like() == 1) {
                                                item.setTotal_likes(item.getTotal_likes() + 1);
                                            } else {
                                                item.setTotal_likes(item.getTotal_likes() - 1);
                                            }
                                            recordAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                });

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                //子评论
                List<CommentDetailBean.DataBean.ListBean.SonsBean> sonList = new ArrayList<>();
                // Each comment row gets its own reply list and adapter.
                sonAdapter = new CommonAdapter<CommentDetailBean.DataBean.ListBean.SonsBean>(NovelDetailActivity.this, sonList, R.layout.item_lv_son) {
                    @Override
                    public void convert(ViewHolder holder, CommentDetailBean.DataBean.ListBean.SonsBean item, int position) {
                        ((TextView) holder.getView(R.id.tv)).setText(item.getMobile() + "：" + item.getContent());
                    }
                };

                // Replies are shown only when replay_total is above 0; the replies themselves come
                // from getSons.
                if (item.getReplay_total() > 0) {
                    ((GridView) holder.getView(R.id.gvson)).setAdapter(sonAdapter);
                    holder.getView(R.id.gvson).setVisibility(View.VISIBLE);
                    // The reply list is cleared before being filled, and the grid height is then
                    // measured from its children.
                    sonList.clear();
                    sonList.addAll(item.getSons());
                    Utils.setGridViewHeightBasedOnChildren(holder.getView(R.id.gvson));
                    sonAdapter.notifyDataSetChanged();
                } else {
                    holder.getView(R.id.gvson).setVisibility(View.GONE);
                    sonList.clear();
                }
            }
        };
        lv_record.setAdapter(recordAdapter);
    }

    private void getData() {

        // The stored id is unboxed to int, so "current_bookid" must be set before this page loads.
        // Casting a missing value and unboxing it throws NullPointerException. The value is kept
        // so that a return to this page makes its book the current one again.
        current_bookid = (Integer) Hawk.get("current_bookid");

        // The three requests below do not depend on each other and each reads the book id from
        // Hawk again. Their responses can arrive in any order, and each updates separate views.
        OkGo.<String>get("https://api.novel.example/novel/novel_info")//
                .params("token", (String) Hawk.get("token"))
                .params("book_id", (Integer) Hawk.get("current_bookid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        NovelDetailBean bean = new Gson().fromJson(response.body(), NovelDetailBean.class);
                        // Views change only when code is 1; any other code leaves the page as it
                        // was.
                        if (bean.getCode() == 1) {
                            tvTitle.setText(bean.getData().getBookInfo().getTitle());
                            // Both tags are hidden first, so a book with fewer territories leaves
                            // the unused tags hidden.
                            tvTag1.setVisibility(View.GONE);
                            tvTag2.setVisibility(View.GONE);

                            // Only the first two territories are shown. With three, tag 1 and tag
                            // 2 get names 0 and 1 and the third is ignored; with none, both tags
                            // stay hidden.
                            int index = 0;
                            for (NovelDetailBean.DataBean.BookInfoBean.TerritoryBean territory : bean.getData().getBookInfo().getTerritory()) {
                                switch (index) {
                                    case 0:
                                        tvTag1.setText(territory.getAttribute_name());
                                        tvTag1.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        tvTag2.setText(territory.getAttribute_name());
                                        tvTag2.setVisibility(View.VISIBLE);
                                        break;
                                }
                                index++;
                            }

                            tvContent.setText(bean.getData().getBookInfo().getContents());
                            // Grade is shown as the number followed by a score suffix.
                            tvGrade.setText(bean.getData().getBookInfo().getGrade() + "分");
                            Glide.with(NovelDetailActivity.this).load(bean.getData().getBookInfo().getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(iv);
                            tvNewContent.setText(bean.getData().getNewInfo().getChapter_name());
                            tvNewContentTime.setText(bean.getData().getNewInfo().getCreate_time());
                            // Saved for the newest-chapter entry, which opens this number.
                            newChapter = bean.getData().getNewInfo().getChapter_number();

                            // Clear then add, so a reload replaces the chapters instead of
                            // appending them.
                            gv110List.clear();
                            gv110List.addAll(bean.getData().getBookList());
                            gv110Adapter.notifyDataSetChanged();


                            //猜你喜欢
                            CategoryBean categoryBean = new CategoryBean();
                            categoryBean.setName("猜你喜欢");
                            // This local list shadows the field of the same name, which is why the
                            // field is reached through NovelDetailActivity.this.list below.
                            List<BookBean> list = new ArrayList<>();
                            for (NovelDetailBean.DataBean.LikeListBean likeBook : bean.getData().getLikeList()) {
                                BookBean bookBean = new BookBean();
                                bookBean.setTitle(likeBook.getTitle());
                                bookBean.setCoverpic(likeBook.getCoverpic());
                                bookBean.setId(likeBook.getId());
                                list.add(bookBean);
                            }
                            categoryBean.setBook(list);
                            // The field is reset to exactly this one category row, so reloads
                            // never stack guess rows.
                            NovelDetailActivity.this.list.clear();
                            NovelDetailActivity.this.list.add(categoryBean);
                            gvAllAdapter.notifyDataSetChanged();
                        }
                    }
                });

        //按钮状态
        OkGo.<String>get("https://api.novel.example/novel/get_collection")//
                .params("token", (String) Hawk.get("token"))
                .params("bookid", (Integer) Hawk.get("current_bookid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Code 1 means the book is already on the shelf, so the add button is
                        // relabeled and stops taking clicks; other codes leave it as it was.
                        if (bean.getCode() == 1) {
                            btnAdd.setText("已加入书架");
                            btnAdd.setClickable(false);
                        }
                    }
                });

        //动态
        OkGo.<String>post("https://api.novel.example/novel/novel_info_dynamic")//
                .params("token", (String) Hawk.get("token"))
                .params("book_id", (Integer) Hawk.get("current_bookid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        DynamicBean bean = new Gson().fromJson(response.body(), DynamicBean.class);
                        // Totals for tips and comments are written into the two header labels.
                        if (bean.getCode() == 1) {
                            tvAllCoin1.setText("（收到打赏" + bean.getData().getGraTotal() + "币）");
                            tvAllCoin2.setText("（" + bean.getData().getComments().getTotal() + "条评论）");

                            // With a tip total of 0, the "more" link cannot be clicked, shows the
                            // empty text and shows iv1. Any other total makes it clickable again
                            // and hides iv1, which matters on reloads.
                            if (bean.getData().getGraTotal() == 0) {
                                tvMore1.setClickable(false);
                                tvMore1.setText("暂无打赏");
                                iv1.setVisibility(View.VISIBLE);
                            } else {
                                tvMore1.setClickable(true);
                                tvMore1.setText("更多打赏>");
                                iv1.setVisibility(View.GONE);
                            }

                            if (bean.getData().getComments().getTotal() == 0) {
                                tvMore2.setClickable(false);
                                tvMore2.setText("暂无评论");
                                iv2.setVisibility(View.VISIBLE);
                            } else {
                                tvMore2.setClickable(true);
                                tvMore2.setText("更多评论>");
                                iv2.setVisibility(View.GONE);
                            }

                            //打赏gv
                            gv31List.clear();
                            // Tip grid and comment list are refilled in place from the same
                            // response.
                            gv31List.addAll(bean.getData().getGraInfo());
                            gv31Adapter.notifyDataSetChanged();

                            //评论
                            commentList.clear();
                            // Comments replace the old list, and each row is bound again with
                            // fresh reply data.
                            commentList.addAll(bean.getData().getComments().getList());
                            recordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after the base class's onCreate returns; until then every BindView field
        // is null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_more2, R.id.tv_iwant1, R.id.tv_iwant2, R.id.tv_more1, R.id.ll_new, R.id.iv_back, R.id.btn_all_chapter, R.id.btn_add, R.id.btn_read})
    public void onViewClicked(View view) {
        // Screens opened with code 55 reload the page when they come back.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                // The book is added only after the second action, the confirm, is chosen. The
                // dialog cannot be dismissed by back press or by an outside touch.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("")
                        .setMessage("喜欢就加入书架吧？")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                add();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            case R.id.btn_read:
                // Reading from the start always begins at chapter 1.
                Utils.chapterInt = 1;
                Utils.getBookContent(this, 123);
                break;
            case R.id.btn_all_chapter:
                gotoActivityForResult(ChapterActivity.class, 55);
                break;
            case R.id.ll_new:
                // Opens the newest chapter; before the book info loads, newChapter is still 0.
                Utils.chapterInt = newChapter;
                Utils.getBookContent(this, 123);
                break;
            case R.id.tv_more1:
                gotoActivityForResult(GratuityActivity.class, 55);
                break;
            case R.id.tv_more2:
                gotoActivityForResult(CommentDetailActivity.class, 55);
                break;
            case R.id.tv_iwant1:
                gotoActivityForResult(SignResult2Activity.class, 55);
                break;
            case R.id.tv_iwant2:
                gotoActivityForResult(CommentActivity.class, 55);
                break;
        }
    }

    private void add() {
        // On code 1 the add button gets the same shelf label and disabled state as the status
        // check in getData; the message is shown either way.
        OkGo.<String>post("https://api.novel.example/collect/add_collect")//
                .params("book_id", (Integer) Hawk.get("current_bookid"))
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        if (bean.getCode() == 1) {
                            btnAdd.setText("已加入书架");
                            btnAdd.setClickable(false);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.log("oo oo oo onResume");
        // Each resume returns the page to the top.
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
        // A book tapped here (a guess, a category row) became the current one; back here, the
        // page's own book is again.
        Hawk.put("current_bookid", current_bookid);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Utils.log("oo oo oo onNewIntent");
        super.onNewIntent(intent);
        // A new intent reloads the page unless it carries tag "1" and Hawk's current book still
        // equals this page's book.
        onNewIntentTag = true;
        String data = intent.getStringExtra("tag");
        // Hawk.get returns an Object, so equals compares it with current_bookid boxed to Integer.
        // A match means the same book is being reopened.
        if (data != null && data.equals("1") && Hawk.get("current_bookid").equals(current_bookid)) {
            //重阅，不用再次请求
        } else {
            getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 55 reloads, whatever resultCode is; for example, coming back
        // from the comment screen refreshes the comment count.
        if (requestCode == 55) {
            getData();
        }
    }

    /**
     * Event bus messages are received here and ignored.
     */
    @Override
    protected void getEventBusData(MessageEvent messageEvent) {
    }
}
