/*
 * Shows category sections fetched for the area id passed in as the nid extra, with each section
 * splitting its books across two grids. initData reads nid and title from the intent; initView
 * sets the title, builds the outer adapter and calls getData, which fills list with the man and
 * woman categories. Each outer row builds its own pair of grid adapters. Tapping a book saves it
 * in Hawk before opening its content, while a row's more button opens CommonMoreActivity.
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
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class HotBookActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Section list for the outer ListView; getData replaces it with exactly two entries on
     * success.
     */
    private List<CategoryBean> list;
    private String nid = "";
    private String title = "";


    @Override
    protected int setLayout() {
        return R.layout.activity_hot_book;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        nid = getIntent().getStringExtra("nid");
        title = getIntent().getStringExtra("title");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        initAdapter();
        getData();


    }

    /**
     * gv32Adapter and gv13Adapter are reassigned on every outer row bind, so they point at the
     * adapters of the row bound last.
     */
    private CommonAdapter gvAllAdapter, gv32Adapter, gv13Adapter;


    public void initAdapter() {
        // Each outer row shows one category: its name, its books split across the gv32 and gv13
        // grids, and a more button.
        gvAllAdapter = new CommonAdapter<CategoryBean>(this, list, R.layout.item_area3) {
            @Override
            public void convert(ViewHolder holder, final CategoryBean item, int i) {
                // New lists and adapters on each bind keep one section's books out of another's
                // grids when the ListView reuses a row view.
                final List<BookBean> list32 = new ArrayList<>();
                final List<BookBean> list13 = new ArrayList<>();
                gv32Adapter = new CommonAdapter<BookBean>(HotBookActivity.this, list32, R.layout.item_gv32) {
                    @Override
                    public void convert(ViewHolder holder, final BookBean item, int i) {
                        ((TextView) holder.getView(R.id.tv)).setText(item.getTitle());
                        // Covers load with 15-pixel rounded corners.
                        Glide.with(HotBookActivity.this).load(item.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The book id and cover go to Hawk, where GratuityActivity reads
                                // current_bookid, and the chapter counter is set to 1 before
                                // Utils.getBookContent is called with 123.
                                Hawk.put("current_bookid", item.getId());
                                Hawk.put("current_book_pic", item.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(HotBookActivity.this, 123);
                            }
                        });
                    }
                };
                gv13Adapter = new CommonAdapter<BookBean>(HotBookActivity.this, list13, R.layout.item_gv13) {
                    @Override
                    public void convert(ViewHolder holder, final BookBean item, int i) {
                        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
                        ((TextView) holder.getView(R.id.tv_content)).setText(item.getContents());
                        Glide.with(HotBookActivity.this).load(item.getCoverpic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into((ImageView) holder.getView(R.id.iv));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Same book selection as the gv32 grid, so a book opens the same
                                // way from either grid.
                                Hawk.put("current_bookid", item.getId());
                                Hawk.put("current_book_pic", item.getCoverpic());
                                Utils.chapterInt = 1;
                                Utils.getBookContent(HotBookActivity.this, 123);
                            }
                        });
                    }
                };
                ((TextView) holder.getView(R.id.tv_category)).setText(item.getName());

                // books copies the section's list; book32 and book13 collect the split used only
                // in the six-or-more case.
                List<BookBean> books = new ArrayList<>();
                List<BookBean> book32 = new ArrayList<>();
                List<BookBean> book13 = new ArrayList<>();

                books.addAll(item.getBook());

                // Under six books, all of them go to gv32 and gv13 gets its empty adapter. From six
                // up, indices 0–5 go to gv32 and the rest to gv13, so 10 books become 6 and 4.
                if (books.size() < 6) {
                    ((GridView) holder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                    ((GridView) holder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                    list32.addAll(books);
                    gv32Adapter.notifyDataSetChanged();
                } else {
                    for (int j = 0; j < books.size(); j++) {
                        if (j < 6) {
                            book32.add(books.get(j));
                        } else {
                            book13.add(books.get(j));
                        }
                    }
                    ((GridView) holder.getView(R.id.gv32)).setAdapter(gv32Adapter);
                    list32.addAll(book32);
                    gv32Adapter.notifyDataSetChanged();

                    ((GridView) holder.getView(R.id.gv13)).setAdapter(gv13Adapter);
                    list13.addAll(book13);
                    gv13Adapter.notifyDataSetChanged();
                }

                // One listener serves both the text and the icon of the more button; it passes the
                // activity's nid, not a per-section id, along with the section name.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.putExtra("cate_id", nid);
                        intent.putExtra("cate_name", item.getName());
                        gotoActivity(CommonMoreActivity.class);
                    }
                };
                holder.getView(R.id.tv_get_new).setOnClickListener(onClickListener);
                holder.getView(R.id.iv_get_new).setOnClickListener(onClickListener);
            }
        };

        lv.setAdapter(gvAllAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler for iv_back to this activity's
        // views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getData() {
        // Posts the area id; only a reply with code 1 touches the list, so any other parsed reply
        // leaves the sections as they were.
        OkGo.<String>post("https://api.novelreader.example/novel/get_area_first")
                .params("nid", nid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Utils.log(response.body());
                        EndedNovelBean bean = new Gson().fromJson(response.body(), EndedNovelBean.class);
                        if (bean.getCode() == 1) {
                            list.clear();
                            // The man section is always added first and the woman section second,
                            // which fixes their order on screen.
                            list.add(bean.getData().getMan());
                            list.add(bean.getData().getWoman());
                            gvAllAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }


}
