/*
 * Lists book categories, each row holding two grids, and lets each row be refilled from the
 * server. getData posts to get_vip_novel_first and, when the reply code is 1, fills list with the
 * man and woman categories. gvAllAdapter renders each category through convert, which builds
 * per-row grid adapters and splits the row's books between grid gv32 and grid gv13. Two controls
 * in each row fetch a replacement set from get_vip_novel_more and re-split it into the same
 * backing lists. Tapping any book stores its id and cover in Hawk and calls Utils.getBookContent.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.BookBean;
import com.norronex.bean.CategoryBean;
import com.norronex.bean.EndedNovelBean;
import com.norronex.bean.GetNewBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Outer adapter over list with one row per category, so rows change only by editing list and
     * notifying it.
     */
    private CommonAdapter gvAllAdapter;
    /**
     * Created in initData and shared with gvAllAdapter; getData's reply clears and fills it, so it
     * must exist before that reply arrives.
     */
    private List<CategoryBean> list;
    /**
     * Holds whichever gv32 adapter convert or a refresh reply built most recently; each row's grid
     * keeps the instance that was set on it.
     */
    private CommonAdapter gv32Adapter;
    private CommonAdapter gv13Adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // The adapter is attached before the request goes out, so the reply only needs to fill
        // list and notify.
        initAdapter();
        getData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    public void initAdapter() {
        gvAllAdapter = new CommonAdapter<CategoryBean>(this, list, R.layout.item_area4) {

            // Runs for each category row being shown; every call creates new backing lists and
            // adapters, so the row's state lives in this call's locals and in the listener that
            // captures them.
            @Override
            public void convert(ViewHolder holder, CategoryBean item, int position) {

                final List<BookBean> bookBeanArray32List = new ArrayList<>();
                final List<BookBean> bookBeanArray13List = new ArrayList<>();

                gv32Adapter = new CommonAdapter<BookBean>(VipActivity.this, bookBeanArray32List, R.layout.item_gv32) {
                    @Override
                    public void convert(ViewHolder holder, final BookBean bean, int position) {
                        ((TextView) holder.getView(R.id.tv)).setText(bean.getTitle());
                        // Glide's RoundedCorners radius is in pixels, so covers get 15-pixel
                        // corners.
                        Glide.with(VipActivity.this).load(bean
                                .getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(((ImageView) holder.getView(R.id.iv)));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap stores the book's id and cover under current_bookid and
                                // current_book_pic and sets Utils.chapterInt to 1 before
                                // getBookContent is called with this activity and 123.
                                Hawk.put("current_bookid", bean.getId());
                                Hawk.put("current_book_pic", bean.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(VipActivity.this, 123);
                            }
                        });
                    }
                };

                // Binds title, contents and cover for the second grid; taps behave the same as in
                // the gv32 items.
                gv13Adapter = new CommonAdapter<BookBean>(VipActivity.this, bookBeanArray13List, R.layout.item_gv13) {
                    @Override
                    public void convert(ViewHolder holder, final BookBean bean, int position) {
                        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
                        ((TextView) holder.getView(R.id.tv_content)).setText(bean.getContents());
                        Glide.with(VipActivity.this).load(bean.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(((ImageView) holder.getView(R.id.iv)));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Hawk.put("current_bookid", bean.getId());
                                Hawk.put("current_book_pic", bean.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(VipActivity.this, 123);
                            }
                        });
                    }
                };

                ((TextView) holder.getView(R.id.tv_category)).setText(item.getName());

                final List<BookBean> bookList = new ArrayList<>();
                final List<BookBean> book32List = new ArrayList<>();
                final List<BookBean> book13List = new ArrayList<>();

                // Copied into a local list so the refresh reply can clear and refill it without
                // changing the bean's own book list.
                bookList.addAll(item.getBook());

                // The first six books fill the gv32 grid, any further ones go to gv13
                if (bookList.size() < 6) {
                    ((GridView) holder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                    ((GridView) holder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                    // With fewer than six books all of them go to gv32 and gv13 keeps its empty
                    // list; for example 4 books give a 4 and 0 split.
                    bookBeanArray32List.addAll(bookList);
                    Utils.setGridViewHeightBasedOnChildren(holder.getView(R.id.gv32));
                    Utils.setGridViewHeightBasedOnChildren(holder.getView(R.id.gv13));
                    gv32Adapter.notifyDataSetChanged();
                } else {
                    // Exactly six books land here yet give the same 6 and 0 split; 9 books send
                    // indices 0 to 5 to gv32 and indices 6 to 8, three books, to gv13.
                    for (int i = 0; i < bookList.size(); i++) {
                        if (i < 6) {
                            book32List.add(bookList.get(i));
                        } else {
                            book13List.add(bookList.get(i));
                        }
                    }

                    ((GridView) holder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                    // This is the list the adapter was built on, so adding to it and then
                    // notifying is what makes the grid show the books.
                    bookBeanArray32List.addAll(book32List);
                    gv32Adapter.notifyDataSetChanged();
                    ((GridView) holder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                    bookBeanArray13List.addAll(book13List);
                    Utils.setGridViewHeightBasedOnChildren(holder.getView(R.id.gv32));
                    Utils.setGridViewHeightBasedOnChildren(holder.getView(R.id.gv13));
                    gv13Adapter.notifyDataSetChanged();
                }

                // One listener serves both the text and icon controls of this row and captures
                // this call's holder, item and lists, so a reply refills the grids on this holder.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        // sex is 1 when the category name from the server contains 男 and 2
                        // otherwise.
                        int sex = item.getName().contains("男") ? 1 : 2;
                        OkGo.<String>get("https://api.novelapp.example/novel/get_vip_novel_more").params("sex", sex)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Loading is hidden before parsing so the early return on
                                        // a bad code still closes it.
                                        hideLoading();
                                        Utils.log(response.body());
                                        GetNewBean getNewBean = new Gson().fromJson(response.body(), GetNewBean.class);
                                        // Any code other than 1 shows the server's message and
                                        // leaves the row's grids as they were.
                                        if (getNewBean.getCode() != 1) {
                                            showToast(getNewBean.getMsg());
                                            return;
                                        }

                                        // Fresh adapters are built on the same backing lists
                                        // captured from convert and replace the activity fields
                                        // before being set on the grids.
                                        gv32Adapter = new CommonAdapter<BookBean>(VipActivity.this, bookBeanArray32List, R.layout.item_gv32) {
                                            @Override
                                            public void convert(ViewHolder holder, final BookBean bean, int position) {
                                                ((TextView) holder.getView(R.id.tv)).setText(bean.getTitle());
                                                Glide.with(VipActivity.this).load(bean
                                                        .getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(((ImageView) holder.getView(R.id.iv)));
                                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Hawk.put("current_bookid", bean.getId());
                                                        Hawk.put("current_book_pic", bean.getCoverpic());
                                                        Utils.chapterInt = 1;
                                                        Utils.getBookContent(VipActivity.this, 123);
                                                    }
                                                });
                                            }
                                        };

                                        gv13Adapter = new CommonAdapter<BookBean>(VipActivity.this, bookBeanArray13List, R.layout.item_gv13) {
                                            @Override
                                            public void convert(ViewHolder holder, final BookBean bean, int position) {
                                                ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
                                                ((TextView) holder.getView(R.id.tv_content)).setText(bean.getContents());
                                                Glide.with(VipActivity.this).load(bean.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(((ImageView) holder.getView(R.id.iv)));
                                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Hawk.put("current_bookid", bean.getId());
                                                        Hawk.put("current_book_pic", bean.getCoverpic());
                                                        Utils.chapterInt = 1;
                                                        Utils.getBookContent(VipActivity.this, 123);
                                                    }
                                                });
                                            }
                                        };

                                        // The reply replaces the row's books wholesale instead of
                                        // merging with them.
                                        bookList.clear();
                                        bookList.addAll(getNewBean.getData());
                                        if (bookList.size() < 6) {
                                            ((GridView) holder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                                            // Both backing lists are cleared before refilling so
                                            // no book from the previous split remains; a row
                                            // showing 6 and 3 that receives 4 books ends with 4 in
                                            // gv32 and none in gv13.
                                            bookBeanArray32List.clear();
                                            bookBeanArray32List.addAll(bookList);
                                            gv32Adapter.notifyDataSetChanged();
                                            ((GridView) holder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                                            bookBeanArray13List.clear();
                                            gv13Adapter.notifyDataSetChanged();
                                        } else {
                                            // These still hold the split made in convert or in an
                                            // earlier reply, so they are emptied before the new
                                            // split; for example 8 books give 6 and 2.
                                            book32List.clear();
                                            book13List.clear();
                                            for (int i = 0; i < bookList.size(); i++) {
                                                if (i < 6) {
                                                    book32List.add(bookList.get(i));
                                                } else {
                                                    book13List.add(bookList.get(i));
                                                }
                                            }
                                            ((GridView) holder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                                            bookBeanArray32List.clear();
                                            bookBeanArray32List.addAll(book32List);
                                            gv32Adapter.notifyDataSetChanged();
                                            ((GridView) holder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                                            bookBeanArray13List.clear();
                                            bookBeanArray13List.addAll(book13List);
                                            gv13Adapter.notifyDataSetChanged();
                                        }
                                        // The row's book count changed, so both grids are sized again.
                                        Utils.setGridViewHeightBasedOnChildren(holder.getView(R.id.gv32));
                                        Utils.setGridViewHeightBasedOnChildren(holder.getView(R.id.gv13));
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        // On failure only the loading indicator is closed and the
                                        // row keeps its previous books.
                                        hideLoading();
                                    }
                                });
                    }
                };
                // The text and the icon share the listener, so either control triggers the same
                // request for this row.
                holder.getView(R.id.tv_get_new).setOnClickListener(onClickListener);
                holder.getView(R.id.iv_get_new).setOnClickListener(onClickListener);
            }
        };

        lv.setAdapter(gvAllAdapter);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getData() {
        // Posts with no parameters; only the success path is handled here, so a failed request
        // leaves list as it was.
        OkGo.<String>post("https://api.novelapp.example/novel/get_vip_novel_first")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        EndedNovelBean endedNovelBean = new Gson().fromJson(response.body(), EndedNovelBean.class);
                        // With code 1 the list ends with exactly two rows, man first and woman
                        // second, replacing any earlier rows; any other code changes nothing.
                        if (endedNovelBean.getCode() == 1) {
                            list.clear();
                            list.add(endedNovelBean.getData().getMan());
                            list.add(endedNovelBean.getData().getWoman());
                            Utils.setListViewHeightBasedOnChildren(lv);
                            gvAllAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
