/*
 * initData reads the comment id and creates the reply list. initView binds an adapter to that same
 * list and fetches, and each later fetch refills it in place before notifying the adapter. The
 * comment id is sent as id when loading and as pid when replying. The book id is read from Hawk as
 * an Integer and the token as a String on every request. A successful reply clears the input and
 * reloads the whole thread; it does not append the reply locally.
 */
package com.norronex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.norronex.bean.CommentDetailBean;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.constant.HttpUrl;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment (extra "content_id") of the book in "current_bookid" with its replies, and a form
 * that replies to it through SEND_DISCUSS.
 */
public class ReplyActivity extends BaseActivity {

    private TextView tvContent;
    private EditText et;
    private String contentId;
    /**
     * Shared with sonAdapter. It is cleared and refilled, never replaced, so the adapter keeps
     * pointing at the same list.
     */
    private List<CommentDetailBean.DataBean.ListBean.SonsBean> sons;
    private CommonAdapter sonAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_reply;
    }

    @Override
    protected void initData() {
        contentId = getIntent().getStringExtra("content_id");
        // Created here because initView, which runs after initData, hands this list to the
        // adapter.
        sons = new ArrayList<>();
    }

    @Override
    protected void initView() {
        tvContent = findViewById(R.id.tv_content);
        et = findViewById(R.id.et);
        sonAdapter = new CommonAdapter<CommentDetailBean.DataBean.ListBean.SonsBean>(this, sons, R.layout.item_lv_son) {
            @Override
            public void convert(ViewHolder holder, CommentDetailBean.DataBean.ListBean.SonsBean item, int position) {
                // Each reply row reads the mobile, a full-width colon, then the content.
                holder.setText(R.id.tv, item.getMobile() + "：" + item.getContent());
            }
        };
        ((ListView) findViewById(R.id.lv_record)).setAdapter(sonAdapter);
        getData();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void getData() {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_DISCUSS)
                .params("book_id", (Integer) Hawk.get("current_bookid"))
                .params("id", contentId)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommentDetailBean bean = new Gson().fromJson(response.body(), CommentDetailBean.class);
                        // Cleared first, so a reload after replying does not duplicate rows.
                        sons.clear();
                        // With one entry, for example a comment with 3 replies, the header shows
                        // that comment and the list shows 3 rows. With several entries, the header
                        // ends up showing the last one while the replies of all of them are
                        // merged.
                        for (CommentDetailBean.DataBean.ListBean item : bean.getData().getList()) {
                            tvContent.setText(item.getMobile() + "：" + item.getContent());
                            sons.addAll(item.getSons());
                        }
                        sonAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void submit() {
        // Trimmed, so a reply made only of spaces counts as empty.
        String content = et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入回复");
            return;
        }
        OkGo.<String>post(HttpUrl.HOST + HttpUrl.SEND_DISCUSS)
                .params("book_id", (Integer) Hawk.get("current_bookid"))
                .params("pid", contentId)
                .params("content", content)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        showToast(bean.getMsg());
                        if (bean.getCode() == 1) {
                            // The box is cleared before reloading, so a second tap does not post
                            // the same text again.
                            et.setText("");
                            getData();
                        }
                    }
                });
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
