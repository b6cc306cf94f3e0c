/*
 * Lets the user pick one reward type for the current book from a grid and submit it. initData
 * reads the sign extras. initView builds the grid and loads the reward types for the book id
 * stored in Hawk, and each cell tap records the chosen type id in exc_id. The button posts that id
 * with the book id and token, shows the server message and closes the screen, setting result code
 * 123 only when the server reports success.
 */
package com.norronex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norronex.R;
import com.norronex.base.BaseWithoutAppCompatActivity;
import com.norronex.bean.CommonBean;
import com.norronex.bean.DynamicBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.GlideCircleWithBorder;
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

public class SignResult2Activity extends BaseWithoutAppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.gv0)
    GridView gv0;

    private String sign_reward;
    private String sign_day;
    private String symbol;
    /**
     * Shared with the adapter. Each item carries its own checked flag, and the tap handler leaves
     * exactly one of them set.
     */
    private List<DynamicBean.DataBean.GraTypeBean> list;
    private CommonAdapter gv0Adapter;
    /**
     * Id of the selected reward type. It stays null until a cell is tapped, and the button handler
     * checks for that.
     */
    private String exc_id;

    @Override
    protected int setLayout() {
        return R.layout.activity_sign_result2;
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        sign_reward = getIntent().getStringExtra("sign_reward");
        sign_day = getIntent().getStringExtra("sign_day");
        symbol = getIntent().getStringExtra("symbol");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        initGv();
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://api.bookapp.example/novel/novel_info_dynamic")
                .params("token", (String) Hawk.get("token"))
                .params("book_id", (int) Hawk.get("current_bookid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        DynamicBean dynamicBean = new Gson().fromJson(response.body(), DynamicBean.class);
                        if (dynamicBean.getCode() == 1) {
                            // Appended without clearing. getData is called only once, from
                            // initView, so the list starts empty.
                            list.addAll(dynamicBean.getData().getGraType());
                            gv0Adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initGv() {
        gv0Adapter = new CommonAdapter<DynamicBean.DataBean.GraTypeBean>(this, list, R.layout.item_sign_gv0x) {
            @Override
            public void convert(ViewHolder holder, DynamicBean.DataBean.GraTypeBean item, int position) {
                // The selected type is drawn with a circular red-bordered transform; the others
                // are drawn plain.
                if (item.isChecked()) {
                    Glide.with(SignResult2Activity.this).load(item.getPic()).transform(new GlideCircleWithBorder(SignResult2Activity.this, 1, Color.parseColor("#ff2525"))).into((ImageView) holder.getView(R.id.iv));
                } else {
                    Glide.with(SignResult2Activity.this).load(item.getPic()).into((ImageView) holder.getView(R.id.iv));
                }
                ((TextView) holder.getView(R.id.tv)).setText(item.getMoney());
                // The listener is reset on every bind, so a recycled cell always acts on the item
                // it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting the tapped one keeps the selection
                        // single. For example, tapping item 2 after item 0 unchecks 0, checks 2
                        // and sets exc_id to item 2's id.
                        for (DynamicBean.DataBean.GraTypeBean graTypeBean : list) {
                            graTypeBean.setChecked(false);
                        }
                        item.setChecked(true);
                        exc_id = item.getId();
                        // Redraws all cells so the border moves to the new choice.
                        gv0Adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        gv0.setAdapter(gv0Adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // TextUtils.isEmpty covers both a null and an empty id, so no request is sent
                // before a choice is made.
                if (TextUtils.isEmpty(exc_id)) {
                    showToast("请选择打赏类型");
                    return;
                }
                OkGo.<String>post("https://api.bookapp.example/novel/reward_in")
                        .params("book_id", (int) Hawk.get("current_bookid"))
                        .params("token", (String) Hawk.get("token"))
                        .params("exc_id", exc_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Utils.log(response.body());
                                CommonBean common = new Gson().fromJson(response.body(), CommonBean.class);
                                showToast(common.getMsg());
                                // Only code 1 sets result 123. On any other code the screen closes
                                // without calling setResult, so the caller receives
                                // RESULT_CANCELED.
                                if (common.getCode() == 1) {
                                    setResult(123);
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        });
                break;
        }
    }
}
