/*
 * Shows a single notice. initData reads the notice id from the starting intent, and initView calls
 * getData, which sends that id, so initData must run first. A reply with code 1 fills the title
 * and renders the contents as HTML. Taps on back and on the title both reach onViewClicked, where
 * only back acts, by closing the screen.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.NoticeInfoBean;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class NoticeInfoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String id;


    @Override
    protected void initData() {
        // Set by the row click in NoticeActivity. It is null when the extra is absent.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        getData();
    }
    private void getData() {
        // Posts the stored token and the notice id, and parses the reply into NoticeInfoBean with
        // Gson.
        OkGo.<String>post("https://api.app.example/article/notice_info")
                .params("token", (String) Hawk.get("token"))
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        NoticeInfoBean noticeInfoBean = new Gson().fromJson(response.body(), NoticeInfoBean.class);
                        // Only code 1 updates the views. Any other code leaves the text the layout
                        // started with.
                        if (noticeInfoBean.getCode()==1){
                            tvTitle.setText(noticeInfoBean.getData().getTitle());
                            // Html.fromHtml turns the markup in contents into styled text for the
                            // TextView.
                            tvContent.setText(Html.fromHtml(noticeInfoBean.getData().getContents()));
                        }
                    }
                });
    }
    @Override
    protected void initListener() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_notice_info;
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back and title clicks after the base onCreate.
        ButterKnife.bind(this);
    }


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
