/*
 * Shows the user's daily sign-in screen: a seven-cell grid of day states, a rank figure, a banner
 * image and a sign button. getData fetches the current state and redraws everything. A tap on the
 * sign image or text posts the sign action; on success it refreshes through getData and opens
 * SignResultActivity with the reward details. Each getData response decides whether the sign views
 * react to taps, so the listener built in initListener is attached and detached repeatedly. All
 * requests send the token stored in Hawk.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.SignActionBean;
import com.norronex.bean.SignBean;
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

public class SignActivity extends BaseActivity {

    /**
     * Request code used when opening SignResultActivity.
     */
    private static final int SHOW_SIGN_RESULT = 123;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.gv0)
    GridView gv0;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Seven day states as strings, one per grid cell in day order. The adapter reads this same
     * list instance, so it is cleared and refilled in place and never replaced.
     */
    private List<String> list;
    private CommonAdapter gv0Adapter;
    /**
     * Kept in a field so getData can reattach the same listener after detaching it.
     */
    private View.OnClickListener signClickListener;

    @Override
    protected int setLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        // Built once and shared by the sign image and the sign text, so either one triggers the
        // same request.
        signClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is hidden on both success and error, so it does not stay
                // up after a finished request.
                showLoading();
                OkGo.<String>post("https://api.bookapp.example/user_sign/user_sign")
                        .params("token", (String) Hawk.get("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                hideLoading();
                                Utils.log(response.body());
                                SignActionBean signActionBean = new Gson().fromJson(response.body(), SignActionBean.class);
                                // Only code 1 counts. Any other response leaves the screen
                                // unchanged.
                                if (signActionBean.getCode() == 1) {
                                    // Refreshes the grid and button state so the screen reflects
                                    // the new sign before the result screen opens.
                                    getData();
                                    // Concatenating with an empty string converts each value to a
                                    // String, so all three are stored as String extras.
                                    intent.putExtra("sign_reward", signActionBean.getData().getSign_reward() + "");
                                    intent.putExtra("sign_day", signActionBean.getData().getSign_day() + "");
                                    intent.putExtra("symbol", signActionBean.getData().getSymbol());
                                    intent.setClass(SignActivity.this, SignResultActivity.class);
                                    startActivityForResult(intent, SHOW_SIGN_RESULT);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                hideLoading();
                            }
                        });
            }
        };
        // A view keeps only one click listener, so this replaces any listener set on these views
        // earlier.
        ivSign.setOnClickListener(signClickListener);
        tvSign.setOnClickListener(signClickListener);
    }

    @Override
    protected void initView() {
        initGv();
        getData();
    }

    private void initGv() {
        gv0Adapter = new CommonAdapter<String>(this, list, R.layout.item_sign_gv0) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                // Maps each day state to an icon and label. "0" shows the day number, so position
                // 2 reads "3天"; "1" marks the day signed; "2" marks it pending. Any other value
                // matches no case and leaves the cell as it was last drawn.
                switch (item) {
                    case "0":
                        Glide.with(SignActivity.this).load(R.mipmap.sign_icon0).into((ImageView) holder.getView(R.id.iv));
                        ((TextView) holder.getView(R.id.tv)).setText((position + 1) + "天");
                        break;
                    case "1":
                        Glide.with(SignActivity.this).load(R.mipmap.sign_icon1).into((ImageView) holder.getView(R.id.iv));
                        ((TextView) holder.getView(R.id.tv)).setText("已签");
                        break;
                    case "2":
                        Glide.with(SignActivity.this).load(R.mipmap.sign_icon2).into((ImageView) holder.getView(R.id.iv));
                        ((TextView) holder.getView(R.id.tv)).setText("待签");
                        break;
                }
            }
        };
        gv0.setAdapter(gv0Adapter);
    }

    private void getData() {
        OkGo.<String>post("https://api.bookapp.example/user_sign/sign")
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the activity is gone, and Glide refuses to
                        // load into a destroyed activity, so the callback stops here.
                        if (isDestroyed()) return;
                        Utils.log(response.body());
                        SignBean signBean = new Gson().fromJson(response.body(), SignBean.class);
                        if (signBean.getCode() == 1) {
                            // Status 0 enables signing. Any other status detaches the listeners,
                            // so taps on the sign views do nothing, and swaps the icon.
                            if (signBean.getStatus() == 0) {
                                tvSign.setOnClickListener(signClickListener);
                                ivSign.setOnClickListener(signClickListener);
                                Glide.with(SignActivity.this).load(R.mipmap.sign_iconx).into(ivSign);
                            } else {
                                tvSign.setOnClickListener(null);
                                ivSign.setOnClickListener(null);
                                Glide.with(SignActivity.this).load(R.mipmap.sign_icony).into(ivSign);
                            }
                            Glide.with(SignActivity.this).load(signBean.getDay().getLog()).into(ivAd);
                            tvRank.setText(String.valueOf(signBean.getDay().getRank()));
                            // Cleared before adding, so repeated calls, such as the refresh after
                            // signing, keep exactly seven entries.
                            list.clear();
                            // The seven values come from fixed fields in day order and are
                            // converted to strings for the adapter's switch.
                            list.add(String.valueOf(signBean.getDay().get_$0().get_$1()));
                            list.add(String.valueOf(signBean.getDay().get_$0().get_$2()));
                            list.add(String.valueOf(signBean.getDay().get_$0().get_$3()));
                            list.add(String.valueOf(signBean.getDay().get_$0().get_$4()));
                            list.add(String.valueOf(signBean.getDay().get_$0().get_$5()));
                            list.add(String.valueOf(signBean.getDay().get_$0().get_$6()));
                            list.add(String.valueOf(signBean.getDay().get_$0().get_$7()));
                            gv0Adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_sign, R.id.tv_sign, R.id.iv_ad})
    public void onViewClicked(View view) {
        // Only the back view has a case; the other bound ids fall through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
