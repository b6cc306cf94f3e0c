/*
 * Two GET requests feed two lists: hot words fill a grid once at start, and each search refills
 * the book list behind BookRowAdapter. Tapping a hot word writes it into the search box and then
 * runs the same search as the search button. Both paths therefore send the trimmed box text as
 * keyword. Each response replaces its list's contents in place and notifies its adapter. There is
 * no paging and no loading indicator.
 */
package com.norronex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.KeywordBean;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.SubCategoryBean;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: the hot words, and the books matching the keyword typed or the hot word tapped.
 */
public class SearchActivity extends BaseActivity {

    private EditText et_search;
    private GridView gv_hot;
    private ListView lv;
    /**
     * Backs hotAdapter and is filled in place, so the adapter's reference stays valid.
     */
    private List<String> hotList = new ArrayList<>();
    private CommonAdapter hotAdapter;
    /**
     * Backs BookRowAdapter; the same list instance is refilled on every search.
     */
    private List<SubCategoryBean.DataBean.ListBean> list = new ArrayList<>();
    private BookRowAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        et_search = findViewById(R.id.et_search);
        gv_hot = findViewById(R.id.gv_hot);
        lv = findViewById(R.id.lv);
        // simple_list_item_1 gives each hot word a single text1 view.
        hotAdapter = new CommonAdapter<String>(this, hotList, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ViewHolder holder, final String item, int position) {
                holder.setText(android.R.id.text1, item);
                // The listener is set inside convert, so a reused row view gets the listener for
                // the word it now shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The word goes through the box because search() takes its keyword from
                        // there, not from an argument.
                        et_search.setText(item);
                        search();
                    }
                });
            }
        };
        gv_hot.setAdapter(hotAdapter);
        adapter = new BookRowAdapter(this, list);
        lv.setAdapter(adapter);
        getHotWords();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void getHotWords() {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.KEYWORD_LIST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        KeywordBean bean = new Gson().fromJson(response.body(), KeywordBean.class);
                        // Clearing before adding keeps a repeat call from doubling the grid.
                        hotList.clear();
                        hotList.addAll(bean.getData());
                        hotAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void search() {
        String keyword = et_search.getText().toString().trim();
        // Text made only of spaces trims to empty and is stopped here with a toast.
        if (keyword.isEmpty()) {
            showToast("请输入关键字");
            return;
        }
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.KEYWORD_BOOK)
                .params("keyword", keyword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        SubCategoryBean bean = new Gson().fromJson(response.body(), SubCategoryBean.class);
                        // Results replace the previous search's rows; a search with no matches
                        // leaves the list empty.
                        list.clear();
                        list.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
