/*
 * Exercises the book screens under Robolectric as the first user: the detail page, reader, chapter
 * lists, comments, replies and tips, checking both views and server.state. openDetail puts the
 * book id in Hawk before building the detail page and keeps its controller in detail, so tests can
 * pause, resume or send it new intents. Screens are followed by taking the next started intent
 * from the shadow activity and building it. reader first waits for that intent, since a reader is
 * started after a reply. Results go back to callers by hand through receiveResult.
 */
package com.norronex;

import android.app.Activity;
import android.content.ComponentName;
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
import com.norronex.activity.MainActivity;
import com.norronex.activity.NovelDetailActivity;
import com.norronex.activity.ReplyActivity;
import com.norronex.activity.SignResult2Activity;
import com.norronex.fragment.HomepageFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    /**
     * Controller of the detail page built most recently, by openDetail or by a test. Pause, resume
     * and newIntent are sent through it.
     */
    private ActivityController<NovelDetailActivity> detail;

    @Before
    public void login() {
        // Every test starts logged in, so history, likes, shelf rows and tips are filed under user
        // id 1.
        loginAs("13800000001");
    }

    /** The detail page of the book, as a book tap leaves it in Hawk, once it shows the title. */
    private NovelDetailActivity openDetail(int bookId) {
        // The page reads the book id from Hawk, so the id must be stored before the page is built.
        Hawk.put("current_bookid", bookId);
        detail = Robolectric.buildActivity(NovelDetailActivity.class).setup();
        // The expected title is looked up in server state, so the wait matches whatever book the
        // id names.
        String title = server.state.find("books", "id", String.valueOf(bookId)).get("title").getAsString();
        // The page counts as ready once it shows the title and 第1章 and tv_all_coin2 has text.
        waitUntil(() -> shows(detail.get(), title) && shows(detail.get(), "第1章")
                && ((TextView) detail.get().findViewById(R.id.tv_all_coin2)).length() > 0);
        return detail.get();
    }

    private static boolean shows(Activity activity, String text) {
        // Searches the views of the whole window, so dialogs and popups are not searched.
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    private static View row(Activity activity, String text) {
        return findClickable(activity.getWindow().getDecorView(), text);
    }

    private static View findClickable(View root, String text) {
        // The text often sits on a child TextView. The search climbs parents until it reaches one
        // that takes clicks, such as a list row.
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
        // getNextStartedActivity removes the intent, so two follows see two different starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the new activity through create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the reader that getBookContent opens from the screen and returns it. */
    private static ReadingActivity reader(Activity from) {
        // peek leaves the intent queued for follow. Waiting is needed because the reader starts
        // only after the content reply.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        ReadingActivity reader = follow(from, ReadingActivity.class);
        // idle runs the reader's queued work so its content is in place before it is read.
        idle();
        return reader;
    }

    private static String content(ReadingActivity reader) {
        return ((TextView) reader.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The latest history line of user 1. */
    private JsonObject lastRead() {
        JsonObject last = null;
        // Scans every history line and keeps the final one for user 1, which is the latest
        // recorded read. Returns null when user 1 has none.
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
        // btn_read opens chapter 1, and chapter 1 is recorded in history.
        click(page.findViewById(R.id.btn_read));
        ReadingActivity first = reader(page);
        assertTrue(content(first).contains("第1章") && content(first).contains("少年持剑"));
        assertEquals(1, lastRead().get("chapter_number").getAsInt());

        // Turning to the next chapter finishes the current reader and opens a new one on chapter
        // 2, which is also recorded.
        turn(first, R.id.tv_next);
        ReadingActivity second = reader(first);
        assertTrue(first.isFinishing());
        assertTrue(content(second).contains("《星河剑主》第2章"));
        assertEquals(2, lastRead().get("chapter_number").getAsInt());

        click(second.findViewById(R.id.tv_catalog));
        // The catalog is a popup window; its chapter list fills in after a reply.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(() -> findText(popup, "第3章") != null);
        click(findText(popup, "第3章"));
        ReadingActivity third = reader(second);
        assertTrue(content(third).contains("《星河剑主》第3章"));

        // Going back from chapter 3 opens chapter 2.
        turn(third, R.id.tv_prev);
        assertTrue(content(reader(third)).contains("第2章"));
    }

    @Test
    public void theLastAndFirstChaptersStopTheTurning() {
        NovelDetailActivity page = openDetail(1);
        // ll_new opens the newest chapter; turning forward from there only toasts.
        click(page.findViewById(R.id.ll_new));
        ReadingActivity last = reader(page);
        turn(last, R.id.tv_next);
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
        // Two turns back from the newest chapter reach chapter 1. A third turn only toasts, and
        // history ends on chapter 1.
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
        // Grid child 2 of book 3 is its third chapter. It is locked, so the reader shows the paid
        // notice and a buy button priced at 10 YC.
        click(((GridView) page.findViewById(R.id.gv1_10)).getChildAt(2));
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

        // A new pad is built from the same intent. The right PIN charges 10 YC, leaving 990.
        pay = Robolectric.buildActivity(InputPayPwd10Activity.class, toPay).setup().get();
        ((EditText) pay.findViewById(R.id.mPswEditText)).setText("654321");
        click(pay.findViewById(R.id.btn));
        waitUntil(pay::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(990, server.state.userByMobile("13800000001").get("yc").getAsInt());

        // The pad's result is returned to the locked reader, which then opens chapter 3 unlocked
        // and records it.
        shadowOf(locked).receiveResult(toPay, shadowOf(pay).getResultCode(), null);
        ReadingActivity bought = reader(locked);
        assertTrue(content(bought).contains("《万古战神》第3章"));
        assertEquals(3, lastRead().get("chapter_number").getAsInt());
    }

    @Test
    public void aHomeBookOpensTheReaderAndTheReaderItsDetailPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The homepage is found among MainActivity's fragments. Its first area's grid gv32 holds
        // the books, and the book at position 1 is tapped.
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(HomepageFragment.class::isInstance).findFirst().get().getView();
        ListView areas = home.findViewById(R.id.listView);
        waitUntil(() -> areas.getAdapter() != null && areas.getAdapter().getCount() > 0);
        GridView books = areas.getAdapter().getView(0, null, areas).findViewById(R.id.gv32);
        waitUntil(() -> books.getAdapter().getCount() > 1);
        click(books.getAdapter().getView(1, null, books));
        ReadingActivity reader = reader(main);
        assertTrue(content(reader).contains("《都市神医》第1章"));

        // Not coming from a detail page, 详情 opens a new one, without the tag.
        click(reader.findViewById(R.id.tv_detail));
        Intent toDetail = shadowOf(reader).getNextStartedActivity();
        assertNull(toDetail.getStringExtra("tag"));
        // Built through the detail field so newIntent can be sent to this page later.
        detail = Robolectric.buildActivity(NovelDetailActivity.class, toDetail).setup();
        NovelDetailActivity page = detail.get();
        waitUntil(() -> shows(page, "都市神医") && shows(page, "第3章"));

        // Coming from that page, 详情 goes back to it with tag "1": it shows the book it has.
        click(page.findViewById(R.id.btn_read));
        ReadingActivity again = reader(page);
        // setCallingActivity makes the reader look as if the detail page started it for a result.
        shadowOf(again).setCallingActivity(new ComponentName(again, NovelDetailActivity.class));
        click(again.findViewById(R.id.tv_detail));
        Intent back = shadowOf(again).getNextStartedActivity();
        assertEquals("1", back.getStringExtra("tag"));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The title is changed on the server first. A page that reloads would show 都市神医2, so its
        // absence proves the tagged intent kept the page as it was.
        server.state.find("books", "id", "2").addProperty("title", "都市神医2");
        detail.newIntent(back);
        settle();
        assertFalse(shows(page, "都市神医2"));
        // Without the tag, the page loads the book again.
        detail.newIntent(toDetail);
        waitUntil(() -> shows(page, "都市神医2"));
    }

    @Test
    public void theDetailPageAddsTheBookToTheShelfOnce() {
        NovelDetailActivity page = openDetail(1);
        // The button starts as 加入书架, and a confirm dialog guards the add.
        Button add = page.findViewById(R.id.btn_add);
        assertEquals("加入书架", add.getText().toString());
        click(add);
        click(findClickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitForToast("加入书架成功");
        // After the add, the label changes and the button stops taking taps.
        assertEquals("已加入书架", add.getText().toString());
        assertFalse(add.isClickable());

        // Reopened, the page shows the book added and its button takes no tap: one shelf row.
        Button again = openDetail(1).findViewById(R.id.btn_add);
        waitUntil(() -> "已加入书架".equals(again.getText().toString()));
        assertFalse(again.isClickable());
        // Book 1 occurs once in serverBooks("shelf"), so reopening the page added nothing.
        assertEquals(1, Collections.frequency(serverBooks("shelf"), 1));
    }

    @Test
    public void aBookTappedOnTheDetailPageLeavesThePageOnItsOwnBookOrShowsIt() {
        NovelDetailActivity page = openDetail(1);
        // Tapping another book on book 1's page opens that book's reader. The page is paused, as
        // it would be when left.
        click(row(page, "都市神医"));
        detail.pause();
        assertTrue(content(reader(page)).contains("《都市神医》第1章"));
        // Back from that reader, the page's actions act on the book it shows.
        detail.resume();
        click(page.findViewById(R.id.btn_add));
        click(findClickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitForToast("加入书架成功");
        // The add went to book 1, the book the page shows, not the book just read.
        assertNotNull(server.state.find("shelf", "book_id", "1"));

        // 详情 in such a reader shows its book, even with tag "1".
        click(row(page, "都市神医"));
        ReadingActivity reader = reader(page);
        shadowOf(reader).setCallingActivity(new ComponentName(reader, NovelDetailActivity.class));
        click(reader.findViewById(R.id.tv_detail));
        // The reader's intent is sent to the same page through newIntent. The page then shows 都市神医
        // with its shelf state.
        detail.newIntent(shadowOf(reader).getNextStartedActivity());
        waitUntil(() -> text(page, R.id.tv_title).equals("都市神医") && text(page, R.id.btn_add).equals("已加入书架"));
    }

    /** Follows a screen the detail page opened with request 55 and returns its intent. */
    private Intent from55(NovelDetailActivity page, Class<?> type) {
        // Takes the next started intent, which removes it from the queue, and checks its class.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aCommentIsPostedAndShownOnTheDetailPage() {
        NovelDetailActivity page = openDetail(1);
        // With no comments yet, the page shows the empty text.
        assertEquals("暂无评论", ((TextView) page.findViewById(R.id.tv_more2)).getText().toString());
        click(page.findViewById(R.id.tv_iwant2));
        Intent toComment = from55(page, CommentActivity.class);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, toComment).setup().get();
        // An empty comment is refused by toast, and the screen stays open.
        click(comment.findViewById(R.id.tv_submit));
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        ((EditText) comment.findViewById(R.id.et)).setText("  好看！ ");
        click(comment.findViewById(R.id.tv_submit));
        waitUntil(comment::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("好看！", server.state.list("comments").get(0).getAsJsonObject().get("content").getAsString());

        // Once the result is back, the page reloads its comment, the count of 1 and the poster's
        // mobile.
        shadowOf(page).receiveResult(toComment, shadowOf(comment).getResultCode(), null);
        waitUntil(() -> shows(page, "好看！") && shows(page, "（1条评论）") && shows(page, "更多评论>"));
        assertTrue(shows(page, "13800000001"));
    }

    @Test
    public void aCommentIsLikedAndRepliedToOnTheDetailPage() {
        // Seeds a top-level comment (pid 0) on book 1 by user 2 before the page loads.
        server.state.list("comments").add(com.google.gson.JsonParser.parseString(
                "{id:1, user_id:2, book_id:1, pid:0, content:'写得好', create_time:1700000000}"));
        NovelDetailActivity page = openDetail(1);
        waitUntil(() -> shows(page, "写得好"));
        // Liking adds one comment_likes row and shows 1.
        click(page.findViewById(R.id.iv_zan));
        waitForToast("点赞成功");
        waitUntil(() -> "1".equals(((TextView) page.findViewById(R.id.tv_zan)).getText().toString()));
        assertEquals(1, server.state.list("comment_likes").size());

        click(page.findViewById(R.id.tv_reply));
        // The reply screen is started for a result with request 55 and the comment's id "1".
        ShadowActivity.IntentForResult toReply = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(55, toReply.requestCode);
        assertEquals("1", toReply.intent.getStringExtra("content_id"));
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, toReply.intent).setup().get();
        ((EditText) reply.findViewById(R.id.et)).setText("同感");
        click(reply.findViewById(R.id.tv_submit));
        waitForToast("回复成功");
        // Even with RESULT_CANCELED delivered, the page reloads and shows the reply. The like
        // count stays 1.
        shadowOf(page).receiveResult(toReply.intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> shows(page, "回复（1）") && shows(page, "13800000001：同感"));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_zan)).getText().toString());
        assertEquals(Arrays.asList("13800000001：同感"), shown(page.findViewById(R.id.gvson)));
    }

    @Test
    public void aCommentIsLikedUnlikedAndRepliedToFromTheCommentList() {
        server.state.list("comments").add(com.google.gson.JsonParser.parseString(
                "{id:1, user_id:2, book_id:1, pid:0, content:'写得好', create_time:1700000000}"));
        // A second seeded comment with pid 1 is a reply to comment 1.
        server.state.list("comments").add(com.google.gson.JsonParser.parseString(
                "{id:2, user_id:2, book_id:1, pid:1, content:'顶', create_time:1700000001}"));
        NovelDetailActivity page = openDetail(1);
        click(page.findViewById(R.id.tv_more2));
        ActivityController<CommentDetailActivity> comments = Robolectric.buildActivity(CommentDetailActivity.class, from55(page, CommentDetailActivity.class)).setup();
        CommentDetailActivity list = comments.get();
        waitUntil(() -> shows(list, "写得好"));
        TextView likes = list.findViewById(R.id.tv_zan);
        assertEquals("0", likes.getText().toString());
        // Like then unlike takes the count 0 → 1 → 0 and leaves no comment_likes rows.
        click(list.findViewById(R.id.iv_zan));
        waitForToast("点赞成功");
        waitUntil(() -> "1".equals(((TextView) list.findViewById(R.id.tv_zan)).getText().toString()));
        click(list.findViewById(R.id.iv_zan));
        waitForToast("已取消点赞");
        waitUntil(() -> "0".equals(((TextView) list.findViewById(R.id.tv_zan)).getText().toString()));
        assertEquals(0, server.state.list("comment_likes").size());

        click(list.findViewById(R.id.tv_reply));
        Intent toReply = shadowOf(list).getNextStartedActivity();
        assertEquals("1", toReply.getStringExtra("content_id"));
        ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, toReply).setup().get();
        // The reply screen shows the parent comment as "mobile：content".
        waitUntil(() -> shows(reply, "13800000002：写得好"));
        // An empty reply is refused by toast.
        click(reply.findViewById(R.id.tv_submit));
        assertEquals("请输入回复", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et)).setText("同感");
        click(reply.findViewById(R.id.tv_submit));
        waitForToast("回复成功");
        waitUntil(() -> shows(reply, "13800000001：同感"));

        // tv_submit on the list opens CommentActivity.
        click(list.findViewById(R.id.tv_submit));
        assertEquals(CommentActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // A pause then resume reloads the list. Replies show in the order they were made: the
        // seeded one, then the new one.
        comments.pause().resume();
        waitUntil(() -> shows(list, "回复（2）") && shows(list, "13800000001：同感"));
        assertEquals(Arrays.asList("13800000002：顶", "13800000001：同感"), shown(list.findViewById(R.id.gvson)));
    }

    @Test
    public void aTipIsPaidFromTheWalletAndSummedOnTheBook() {
        NovelDetailActivity page = openDetail(1);
        assertEquals("暂无打赏", ((TextView) page.findViewById(R.id.tv_more1)).getText().toString());
        click(page.findViewById(R.id.tv_iwant1));
        Intent toTip = from55(page, SignResult2Activity.class);
        SignResult2Activity tip = Robolectric.buildActivity(SignResult2Activity.class, toTip).setup().get();
        GridView types = tip.findViewById(R.id.gv0);
        // The tip screen lists three tip types.
        waitUntil(() -> types.getChildCount() == 3);
        // Tipping with no type chosen is refused by toast.
        click(tip.findViewById(R.id.btn));
        assertEquals("请选择打赏类型", ShadowToast.getTextOfLatestToast());
        // The type at position 1 costs 50, leaving 950.
        click(types.getChildAt(1));
        click(tip.findViewById(R.id.btn));
        waitUntil(tip::isFinishing);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(950, server.state.userByMobile("13800000001").get("yc").getAsInt());

        shadowOf(page).receiveResult(toTip, shadowOf(tip).getResultCode(), null);
        // After the result, the page sums the tips it received (50) and shows the link to more.
        waitUntil(() -> shows(page, "（收到打赏50币）") && shows(page, "更多打赏>"));
        click(page.findViewById(R.id.tv_more1));
        GratuityActivity list = Robolectric.buildActivity(GratuityActivity.class, from55(page, GratuityActivity.class)).setup().get();
        // The tip list shows the tipper and the amount.
        waitUntil(() -> shows(list, "13800000001") && shows(list, "50"));
    }

    @Test
    public void aTipPastTheBalanceIsRefused() {
        // The balance is set to 5 on the server. The tip screen is opened directly, with the book
        // id stored in Hawk.
        server.state.userByMobile("13800000001").addProperty("yc", 5);
        Hawk.put("current_bookid", 1);
        SignResult2Activity tip = Robolectric.buildActivity(SignResult2Activity.class).setup().get();
        GridView types = tip.findViewById(R.id.gv0);
        waitUntil(() -> types.getChildCount() == 3);
        // Type 0 is refused with that balance, and no gratuity row is added.
        click(types.getChildAt(0));
        click(tip.findViewById(R.id.btn));
        waitForToast("余额不足");
        assertEquals(0, server.state.list("gratuities").size());
    }

    @Test
    public void allChaptersListTheLockAndOpenTheTappedChapter() {
        NovelDetailActivity page = openDetail(3);
        click(page.findViewById(R.id.btn_all_chapter));
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, from55(page, ChapterActivity.class)).setup().get();
        ListView rows = chapters.findViewById(R.id.lv_record);
        // Book 3 has three chapter rows; only the third shows the lock icon.
        waitUntil(() -> rows.getChildCount() == 3);
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.iv).getVisibility());
        // Tapping the second row opens chapter 2.
        click(rows.getChildAt(1));
        assertTrue(content(reader(chapters)).contains("《万古战神》第2章"));
    }

    @Test
    public void theChapterListsEndAFailedRefreshAndLoadMore() {
        Hawk.put("current_bookid", 3);
        // Opened directly, the list takes its book id from Hawk.
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class).setup().get();
        ListView rows = chapters.findViewById(R.id.lv_record);
        View layout = chapters.findViewById(R.id.record_refreshLayout);
        waitUntil(() -> rows.getCount() == 3);
        // A failed refresh ends the pull; the next pull down loads the three rows again.
        failOnce("/novel/get_chapter_data");
        pullDown(layout);
        settle();
        pullDown(layout);
        waitUntil(() -> rows.getCount() == 3);
        scrollToEnd(rows);
        // A failed load-more ends that pull. A chapter 4 added on the server then shows after a
        // pull down.
        failOnce("/novel/get_chapter_data");
        pullUp(layout);
        settle();
        server.state.list("chapters").add(com.google.gson.JsonParser.parseString("{book_id:3, chapter_number:4, chapter_name:'第4章', locked:0}"));
        pullDown(layout);
        waitUntil(() -> rows.getCount() == 4);

        // The reader's chapter popup, its first load failed, loads on the next pull.
        NovelDetailActivity page = openDetail(1);
        click(page.findViewById(R.id.btn_read));
        ReadingActivity reader = reader(page);
        waitUntil(() -> reader.findViewById(R.id.tv_next).isEnabled());
        // The popup's first load fails; settle lets that failure land before the pull.
        failOnce("/novel/get_chapter_data");
        click(reader.findViewById(R.id.tv_catalog));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        settle();
        pullDown(popup.findViewById(R.id.record_refreshLayout));
        waitUntil(() -> findText(popup, "第3章") != null);
    }

    @Test
    public void theTipListEndsAFailedRefreshAndAsksAFailedPageAgain() {
        // Adds 31 tips from user 1 on book 1, with money 1 to 31, for the refresh and load-more
        // pulls.
        for (int i = 1; i <= 31; i++) {
            server.state.list("gratuities").add(com.google.gson.JsonParser.parseString(
                    "{user_id:1, book_id:1, money:" + i + ", create_time:1700000000}"));
        }
        Hawk.put("current_bookid", 1);
        GratuityActivity tips = Robolectric.buildActivity(GratuityActivity.class).setup().get();
        failedPullsRecover("/novel/get_gratuity_list", tips.findViewById(R.id.record_refreshLayout), tips.findViewById(R.id.lv_record));
    }

    /** The guesses that show whole: in their grid, and its row whole in the page's list. */
    private static List<String> guesses(NovelDetailActivity page) {
        // Only row 0 of lv is checked. Its grid's names count only when the whole row fits within
        // the list's height. Otherwise the list is empty, so a partly shown row never matches.
        ListView rows = page.findViewById(R.id.lv);
        View row = rows.getChildAt(0);
        return row.getBottom() <= rows.getHeight() ? shown(row.findViewById(R.id.gv32)) : Collections.emptyList();
    }

    @Test
    public void theGuessesChangeOnAnotherBatch() {
        NovelDetailActivity page = openDetail(1);
        // The first batch shows three books; each tap of 换一批 shows a different set of six.
        waitUntil(() -> guesses(page).equals(Arrays.asList("都市神医", "万古战神", "铁血军魂")));
        click(row(page, "换一批"));
        waitUntil(() -> guesses(page).equals(
                Arrays.asList("星河剑主", "都市神医", "万古战神", "铁血军魂", "凡人修仙记", "倾城医妃")));
        click(row(page, "换一批"));
        waitUntil(() -> guesses(page).equals(
                Arrays.asList("总裁的甜妻", "凤临天下", "校园花开时", "穿书后我成了团宠", "星河剑主", "都市神医")));
    }
}
