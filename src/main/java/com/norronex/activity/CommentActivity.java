/*
 * Lets the user write a comment on the current book and post it. onCreate binds the back button,
 * submit view and text field with ButterKnife, and clicks on the two buttons are routed to
 * onViewClicked. submit rejects blank input, then posts the trimmed text with the book id and
 * token from Hawk. When a response is parsed it shows the server's message and closes, and it sets
 * result 123 only when the code is 1.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et)
    EditText et;

    @Override
    protected int setLayout() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The check uses the trimmed text, so input that is only spaces, such as "   ", counts as
        // empty: it shows the prompt and sends nothing.
        if( TextUtils.isEmpty(et.getText().toString().trim())){
            showToast("请输入评论");
            return;
        }

        OkGo.<String>post("https://api.ebook-app.example/novel/send_discuss")
                .params("book_id", (int)Hawk.get("current_bookid"))
                .params("content", et.getText().toString().trim())
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean common = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(common.getMsg());
                        // The screen closes on either outcome. Only code 1 sets result 123, so a
                        // caller reading the result can tell a stored comment from a rejected one.
                        if (common.getCode() == 1) {
                            setResult(123);
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
    }
}
