/*
 * Once the text is shown, initView asks for the chapter list. When the list arrives, the turning
 * buttons are enabled, and if the current chapter is marked locked a price request follows that
 * reveals the buy button. Previous, next and catalog picks all end in open, which hands the
 * chapter number over in the static Utils.chapterInt before calling getBookContent. Buying runs
 * through the payment screen under request code BUY, and a result of 123 reopens the same chapter.
 * The startActivityForResult override is what lets a newly opened reader take this one's place.
 */
package com.norronex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.eltetec.txtreaderlib.bean.ChapterBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norronex.activity.InputPayPwd10Activity;
import com.norronex.activity.NovelDetailActivity;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.bean.ReadBuyBean;
import com.norronex.constant.HttpUrl;
import com.norronex.model.Book;
import com.norronex.util.Utils;
import com.norronex.view.popupWindow.ContentPopup;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader: shows the chapter text that Utils.getBookContent fetched. Turning to another chapter
 * goes through getBookContent again, and the reader it opens takes this one's place. The book's
 * chapter list tells the neighbours, the last chapter and whether this one must be bought first.
 */
public class ReadingActivity extends BaseActivity {

    /**
     * Request code for the payment screen, matched in onActivityResult. The override below passes
     * it through unchanged, since that intent targets another class.
     */
    private static final int BUY = 1;

    private TextView tvContent;
    private TextView tvBuy;
    /**
     * Number of the chapter shown, 1 when the intent carries none. neighbour and getPrice work
     * from this number, not from a list position.
     */
    private int chapter;
    /**
     * Filled once, by the chapter-list response. Until then it is empty, so neighbour finds no
     * chapter and gives 0.
     */
    private final List<ChapterBean.DataBean> chapters = new ArrayList<>();
    /**
     * Id from the price response, sent to the payment screen as "id". It is null until getPrice
     * has succeeded.
     */
    private String buyId;

    /**
     * Packs the two extras that initData (chapter) and initView (content) read back.
     */
    public static Intent newIntent(Context context, int chapter, String content) {
        Intent intent = new Intent(context, ReadingActivity.class);
        intent.putExtra("chapter", chapter);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_reading;
    }

    @Override
    protected void initData() {
        chapter = getIntent().getIntExtra("chapter", 1);
    }

    @Override
    protected void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvBuy = findViewById(R.id.tv_buy);
        // The text arrives ready in the intent; only the chapter list is fetched here.
        tvContent.setText(getIntent().getStringExtra("content"));
        getChapters();
    }

    @Override
    protected void initListener() {
        // One listener serves all six buttons, which it tells apart by view id; the loop below
        // attaches it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.tv_prev:
                        // The step is -1 or 1 from the current chapter's place in the list. A
                        // result of 0 means there is no neighbour, so open shows the given text
                        // instead of loading anything.
                        open(neighbour(-1), "已经是第一章了");
                        break;
                    case R.id.tv_next:
                        open(neighbour(1), "已经是最后一章了");
                        break;
                    case R.id.tv_catalog:
                        showContents();
                        break;
                    case R.id.tv_detail:
                        // Back to the detail page below, if any, else a new one. Coming from that
                        // page, "1": nothing to fetch again if it shows this book.
                        Intent detail = new Intent(ReadingActivity.this, NovelDetailActivity.class);
                        detail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        if (getCallingActivity() != null && getCallingActivity().getClassName().equals(NovelDetailActivity.class.getName())) {
                            detail.putExtra("tag", "1");
                        }
                        startActivity(detail);
                        break;
                    case R.id.tv_buy:
                        // This goes through the startActivityForResult override, which leaves it
                        // alone because it does not target ReadingActivity, so the result comes
                        // back under BUY.
                        Intent pay = new Intent(ReadingActivity.this, InputPayPwd10Activity.class);
                        pay.putExtra("id", buyId);
                        startActivityForResult(pay, BUY);
                        break;
                }
            }
        };
        for (int id : new int[]{R.id.iv_back, R.id.tv_prev, R.id.tv_next, R.id.tv_catalog, R.id.tv_detail, R.id.tv_buy}) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    private void showContents() {
        // A picked number goes straight to open with no fallback text.
        final ContentPopup popup = new ContentPopup(this, new Book());
        popup.setOnContentClicked(new ContentPopup.OnContentSelectedListener() {
            @Override
            public void OnContentClicked(int number) {
                popup.dismiss();
                open(number, null);
            }
        });
        popup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /** The chapter step places away in the list, or 0 when there is none. */
    private int neighbour(int step) {
        // A linear search by chapter number, because list positions and numbers need not line up.
        // Example: with numbers [1, 2, 5] and chapter 2, step 1 gives 5 and step -1 gives 1; with
        // chapter 1 and step -1, j is -1 and the result is 0. A chapter missing from the list also
        // gives 0.
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapter_number() == chapter) {
                int j = i + step;
                return j >= 0 && j < chapters.size() ? chapters.get(j).getChapter_number() : 0;
            }
        }
        return 0;
    }

    private void open(int number, String none) {
        // 0 stands for "no such chapter", the value neighbour returns in that case.
        if (number == 0) {
            showToast(none);
            return;
        }
        // The target chapter is passed through this shared static, so it is set before
        // getBookContent runs. Request code 123 is the same one BookRowAdapter uses.
        Utils.chapterInt = number;
        Utils.getBookContent(this, 123);
    }

    private void getChapters() {
        // Fetches the list as a single page of up to 1000 entries, for the book id kept under
        // current_bookid in Hawk (BookRowAdapter stores it on a tap).
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_CHAPTER_DATA)
                .params("bookid", (Integer) Hawk.get("current_bookid"))
                .params("page", 1)
                .params("order", "ase")
                .params("limit", 1000)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Entries are added rather than replaced, so the list holds exactly what
                        // this one response gave.
                        chapters.addAll(new Gson().fromJson(response.body(), ChapterBean.class).getData());
                        // Turning waits for the list, which tells the neighbours.
                        findViewById(R.id.tv_prev).setEnabled(true);
                        findViewById(R.id.tv_next).setEnabled(true);
                        // Only the current chapter's entry matters; if it is locked, the price
                        // request is made.
                        for (ChapterBean.DataBean c : chapters) {
                            if (c.getChapter_number() == chapter && c.getLocked() == 1) {
                                getPrice();
                            }
                        }
                    }
                });
    }

    /** A locked chapter: its price, shown on the buy button. */
    private void getPrice() {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.READ_BUY_FIRST)
                .params("book_id", (Integer) Hawk.get("current_bookid"))
                .params("chapter", chapter)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ReadBuyBean bean = new Gson().fromJson(response.body(), ReadBuyBean.class);
                        // Code 1 means success: the id is kept for the payment screen and the
                        // button made visible. Any other code only toasts the server's message.
                        if (bean.getCode() == 1) {
                            buyId = bean.getData().getId();
                            tvBuy.setText("购买本章（" + bean.getData().getPrice() + "YC）");
                            tvBuy.setVisibility(View.VISIBLE);
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /** Bought: the chapter is fetched again, now with its text. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result 123 must match. Any other result, such as backing
        // out of payment, leaves the page as it is.
        if (requestCode == BUY && resultCode == 123) {
            open(chapter, null);
        }
    }

    /**
     * A chapter opened from here (getBookContent starts a reader for a result) replaces this
     * reader, and answers the screen that opened this one.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Only intents aimed at ReadingActivity itself are redirected. Android rejects
        // FLAG_ACTIVITY_FORWARD_RESULT when a result is also requested, so the request code
        // becomes -1. The new reader then answers this reader's caller, and finishing here removes
        // this one from the stack.
        if (intent.getComponent() != null && intent.getComponent().getClassName().equals(ReadingActivity.class.getName())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            super.startActivityForResult(intent, -1, options);
            finish();
            return;
        }
        // Every other intent, the payment screen included, keeps its own request code.
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void getEventBusData(MessageEvent event) {
    }
}
