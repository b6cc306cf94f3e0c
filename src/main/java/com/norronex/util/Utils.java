package com.norronex.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norronex.ReadingActivity;
import com.norronex.bean.BookContentBean;
import com.norronex.constant.HttpUrl;
import com.orhanobut.hawk.Hawk;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens: logging, dates, numbers, list heights, the clipboard, the app's
 * version, and opening a book's chapter in the reader.
 */
public class Utils {

    private static final String TAG = "norronex";

    /**
     * Chapter that the next getBookContent call opens; every book tap sets it first.
     */
    public static int chapterInt = 1;

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Fetches chapter chapterInt of the book in Hawk "current_bookid" and opens it in the reader
     * with the given request code; a chapter that does not exist is skipped for the next one.
     */
    public static void getBookContent(final Activity activity, final int requestCode) {
        OkGo.<String>get(HttpUrl.HOST + HttpUrl.GET_CONTENTS)
                .params("book_id", (Integer) Hawk.get("current_bookid"))
                .params("chapter", chapterInt)
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        log(response.body());
                        String replace = HtmlUtil.htmlDecode(response.body().replace("\\n", "\u3000\u3000"));
                        BookContentBean bean = new Gson().fromJson(replace, BookContentBean.class);
                        if (bean.getMsg() != null && bean.getMsg().equals("此章节不存在")) {
                            chapterInt++;
                            getBookContent(activity, requestCode);
                        } else {
                            String content = "\u3000\u3000" + bean.getData().getChapter_name() + "\u3000\u3000" + bean.getData().getContents();
                            Intent intent = ReadingActivity.newIntent(activity, chapterInt, content);
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }
                });
    }

    /**
     * Seconds since the epoch as "yyyy-MM-dd HH:mm".
     */
    public static String getDateString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * Seconds since the epoch as "yyyy-MM-dd".
     */
    public static String getDayString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * A span of seconds in its two largest units, e.g. 3600 → "1小时0分", 125 → "2分5秒".
     */
    public static String parseTimeSeconds(int seconds) {
        if (seconds >= 86400) {
            return seconds / 86400 + "天";
        }
        if (seconds >= 3600) {
            return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分";
        }
        if (seconds >= 60) {
            return seconds / 60 + "分" + seconds % 60 + "秒";
        }
        return seconds + "秒";
    }

    /**
     * A decimal number with two places.
     */
    public static String formatDoubleString(String number) {
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static int getVerCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVerName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the Alipay app is installed, asked of the package manager.
     */
    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sizes a grid inside a scroll view to all its rows, the spacing between them and its padding.
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        // A grid knows its column count only once measured, and a row's new grid is not yet.
        gridView.measure(0, 0);
        int columns = Math.max(gridView.getNumColumns(), 1);
        setHeight(gridView, gridView.getAdapter(), columns);
        if (gridView.getAdapter() != null) {
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            int rows = (gridView.getAdapter().getCount() + columns - 1) / columns;
            params.height += gridView.getVerticalSpacing() * Math.max(rows - 1, 0)
                    + gridView.getPaddingTop() + gridView.getPaddingBottom();
            gridView.setLayoutParams(params);
        }
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setHeight(listView, listView.getAdapter(), 1);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height += listView.getDividerHeight() * Math.max(listView.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    private static void setHeight(View view, ListAdapter adapter, int columns) {
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, (ViewGroup) view);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
