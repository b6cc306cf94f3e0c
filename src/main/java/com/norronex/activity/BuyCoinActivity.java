/*
 * Ads load in pages of 30 into a pull-to-refresh ListView. A refresh clears the list and restarts
 * at page 1, while a load-more raises the page. Both call getData, which posts the ad type, page
 * and current search text and appends whatever data comes back. adType and onAdClicked are the two
 * points a subclass can override; getData reads adType on every request.
 */
package com.norronex.activity;

import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.OtcAdListBean;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The market's sell ads (type 2), paged and searchable by et_search; a row opens BuyInfoActivity
 * to buy from that ad. SellCoinActivity lists the buy ads the same way.
 */
public class BuyCoinActivity extends BaseActivity {

    TextView tv_title;
    SmartRefreshLayout record_refreshLayout;
    LinearLayout ll_record;
    ListView lv_record;
    EditText etSearch;

    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<OtcAdListBean.DataBean> list = new ArrayList<>();
    private CommonAdapter recordAdapter;
    /**
     * Page to request next: 1 after a refresh, raised by one for each load-more.
     */
    private int page = 1;

    /**
     * The ad type listed here.
     */
    protected int adType() {
        return 2;
    }

    /**
     * Passes the ad id to BuyInfoActivity through the intent field this class inherits.
     */
    protected void onAdClicked(OtcAdListBean.DataBean item) {
        intent.putExtra("id", item.getId());
        intent.setClass(this, BuyInfoActivity.class);
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_buy_coin;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Each row's click hands its own ad to onAdClicked, so a subclass can change the target
        // screen without touching the adapter.
        recordAdapter = new CommonAdapter<OtcAdListBean.DataBean>(this, list, R.layout.item_lv_coin_ad) {
            @Override
            public void convert(ViewHolder holder, final OtcAdListBean.DataBean item, int position) {
                Glide.with(BuyCoinActivity.this)
                        .load(item.getHeadimg())
                        .placeholder(R.mipmap.default_head)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_ad_title, item.getTitle());
                holder.setText(R.id.tv_tel, item.getMobile());
                holder.setText(R.id.tv_amount, "数量：" + item.getAmout() + "YDC");
                holder.setText(R.id.tv_limit, "限额：" + item.getLowerLimit() + "~" + item.getUpperLimit() + "YDC");
                holder.setText(R.id.tv_price, "￥" + item.getPrice());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdClicked(item);
                    }
                });
            }
        };
        lv_record.setAdapter(recordAdapter);
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the request, so the old rows disappear
                // even if the response brings nothing.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);
            }
        });
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so getData sends the new page number.
                page++;
                getData(refreshLayout);
            }
        });
        // The first load goes through the refresh listener, which sets page 1.
        record_refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        // The keyboard's search key reloads the list from page 1 with the typed keyword.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This runs for any editor action, not only the search key; returning true
                // consumes the action.
                record_refreshLayout.autoRefresh();
                return true;
            }
        });
    }

    private void getData(final RefreshLayout refreshLayout) {
        // keyword is the trimmed search text read at each request, so paging keeps the current
        // search, and an empty box sends an empty keyword.
        OkGo.<String>post(HttpUrl.HOST + HttpUrl.OTC_AD_LIST)
                .params("token", (String) Hawk.get("token"))
                .params("type", adType())
                .params("page", page)
                .params("limit", 30)
                .params("keyword", etSearch.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        OtcAdListBean bean = new Gson().fromJson(response.body(), OtcAdListBean.class);
                        // Both spinners are stopped, whichever gesture started the request, before
                        // the data is checked.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A response without data adds nothing, and the list stays as it was.
                        if (bean.getData() != null) {
                            list.addAll(bean.getData());
                            recordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
