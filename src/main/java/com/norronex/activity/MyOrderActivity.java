/*
 * Shows the user's orders as a four-tab list and reloads the rows from the server when a tab is
 * chosen or when a screen opened from a row returns. initData builds the tab entries. initView
 * sets up the tabs and the adapter, then loads tab 1. getData fills the shared list in place, so
 * the adapter bound to that list only needs notifyDataSetChanged. mPosition ties these paths
 * together: tab selection sets it, late replies are checked against it, and a row click picks its
 * target screen from it rather than from the order's own step.
 */
package com.norronex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.MyOrderBean;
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

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    /**
     * Tab entries built from mTitles in initData and handed to CommonTabLayout in initTab, so
     * initData must have filled them before initTab runs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles in display order: in progress, completed, cancelled, under appeal. Index i maps
     * to order type i+1 in getData.
     */
    private String[] mTitles = {"进行中","已完成","已取消","申诉中"};
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_4)
    CommonTabLayout tl4;
    @BindView(R.id.lv)
    ListView lv;
    private CommonAdapter mAdapter;
    // 1-based index of the selected tab, also sent as the order list type
    private int mPosition  = 1;
    /**
     * Backing list shared with the adapter. It is only cleared and refilled, never replaced, so
     * the adapter keeps seeing the current rows.
     */
    private List<MyOrderBean.DataBean> list;

    @Override
    protected void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // The launcher icon is used for both the selected and unselected states, so the tabs
            // differ only by title.
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
    }

    @Override
    protected void initView() {
        initTab();
        initAdapter();
        getData(1);
    }

    /**
     * Binds each order row to the fields of its DataBean and attaches the click that opens the
     * order's detail screen.
     */
    public  void initAdapter() {
        mAdapter = new CommonAdapter<MyOrderBean.DataBean>(this,list,R.layout.item_lv_my_order) {

            @Override
            public void convert(ViewHolder holder, MyOrderBean.DataBean item, int position) {
                // Steps "1" to "4" choose the status label. Any other step leaves tv_state
                // untouched, so a recycled row keeps the label of the order it showed before.
                switch (item.getStep()){
                    case "1":
                        holder.setText(R.id.tv_state,"待付款");
                        break;
                    case "2":
                        holder.setText(R.id.tv_state,"待收款");
                        break;
                    case "3":
                        holder.setText(R.id.tv_state,"待放币");
                        break;
                    case "4":
                        holder.setText(R.id.tv_state,"已完成");
                        break;
                }
                // order_status 1 is drawn as a buy in orange. Every other value, including 0, is
                // drawn as a sell in green.
                if(item.getOrder_status()==1) {
                    holder.setText(R.id.tv_buy_or_sell,"买");
                    holder.setTextColor(R.id.tv_buy_or_sell, getResources().getColor(R.color.orange));
                    holder.setBackgroundRes(R.id.tv_buy_or_sell,R.drawable.orange_round_corner_bg);
                    holder.setBackgroundColor(R.id.iv, getResources().getColor(R.color.orange));
                }else {
                    holder.setText(R.id.tv_buy_or_sell,"卖");
                    holder.setTextColor(R.id.tv_buy_or_sell, getResources().getColor(R.color.green));
                    holder.setBackgroundRes(R.id.tv_buy_or_sell,R.drawable.green_round_corner_bg);
                    holder.setBackgroundColor(R.id.iv, getResources().getColor(R.color.green));

                }
                holder.setText(R.id.tv_title,item.getSymbol());
                holder.setText(R.id.tv_order_number,item.getOrdid());
                holder.setText(R.id.tv_money,item.getTotal_money()+"");
                holder.setText(R.id.tv_price,item.getPrice()+"");
                // create_time is parsed with Long.parseLong before formatting, so a null or
                // non-numeric value throws NumberFormatException.
                holder.setText(R.id.tv_time, Utils.getDateString(Long.parseLong(item.getCreate_time())));
                holder.setText(R.id.tv_amount,item.getOrder_num()+"");
                // The listener is attached again on every convert, so a recycled view opens the
                // item it now shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The target depends on the selected tab, not on the row. Tab 1 opens
                        // UnpaidActivity with just the id. Tabs 2 to 4 open Unpaid2Activity with
                        // type "2" to "4", the ordid and the id. All use request code 123, and
                        // onActivityResult reloads the tab when they return.
                        switch (mPosition){
                            case 1:
                                intent.putExtra("id",item.getId());
                                intent.setClass(MyOrderActivity.this,UnpaidActivity.class);
                                startActivityForResult(intent,123);
                                break;

                            case 2:
                                intent.putExtra("type","2");
                                intent.putExtra("ordid",item.getOrdid());
                                intent.putExtra("id",item.getId());
                                intent.setClass(MyOrderActivity.this,Unpaid2Activity.class);
                                startActivityForResult(intent,123);
                                break;

                            case 3:
                                intent.putExtra("type","3");
                                intent.putExtra("ordid",item.getOrdid());
                                intent.putExtra("id",item.getId());
                                intent.setClass(MyOrderActivity.this,Unpaid2Activity.class);
                                startActivityForResult(intent,123);
                                break;
                            case 4:
                                intent.putExtra("type","4");
                                intent.putExtra("ordid",item.getOrdid());
                                intent.putExtra("id",item.getId());
                                intent.setClass(MyOrderActivity.this,Unpaid2Activity.class);
                                startActivityForResult(intent,123);
                                break;
                        }
                    }
                });
            }

        };

        lv.setAdapter(mAdapter);
    }

    private void initTab() {
        tl4.setTabData(mTabEntities);
        tl4.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is 0-based, while mPosition and the request type are 1-based. For
                // example, the third tab (index 2) sets mPosition to 3 and requests type 3.
                mPosition = position+1;
                tl4.setCurrentTab(position);
                switch (position){
                    case 0:
                        getData(1);
                        break;
                    case 1:
                        getData(2);
                        break;
                    case 2:
                        getData(3);
                        break;
                    case 3:
                        getData(4);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back-button click after the base onCreate.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Posts the order type with the token stored in Hawk, then parses the reply into MyOrderBean
     * with Gson.
     */
    private void getData(int type) {
        OkGo.<String>post("https://api.app.example/otc/order_list")
                .params("type",type)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Utils.log(response.body());
                MyOrderBean myOrderBean = new Gson().fromJson(response.body(), MyOrderBean.class);
                // Only code 1 for the tab still selected changes the rows. Any other code, or a
                // late reply for a tab left since, leaves the previously shown list in place.
                if (myOrderBean.getCode()==1 && type==mPosition){
                    list.clear();
                    list.addAll(myOrderBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the selected tab whenever a started screen returns, whatever the request or
        // result code, so changes made there show up in the list.
        getData(mPosition);
    }
}
