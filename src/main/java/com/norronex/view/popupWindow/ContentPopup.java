/*
 * Shows a book's chapter list in a popup, loading it page by page over HTTP and putting each
 * chapter name in a ListView row; tapping a row reports that chapter's number. The constructor
 * builds the adapter over the shared list and then wires the pull-to-refresh callbacks, which
 * clear or extend that list and call getData. Both the request callbacks and the adapter use the
 * same list and page counter. The bound views and mConvertView must be ready once the superclass
 * constructor returns, because the constructor uses them right away.
 */
package com.norronex.view.popupWindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norronex.R;
import com.eltetec.txtreaderlib.bean.ChapterBean;
import com.norronex.model.Book;
import com.norronex.util.Utils;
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

public class ContentPopup extends BasePopupWindow {

    private OnContentSelectedListener mListener;

    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.lv_record)
    ListView lv_record;
    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout record_refreshLayout;

    private Book mBook;

    private LinearLayout mLinearLayout;
    private RecyclerView mRecyclerView;
    private List<ChapterBean.DataBean> list;
    /**
     * Page number sent with each request: refresh sets it back to 1, load-more adds one, and a
     * failed load-more takes one off, so after pages 1 and 2 a failed request for page 3 leaves it
     * at 2.
     */
    private int page=1;
    private CommonAdapter recordAdapter;
    public interface OnContentSelectedListener {
        void OnContentClicked(int chapter);
    }

    public ContentPopup(Context context, Book book) {
        super(context);

        mBook = book;

        mLinearLayout = mConvertView.findViewById(R.id.pop_content_linear_layout);
        mRecyclerView = mConvertView.findViewById(R.id.pop_contents_recycle_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        list=new ArrayList<>();
        // Runs before the refresh listeners are set and autoRefresh is called, because those
        // callbacks call notifyDataSetChanged on recordAdapter.
        initAdapter(context);
        setSmartRefreshLayout();
        // Starts the refresh listener, so the first page is fetched as soon as the popup is built.
        record_refreshLayout.autoRefresh();
    }

    @Override
    protected View createConvertView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_content_layout, null);
        ButterKnife.bind(this,view);
        return view;
    }

    public void setOnContentClicked(OnContentSelectedListener listener) {
        mListener = listener;
    }

    public void setSmartRefreshLayout(){
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the rows and notifies the adapter before the request, so a refresh never
                // shows old chapters under the new ones.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page=1;
                getData(refreshLayout);
            }
        });
        //上拉加载
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page= page + 1;
                // Load-more and over-scroll drag are switched on again each time, so paging can
                // continue after the previous load.
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);
                getData(refreshLayout);
            }
        });
    }
    private void getData(RefreshLayout refreshLayout){
        // The book id comes from Hawk under "current_bookid", not from mBook, and the value is
        // cast to Integer. Each page asks for up to 1000 chapters.
        OkGo.<String>get("https://api.reader.example/novel/get_chapter_data").params("bookid",(Integer)Hawk.get("current_bookid")).
                params("page",page).params("order","ase").params("limit",1000).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Utils.log(response.body());
                ChapterBean bean=new Gson().fromJson(response.body(),ChapterBean.class);
                // New chapters are added to the end of the list. Both finish calls run whether a
                // refresh or a load-more made the request, so either indicator stops.
                list.addAll(bean.getData());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Colours the popup's root linear layout, so the call only works after the constructor has
     * found it.
     */
    public void setBackgroundColor(int color) {
        mLinearLayout.setBackgroundColor(color);
    }
    public void initAdapter(Context context) {

        // The adapter holds the same list instance that the request callbacks change, so
        // notifyDataSetChanged is enough to show new rows. convert sets the title and a fresh
        // click listener on each recycled row.
        recordAdapter = new CommonAdapter<ChapterBean.DataBean>(context, list, R.layout.item_lv_chapterx) {
            @Override
            public void convert(ViewHolder holder, ChapterBean.DataBean item, int position) {
                holder.setText(R.id.tv_title, item.getChapter_name());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap stores the chapter number in Hawk under "chapter_number" and
                        // hands it to the listener, which opens it.
                        Hawk.put("chapter_number",item.getChapter_number());
                        mListener.OnContentClicked(item.getChapter_number());
                    }
                });
            }
        };
        lv_record.setAdapter(recordAdapter);
    }
}
