/*
 * Lists finished novels in pages of 30, filtered by reader gender, novel type and charge type
 * chosen in three segment tab bars. getSelect fetches the type and charge labels for the current
 * gender and fills the two filter bars. getData fetches one page using the current sex,
 * currentLabels, currentStyle and page values and appends it to list, which backs the list
 * adapter. Every filter change calls autoRefresh, whose refresh listener clears the list and loads
 * page 1; reaching the end of the list loads the next page. Tapping a book stores its id and cover
 * with Hawk and opens it through Utils.getBookContent.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norronex.bean.EndedNovelMoreBean;
import com.norronex.bean.EndedNovelSelectBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.flyco.tablayout.SegmentTabLayout;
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
import java.util.List;
import java.util.Map;

public class EndedNovelMoreActivity extends BaseActivity {


    @BindView(R.id.tl_1)
    SegmentTabLayout tl_1;
    @BindView(R.id.tl_2)
    SegmentTabLayout tl_2;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.record_refreshLayout)
    SmartRefreshLayout record_refreshLayout;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.lv_record)
    ListView lv_record;

    @BindView(R.id.tl_4)
    SegmentTabLayout tl_4;

    /**
     * Tab labels for tl_1 and tl_2, rebuilt by each getSelect response; tl_1 positions are mapped
     * back to type ids through endedNovelSelectBean.
     */
    private String[] mTitles1;
    private String[] mTitles2;
    private String[] sexTitles = {"完结男生", "完结女生"};
    private List<EndedNovelMoreBean.DataBean.ListBean> list;
    private CommonAdapter recordAdapter;
    /**
     * Gender sent to both endpoints: tl_4 sets 1 for its first tab and 2 for its second, and
     * before any selection it is still 0.
     */
    private int sex;
    private EndedNovelSelectBean endedNovelSelectBean;
    private String cate_name;
    private String cate_id;

    /**
     * Filter values sent as nove_type and charge_type; 0 goes with the "全部" tab in both, and both
     * return to 0 when the gender changes.
     */
    private int currentLabels = 0;
    private int currentStyle = 0;
    private int chapterInt = 1;


    @Override
    protected void initListener() {

        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0){
                    currentLabels = 0;
                }else {
                    // Position 0 is the "全部" tab, so only other positions are looked up by label:
                    // the type whose name equals mTitles1[position] supplies its id, and that
                    // string id is parsed into the filter.
                    String key = getKey(endedNovelSelectBean, mTitles1[position]);
                    currentLabels = Integer.valueOf(key);
                }
                record_refreshLayout.autoRefresh();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tl_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position itself is the charge_type filter, since mTitles2 puts "全部" at 0
                // and the three charge labels at 1 to 3.
                currentStyle = position;
                record_refreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tl_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        sex = 1;
                        break;
                    case 1:
                        sex = 2;
                        break;
                    default:
                        break;
                }
                // getSelect only starts an asynchronous request, so the filter bars are reset here
                // on their old labels and get the new gender's labels when the response arrives;
                // the refresh below already uses the new sex with both filters at 0.
                getSelect();
                currentLabels = 0;
                currentStyle = 0;
                tl_1.setCurrentTab(0);
                tl_2.setCurrentTab(0);
                record_refreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initView() {
        // Order matters: the adapter must exist and the refresh listener must be set before
        // autoRefresh, because the triggered refresh clears list, notifies recordAdapter and calls
        // getData.
        initTopTab();
        initAdapter();
        getSelect();
        setSmartRefreshLayout();
        record_refreshLayout.autoRefresh();

    }

    private void initTopTab() {
        tl_4.setTabData(sexTitles);
    }

    public void initAdapter() {
        // Built over list, which getData appends to and onRefresh clears, each followed by
        // notifyDataSetChanged.
        recordAdapter = new CommonAdapter<EndedNovelMoreBean.DataBean.ListBean>(this, list, R.layout.item_lv_subcategory) {

            @Override
            public void convert(ViewHolder viewHolder, EndedNovelMoreBean.DataBean.ListBean item, int position) {
                viewHolder.setText(R.id.tv_title, item.getTitle());
                viewHolder.setText(R.id.tv_content, item.getContents());
                viewHolder.setText(R.id.tv_territory, item.getLabels());
                // Grade gets the 分 suffix, so a grade of 8.5 shows as 8.5分; isover "1" shows 已完结
                // (finished), and any other value shows 未完结.
                viewHolder.setText(R.id.tv_grade, item.getGrade() + "分");
                if (item.getIsover().equals("1")) {
                    viewHolder.setText(R.id.tv_state, "已完结");
                } else {
                    viewHolder.setText(R.id.tv_state, "未完结");
                }

                Glide.with(EndedNovelMoreActivity.this)
                        .load(item.getCoverpic())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                        .into((ImageView) viewHolder.getView(R.id.iv));

                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item id must be a numeric string because it is stored as an int;
                        // Utils.chapterInt is then set back to 1 before Utils.getBookContent is
                        // called with this activity and 123.
                        Hawk.put("current_bookid", Integer.parseInt(item.getId()));
                        Hawk.put("current_book_pic",item.getCoverpic());
                        Utils.chapterInt = 1;
                        Utils.getBookContent(EndedNovelMoreActivity.this,123);
                    }
                });

            }

        };
        lv_record.setAdapter(recordAdapter);

    }

    private void getSelect() {


        OkGo.<String>get("https://api.reader.example/novel/get_over_novel_select")
                .params("sex", sex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body().length() + "");
                        endedNovelSelectBean = new Gson().fromJson(response.body(), EndedNovelSelectBean.class);
                        // Type tabs are the response's nove_type names behind a leading "全部", so
                        // three types give four tabs; charge tabs are always four: "全部" plus the
                        // three charge_type labels.
                        mTitles1 = new String[endedNovelSelectBean.getData().getNove_type().size() + 1];
                        mTitles2 = new String[4];
                        mTitles1[0] = "全部";
                        int increment = 1;
                        for (EndedNovelSelectBean.DataBean.NoveTypeBean noveTypeBean : endedNovelSelectBean.getData().getNove_type()) {
                            mTitles1[increment] = noveTypeBean.getName();
                            increment++ ;
                        }
                        mTitles2[0] = "全部";
                        mTitles2[1] = endedNovelSelectBean.getData().getCharge_type().get_$1();
                        mTitles2[2] = endedNovelSelectBean.getData().getCharge_type().get_$2();
                        mTitles2[3] = endedNovelSelectBean.getData().getCharge_type().get_$3();
                        tl_1.setTabData(mTitles1);
                        tl_2.setTabData(mTitles2);
                    }
                });

    }

    private int page = 1;
    public void setSmartRefreshLayout() {
        record_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over: the list and its view are emptied at once, and page
                // returns to 1 before the request goes out.
                list.clear();
                recordAdapter.notifyDataSetChanged();
                page = 1;
                getData(refreshLayout);
            }
        });
        record_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances page before requesting, so after a refresh the first
                // load-more asks for page 2.
                page = page + 1;
                record_refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableOverScrollDrag(true);
                getData(refreshLayout);
            }
        });
    }

    private void getData(final RefreshLayout refreshLayout) {
        // Each call sends limit 30 with the current page and filters; success appends that page to
        // list, so a refresh relies on onRefresh having cleared it first.
        showLoading();
        OkGo.<String>get("https://api.reader.example/novel/get_over_novel_list")
                .params("sex", sex)
                .params("nove_type", currentLabels)
                .params("charge_type", currentStyle)
                .params("page", page)
                .params("limit", 30)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        Utils.log(response.body());
                        EndedNovelMoreBean endedNovelMoreBean = new Gson().fromJson(response.body(), EndedNovelMoreBean.class);
                        list.addAll(endedNovelMoreBean.getData().getList());
                        // The same callback serves both refresh and load-more, so both indicators
                        // are finished whichever one started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        recordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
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
     * Returns the key of the first entry whose value equals value, printing every entry it visits;
     * with several matching entries the map's iteration order decides which key wins, and no match
     * gives the empty string.
     */
    private String getKey(Map<String,String> map,String value){
        String key = "";
        //Map,HashMap并没有实现Iteratable接口.不能用于增强for循环.
        for(Map.Entry<String,String> entry: map.entrySet()){
            System.out.println("key值："+entry.getKey()+" value值："+entry.getValue());
            if(entry.getValue().equals(value)){
                key = entry.getKey();
                return key;
            }
        }
        return key;
    }

    /**
     * Linear search over nove_type: the first entry whose name equals value gives its id, and no
     * match returns the empty string.
     */
    private String getKey(EndedNovelSelectBean bean,String value){
        String key = "";
        for (EndedNovelSelectBean.DataBean.NoveTypeBean noveTypeBean : bean.getData().getNove_type()) {
            if(noveTypeBean.getName().equals(value)){
                key = noveTypeBean.getId();
                return key;
            }
        }
        return key;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_ended_novel_more;
    }

    @Override
    protected void initData() {
        // cate_id and cate_name come from the launching intent; list is created here because the
        // adapter and refresh code use it.
        cate_id = getIntent().getStringExtra("cate_id");
        cate_name = getIntent().getStringExtra("cate_name");
        Utils.log("cate_id:"+cate_id);
        list = new ArrayList<>();
    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires iv_back and tv_title to
        // onViewClicked, as EndedNovelMoreActivity_ViewBinding does.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }
}
