/*
 * Shows two lists of reading packs in one ListView, switched by a two-tab bar: packs on offer and
 * packs the user owns. initView builds the tabs and both adapters, shows the offer list and calls
 * getData. getData sends two requests carrying the stored token, then refills each backing list in
 * place and notifies its adapter. Picking a tab swaps the adapter and fetches both lists again.
 * Tapping a buy area on an offered pack opens InputPayPwdActivity with a request path and the pack
 * id.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.MyReadPackBean;
import com.norronex.bean.ReadPackBean;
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

import java.util.ArrayList;
import java.util.List;

public class ReadPackActivity extends BaseActivity {

    @BindView(R.id.lv_record)
    ListView lv_record;
    /**
     * recordAdapter shows list (tab 0) and myRecordAdapter shows mList (tab 1).
     */
    private CommonAdapter recordAdapter, myRecordAdapter;
    private List<ReadPackBean.DataBean> list;
    private List<MyReadPackBean.DataBean> mList;
    @BindView(R.id.tl_4)
    SegmentTabLayout tl_4;

    /**
     * The order fixes the tab positions: 0 for offered packs and 1 for the user's packs, matching
     * the cases in the tab listener.
     */
    private String[] mTitles = {"阅读包", "我的阅读包"};

    @Override
    protected void initData() {
        // The adapters wrap these exact instances, so the lists must exist before initAdapter runs
        // and are never reassigned afterwards.
        list = new ArrayList<>();
        mList = new ArrayList<>();
    }

    @Override
    protected void getEventBusData(MessageEvent object) {

    }

    @Override
    protected void initListener() {
        tl_4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // Swapping the adapter changes which list the single ListView shows,
                        // without rebuilding either adapter.
                        lv_record.setAdapter(recordAdapter);
                        break;
                    case 1:
                        lv_record.setAdapter(myRecordAdapter);
                        break;

                }
                // Both requests run on every tab change, so the list that is not on screen is
                // refreshed too.
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initView() {
        initTopTab();
        initAdapter();
        // Starts on the offer list, matching the initial tab 0.
        lv_record.setAdapter(recordAdapter);
        getData();
    }


    private void initTopTab() {
        tl_4.setTabData(mTitles);
    }


    /**
     * Builds both adapters over list and mList; getData must not run before this, because its
     * callbacks call notifyDataSetChanged on them.
     */
    public void initAdapter() {
        //初级阅读包列表

        recordAdapter = new CommonAdapter<ReadPackBean.DataBean>(this, list, R.layout.item_lv_pack) {
            @Override
            public void convert(ViewHolder holder, ReadPackBean.DataBean item, int position) {
                Glide.with(ReadPackActivity.this).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_title,item.getTitle());
                holder.setText(R.id.tv_released_amount,"每天产"+item.getReleased_amount()+"YDC");
                holder.setText(R.id.tv_expired,"有效期："+item.getReleased_days()+"天");
                holder.setText(R.id.tv_activity,"+"+item.getActive_point()+"活跃度");
                // tv_ydc shows pay_amount and tv_yc shows the getYc_icon value, each after a yuan
                // sign.
                holder.setText(R.id.tv_ydc,"￥"+ item.getPay_amount());
                holder.setText(R.id.tv_yc,"￥"+item.getYc_icon());
                // Only status 0 shows the ll_yc buy area; any other value hides it. Both branches
                // set visibility because a reused row may still carry the previous state.
                if (item.getStatus() ==0){
                    holder.getView(R.id.ll_yc).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.ll_yc).setVisibility(View.GONE);
                }
                // Listeners are set again on every bind, so a reused row acts on the item it now
                // shows. Each tap writes a path and the item id into the shared intent and starts
                // InputPayPwdActivity with request code FROM_YC. A later tap overwrites those
                // extras.
                holder.getView(R.id.ll_yc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.putExtra("url", "/operation/chuji_read_package");
                        intent.putExtra("id", item.getId());
                        intent.setClass(ReadPackActivity.this, InputPayPwdActivity.class);
                        startActivityForResult(intent, FROM_YC);
                    }
                });

                holder.getView(R.id.ll_ydc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.putExtra("url", "/operation/buy_read_package_do");
                        intent.putExtra("id", item.getId());
                        intent.setClass(ReadPackActivity.this, InputPayPwdActivity.class);
                        startActivityForResult(intent, FROM_YC);
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        };

        //用户阅读记录列表
        myRecordAdapter = new CommonAdapter<MyReadPackBean.DataBean>(this, mList, R.layout.item_lv_my_pack) {
            @Override
            public void convert(ViewHolder holder, MyReadPackBean.DataBean bean, int position) {
                Glide.with(ReadPackActivity.this).load(bean.getIcon()).into((ImageView) holder.getView(R.id.iv));
                holder.setText(R.id.tv_title,bean.getTitle());
                holder.setText(R.id.tv_released_total,"总量"+bean.getReleased_total());
                holder.setText(R.id.tv_released_already,"已释放："+bean.getReleased_already()+"YDC");
                holder.setText(R.id.tv_released_not,"未释放："+bean.getReleased_not()+"YDC");
                // Start and end times are formatted by Utils.getDayString.
                holder.setText(R.id.tv_start_time,"开始："+ Utils.getDayString(bean.getStart_time()));
                holder.setText(R.id.tv_end_time,"结束："+ Utils.getDayString(bean.getEnd_time()));
                // Status 1 shows the releasing text with the orange button and pack_bg. Any other
                // status shows the finished text with the gray button and pack_bg1. Both branches
                // set backgrounds because rows are recycled.
                if (bean.getStatus() == 1) {
                    holder.setText(R.id.tv_status, "正在释放");
                    holder.getView(R.id.ll_ydc).setBackground(getResources().getDrawable(R.drawable.deep_orange_round_corner_bg));
                    holder.getView(R.id.rl_bg).setBackgroundResource(R.mipmap.pack_bg);
                } else {
                    holder.setText(R.id.tv_status, "释放完成");
                    holder.getView(R.id.ll_ydc).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                    holder.getView(R.id.rl_bg).setBackgroundResource(R.mipmap.pack_bg1);
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        };
    }

    private static final int FROM_YDC = 124;
    /**
     * Request code passed by both buy taps in the offer list.
     */
    private static final int FROM_YC = 123;

    /**
     * Sends two independent requests, each authenticated with the token read from Hawk. Replies
     * can arrive in either order, and each one touches only its own list. A reply whose code is
     * not 1 leaves the previous rows in place.
     */
    private void getData() {
        OkGo.<String>post("https://api.app.example/operation/read_package")
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Utils.log(response.body());
                ReadPackBean bean = new Gson().fromJson(response.body(), ReadPackBean.class);
                if (bean.getCode() == 1) {
                    // Clearing and refilling the same list keeps the adapter's reference valid;
                    // notifyDataSetChanged then redraws the rows.
                    list.clear();
                    list.addAll(bean.getData());
                    recordAdapter.notifyDataSetChanged();
                }

            }
        });

        // Asks only for page 1 with a limit of 100, so at most the first 100 packs the server
        // returns are listed.
        OkGo.<String>post("https://api.app.example/operation/user_read_package_list")
                .params("token", (String) Hawk.get("token"))
                .params("page", 1)
                .params("limit", 100)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Utils.log(response.body());
                MyReadPackBean bean = new Gson().fromJson(response.body(), MyReadPackBean.class);
                if (bean.getCode() == 1) {
                    mList.clear();
                    mList.addAll(bean.getData());
                    myRecordAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_read_pack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate because the binding searches the window's decor view,
        // which holds the layout only after the content view is set.
        ButterKnife.bind(this);
    }

    /**
     * Clicks on tv_title are received but do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                break;

        }
    }
}
