package com.norronex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norronex.activity.ChapterActivity;
import com.norronex.activity.CommentActivity;
import com.norronex.activity.CommentDetailActivity;
import com.norronex.activity.GratuityActivity;
import com.norronex.activity.InputPayPwd10Activity;
import com.norronex.activity.NovelDetailActivity;
import com.norronex.activity.ReplyActivity;
import com.norronex.activity.SignResult2Activity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.norronex.StartAndLoginTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a book, its detail page, comments, replies and tips, logged in as user 1.
 */
public class ReadingTest extends AppTest {

    private ActivityController<NovelDetailActivity> detail;

    @Before
    public void login() {
        loginAs("13800000001", "123456");
    }

    /** The detail page of the book, as a book tap leaves it in Hawk, once it shows the title. */
    private NovelDetailActivity openDetail(int bookId) {
        Hawk.put("current_bookid", bookId);
        detail = Robolectric.buildActivity(NovelDetailActivity.class).setup();
        String title = server.state.find("books", "id", String.valueOf(bookId)).get("title").getAsString();
        waitUntil(() -> shows(detail.get(), title) && shows(detail.get(), "第1章")
                && ((TextView) detail.get().findViewById(R.id.tv_all_coin2)).length() > 0);
        return detail.get();
    }

    private static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    private static View row(Activity activity, String text) {
        return findClickable(activity.getWindow().getDecorView(), text);
    }

    private static View findClickable(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Turns the reader's page once it knows the chapter list. */
    private static void turn(ReadingActivity reader, int id) {
        waitUntil(() -> reader.findViewById(id).isEnabled());
        click(reader.findViewById(id));
    }

    /** The activity a screen started (for a result or not), built and set up. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the reader that getBookContent opens from the screen and returns it. */
    private static ReadingActivity reader(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        ReadingActivity reader = follow(from, ReadingActivity.class);
        idle();
        return reader;
    }

    private static String content(ReadingActivity reader) {
        return ((TextView) reader.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The latest history line of user 1. */
    private JsonObject lastRead() {
        JsonObject last = null;
        for (com.google.gson.JsonElement e : server.state.list("history")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == 1) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    @Test
    public void readFromTheStartTurnToTheNextAndOpenAChapterFromTheList() {
        NovelDetailActivity page = openDetail(1);
        click(page.findViewById(R.id.btn_read));
        ReadingActivity first = reader(page);
        assertTrue(content(first).contains("第1章") && content(first).contains("少年持剑"));
        assertEquals(1, lastRead().get("chapter_number").getAsInt());

        turn(first, R.id.tv_next);
        ReadingActivity second = reader(first);
        assertTrue(first.isFinishing());
        assertTrue(content(second).contains("《星河剑主》第2章"));
        assertEquals(2, lastRead().get("chapter_number").getAsInt());

        click(second.findViewById(R.id.tv_catalog));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(() -> findText(popup, "第3章") != null);
        click(findText(popup, "第3章"));
        ReadingActivity third = reader(second);
        assertTrue(content(third).contains("《星河剑主》第3章"));

        turn(third, R.id.tv_prev);
        assertTrue(content(reader(third)).contains("第2章"));
    }

    @Test
    public void theLastAndFirstChaptersStopTheTurning() {
        NovelDetailActivity page = openDetail(1);
        click(row(page, "第3章"));
        ReadingActivity last = reader(page);
        turn(last, R.id.tv_next);
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
        turn(last, R.id.tv_prev);
        ReadingActivity before = reader(last);
        turn(before, R.id.tv_prev);
        turn(reader(before), R.id.tv_prev);
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(1, lastRead().get("chapter_number").getAsInt());
    }

    @Test
    public void aLockedChapterIsBoughtWithThePayPassword() {
        NovelDetailActivity page = openDetail(3);
        click(row(page, "第3章"));
        ReadingActivity locked = reader(page);
        assertTrue(content(locked).contains("本章为付费章节"));
        TextView buy = locked.findViewById(R.id.tv_buy);
        waitUntil(() -> buy.getVisibility() == View.VISIBLE);
        assertEquals("购买本章（10YC）", buy.getText().toString());

        click(buy);
        Intent toPay = shadowOf(locked).getNextStartedActivity();
        InputPayPwd10Activity pay = Robolectric.buildActivity(InputPayPwd10Activity.class, toPay).setup().get();
        ((EditText) pay.findViewById(R.id.mPswEditText)).setText("111111");
        click(pay.findViewById(R.id.btn));
        waitUntil(pay::isFinishing);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        pay = Robolectric.buildActivity(InputPayPwd10Activity.class, toPay).setup().get();
        ((EditText) pay.findViewById(R.id.mPswEditText)).setText("654321");
        click(pay.findViewById(R.id.btn));
        waitUntil(pay::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(990, server.state.userByMobile("13800000001").get("yc").getAsInt());

        shadowOf(locked).receiveResult(toPay, shadowOf(pay).getResultCode(), null);
        ReadingActivity bought = reader(locked);
        assertTrue(content(bought).contains("《万古战神》第3章"));
        assertEquals(3, lastRead().get("chapter_number").getAsInt());
    }

    @Test
    public void theReaderOpensTheDetailPage() {
        Hawk.put("current_bookid", 2);
        Intent intent = ReadingActivity.newIntent(RuntimeEnvironment.getApplication(), 1, "第1章");
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        click(reader.findViewById(R.id.tv_detail));
        Intent toDetail = shadowOf(reader).peekNextStartedActivity();
        assertNull(toDetail.getStringExtra("tag"));
        NovelDetailActivity page = follow(reader, NovelDetailActivity.class);
        waitUntil(() -> shows(page, "都市神医") && shows(page, "第3章"));
    }

    @Test
    public void theDetailPageAddsTheBookToTheShelfOnce() {
        NovelDetailActivity page = openDetail(1);
        Button add = page.findViewById(R.id.btn_add);
        assertEquals("加入书架", add.getText().toString());
        click(add);
        click(findClickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitForToast("加入书架成功");
        assertEquals("已加入书架", add.getText().toString());
        assertFalse(add.isClickable());
        assertEquals(1, server.state.list("shelf").size());

        Button again = openDetail(1).findViewById(R.id.btn_add);
        waitUntil(() -> "已加入书架".equals(again.getText().toString()));
    }
}
