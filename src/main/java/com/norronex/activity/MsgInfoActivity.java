/*
 * Shows one message's title and HTML content. initData reads the message id from the launching
 * intent, and initView then posts that id with the stored token. When the reply's code is 1, the
 * title and the rendered content are written to the two text views; any other code leaves them
 * untouched.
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
import com.norronex.bean.MsgInfoBean;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class MsgInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Null when the launching intent carries no "id" string extra.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_msg_info;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView() {

        getData();
    }


    @BindView(R.id.iv_back)
    ImageView ivBack;

    private void getData() {
        // Only onSuccess is overridden here, so a failed request changes no views.
        OkGo.<String>post("https://api.reader.example/message/message_info")
                .params("token", (String) Hawk.get("token"))
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        MsgInfoBean bean = new Gson().fromJson(response.body(), MsgInfoBean.class);
                        // Code 1 is the only reply this screen shows; for example, a reply with
                        // code 0 is parsed but changes nothing on screen.
                        if (bean.getCode() == 1) {
                            tvTitle.setText(bean.getData().getTitle());
                            // Html.fromHtml turns the content's markup into styled text, so tags
                            // in the content are rendered instead of being shown as text.
                            tvContent.setText(Html.fromHtml(bean.getData().getContent()));
                        }
                    }
                });

    }


    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        // Only the back button closes the screen; a tap on the title falls to default.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }
}
