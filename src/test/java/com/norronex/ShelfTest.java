/*
 * Drives the bookshelf tab of the main screen under Robolectric against the test server's seeded
 * state, reading what the user would see from the laid-out shelf grid and history list. Each test
 * starts from a fresh logged-out main activity whose bookrack fragment view is kept in rack;
 * openShelfTab then logs user 1 in and waits for the four seeded books. Helpers lay the lists out
 * before reading rows, since only laid-out rows exist as child views. Tests change the server's
 * shelf, fail or hold its replies, and check the titles, totals, pane visibility, launched intents
 * and the server's shelf and history afterwards.
 */
package com.norronex;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norronex.activity.LoginActivity;
import com.norronex.activity.MainActivity;
import com.norronex.fragment.BookrackFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static com.norronex.StartAndLoginTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bookshelf tab: the shelf, its manage mode and deletes, the reading history, and opening a
 * book from either list; logged in as seeded user 1 (books 7, 6, 5, 2 put on the shelf in that order;
 * book 5 read to chapter 2, then book 4 to chapter 3).
 */
public class ShelfTest extends AppTest {

    /**
     * Rebuilt before every test, so no screen state carries over between tests.
     */
    private MainActivity main;
    /**
     * Root view of the BookrackFragment found in startLoggedOut; it stays null if no such fragment
     * is attached, and every lookup below would then throw.
     */
    private View rack;

    /** Starts the app logged out, as a new user would, and waits for its login check. */
    @Before
    public void startLoggedOut() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached and have views before the search below.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start stores isLogin once its login check has finished; waiting for the key keeps
        // that check from landing in the middle of a test.
        waitUntil(() -> Hawk.contains("isLogin"));
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookrackFragment) {
                rack = f.getView();
            }
        }
    }

    /** Logs user 1 in and taps the 书架 tab, which loads the shelf. */
    private void openShelfTab() {
        loginAs("13800000001");
        clickText(main, "书架");
        // Four cells means the seeded shelf of user 1 has loaded and been drawn.
        waitUntil(() -> shelfTitles().size() == 4);
    }

    /** Puts book 9 on user 1's shelf on the server, newest. */
    private void shelveBook9() {
        JsonObject added = new JsonObject();
        added.addProperty("user_id", 1);
        added.addProperty("book_id", 9);
        // A time later than the seeded shelf entries, so a newest-first list puts book 9 at its
        // top.
        added.addProperty("time", 1700900000);
        server.state.list("shelf").add(added);
    }

    private GridView grid() {
        return rack.findViewById(R.id.gv3n);
    }

    private ListView history() {
        return rack.findViewById(R.id.lv_record_right);
    }

    /** Lays the list out so that its rows exist as views. */
    private static void layOut(View list) {
        // A fixed 1080 by 4000 pixel size, tall enough that every row the tests read is created;
        // getChildAt on an adapter view only returns rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Titles in child order, which is display order while the grid is scrolled to its first row.
     */
    private List<String> shelfTitles() {
        layOut(grid());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid().getChildCount(); i++) {
            out.add(((TextView) grid().getChildAt(i).findViewById(R.id.tv)).getText().toString());
        }
        return out;
    }

    /**
     * The index counts from the first visible row, so it equals the list position only while the
     * history is at its top.
     */
    private View historyRow(int i) {
        layOut(history());
        return history().getChildAt(i);
    }

    private String total() {
        return ((TextView) rack.findViewById(R.id.tv_total_book)).getText().toString();
    }

    /** Shows the history tab once its load, started 2000 ms after the shelf's, has come in. */
    private void openHistory() {
        // Advances the main looper's clock by 2000 ms so the delayed history load gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        clickText(main, "阅读历史");
        // Two rows are the seeded history: book 4, then book 5.
        waitUntil(() -> history().getAdapter().getCount() == 2);
    }

    @Test
    public void theShelfTabLoadsOnceLoggedInAndListsTheShelfNewestFirst() {
        // While logged out the shelf is never loaded, so its adapter stays empty.
        idle();
        assertEquals(0, grid().getAdapter().getCount());
        openShelfTab();
        // Newest first: books 2, 5, 6, 7, the reverse of the order they were shelved in.
        assertEquals(Arrays.asList("都市神医", "凡人修仙记", "倾城医妃", "总裁的甜妻"), shelfTitles());
        assertEquals("共4本书", total());
        // The shelf pane is shown and the history pane is hidden until the history tab is picked.
        assertEquals(View.VISIBLE, rack.findViewById(R.id.ll_left).getVisibility());
        assertEquals(View.GONE, rack.findViewById(R.id.ll_right).getVisibility());
    }

    @Test
    public void refreshShowsTheServersShelfAndLoadMoreAddsNoDuplicates() {
        openShelfTab();
        // Added on the server only after the first load, so only a refresh can make it appear.
        shelveBook9();
        View refresh = rack.findViewById(R.id.record_refreshLayout_left);
        pullDown(refresh);
        waitUntil(() -> shelfTitles().size() == 5);
        // Book 9 carries the newest time, so it leads the refreshed shelf.
        assertEquals("校园花开时", shelfTitles().get(0));
        assertEquals("共5本书", total());
        // In manage mode: the load-more's reply leaves it, and its empty page 2 adds nothing twice.
        click(rack.findViewById(R.id.tv_manage));
        // Scrolling to the last cell lets the pull-up start a load of the next page.
        scrollToEnd(grid());
        pullUp(refresh);
        // The delete bar going away shows that the load-more reply ended manage mode.
        waitUntil(() -> rack.findViewById(R.id.rl_delete).getVisibility() == View.GONE);
        // Still five: the empty second page added no copies of the rows already loaded.
        assertEquals(5, grid().getAdapter().getCount());
    }

    @Test
    public void aFailedShelfOrHistoryLoadLetsTheNextPullLoadAgain() {
        openShelfTab();
        View left = rack.findViewById(R.id.record_refreshLayout_left);
        scrollToEnd(grid());
        // Only the next shelf-list request fails, so the pull-up below gets an error reply.
        failOnce("/collect/ajax_list");
        pullUp(left);
        settle();
        shelveBook9();
        // Returns the grid to its first row and lays it out again before the pull-down.
        grid().setSelection(0);
        layOut(grid());
        pullDown(left);
        // Five titles prove that the failed load-more left the shelf able to load again and that
        // the new book was fetched.
        waitUntil(() -> shelfTitles().size() == 5);

        openHistory();
        View right = rack.findViewById(R.id.record_refreshLayout_right);
        // Same check on the history pane: the first pull-down fails, and the second must still
        // load both rows.
        failOnce("/collect/reading_log");
        pullDown(right);
        settle();
        pullDown(right);
        waitUntil(() -> history().getAdapter().getCount() == 2);
    }

    @Test
    public void theHomeAndShelfRepliesAfterTheAppIsClosedChangeNothing() {
        loginAs("13800000001");
        // A second main activity, started while user 1 is already logged in.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Holds back replies to the home channel request until the latch is counted down.
        CountDownLatch replies = hold("/index/get_channel_data");
        // Selects the tab at index 1 of the home tab bar before the shelf tab, so requests are in
        // flight when the activity goes away.
        click(((com.flyco.tablayout.CommonTabLayout) app.get().findViewById(R.id.tl_4)).getTitleView(1));
        clickText(app.get(), "书架");
        // Destroys the activity while those replies are still held.
        app.pause().stop().destroy();
        // Releases the held replies; the test passes if handling them after destruction throws
        // nothing.
        replies.countDown();
        settle();
    }

    @Test
    public void manageCheckTwoAndDeleteRemovesJustThoseTwo() {
        openShelfTab();
        click(rack.findViewById(R.id.tv_manage));
        assertEquals(View.VISIBLE, rack.findViewById(R.id.rl_delete).getVisibility());
        assertEquals(View.GONE, rack.findViewById(R.id.rl_original).getVisibility());
        layOut(grid());
        // Manage mode puts a checkbox on each shelf cell.
        assertEquals(View.VISIBLE, grid().getChildAt(0).findViewById(R.id.cb).getVisibility());
        // Cells 1 and 3 are books 5 and 7, so books 6 and 2 should remain on the shelf.
        click(grid().getChildAt(1).findViewById(R.id.cb));
        click(grid().getChildAt(3).findViewById(R.id.cb));
        click(rack.findViewById(R.id.tv_delete));
        waitForToast("删除成功");
        assertEquals(Arrays.asList("都市神医", "倾城医妃"), shelfTitles());
        assertEquals("共2本书", total());
        // A finished delete also ends manage mode.
        assertEquals(View.GONE, rack.findViewById(R.id.rl_delete).getVisibility());
        assertEquals(Arrays.asList(6, 2), serverBooks("shelf"));

        // Tapping the tab again reloads from the server, showing the delete was stored there and
        // not only on screen.
        clickText(main, "书架");
        waitUntil(() -> shelfTitles().size() == 2);
        assertEquals(Arrays.asList("都市神医", "倾城医妃"), shelfTitles());
    }

    @Test
    public void selectAllUnselectAllAndDeletingNoneIsRefused() {
        openShelfTab();
        click(rack.findViewById(R.id.tv_manage));
        TextView selectAll = rack.findViewById(R.id.tv_select_all);
        click(selectAll);
        // Cancel leaves manage mode, restores the normal bar and hides the checkboxes.
        click(rack.findViewById(R.id.tv_cancel));
        assertEquals(View.VISIBLE, rack.findViewById(R.id.rl_original).getVisibility());
        layOut(grid());
        assertEquals(View.GONE, grid().getChildAt(0).findViewById(R.id.cb).getVisibility());

        // Each manage session starts at 全选, with nothing checked.
        click(rack.findViewById(R.id.tv_manage));
        assertEquals("全选", selectAll.getText().toString());
        click(selectAll);
        // The label flips while everything is checked and flips back once all are cleared.
        assertEquals("全不选", selectAll.getText().toString());
        layOut(grid());
        assertTrue(((cn.refactor.library.SmoothCheckBox) grid().getChildAt(2).findViewById(R.id.cb)).isChecked());
        click(selectAll);
        assertEquals("全选", selectAll.getText().toString());
        // With nothing checked the delete is refused by a toast, and the server shelf keeps all
        // four books.
        click(rack.findViewById(R.id.tv_delete));
        assertEquals("不能删除，请选择至少一本书", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(7, 6, 5, 2), serverBooks("shelf"));
    }

    @Test
    public void historyListsTheBooksReadWithTheirLastChapter() {
        openShelfTab();
        openHistory();
        assertEquals(View.GONE, rack.findViewById(R.id.ll_left).getVisibility());
        // Row 0 is book 4, read last to chapter 3 and not on the shelf; row 1 is book 5 at chapter
        // 2, which is on the shelf.
        assertEquals(Arrays.asList("铁血军魂", "第3章", "军事", "未完结", "未加入"), texts(historyRow(0)));
        assertEquals(Arrays.asList("凡人修仙记", "第2章", "仙侠", "已完结", "已加入"), texts(historyRow(1)));
    }

    @Test
    public void theBinRemovesAHistoryRow() {
        openShelfTab();
        openHistory();
        // Deletes the history of book 4, the top row.
        click(historyRow(0).findViewById(R.id.iv_bin));
        waitUntil(() -> history().getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("凡人修仙记", texts(historyRow(0)).get(0));
        // Only book 5 is left in the server's history.
        assertEquals(Arrays.asList(5), serverBooks("history"));
    }

    @Test
    public void aShelfCellOpensTheBookAtChapterOne() {
        openShelfTab();
        // Cell 0 is book 2, 都市神医.
        click(grid().getChildAt(0));
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ReadingActivity.class.getName(), started.intent.getComponent().getClassName());
        // The reading screen is started for a result with request code 123.
        assertEquals(123, started.requestCode);
        assertEquals(1, started.intent.getIntExtra("chapter", 0));
        assertTrue(started.intent.getStringExtra("content").contains("《都市神医》第1章"));
        // Opening book 2 adds it to the server's history beside books 5 and 4.
        assertEquals(Arrays.asList(5, 4, 2), serverBooks("history"));
    }

    @Test
    public void aHistoryRowOpensTheBookAtItsLastChapter() {
        openShelfTab();
        openHistory();
        // Row 1 is book 5, last read at chapter 2, so it opens there and not at chapter 1.
        click(historyRow(1));
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ReadingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.intent.getIntExtra("chapter", 0));
        assertTrue(started.intent.getStringExtra("content").contains("《凡人修仙记》第2章"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsTheShelfOut() {
        openShelfTab();
        // A token the server does not know, put in place of the real one.
        Hawk.put("token", "expired");
        clickText(main, "书架");
        // The default of 1 means a missing isLogin key cannot pass the wait; only a stored 0 does.
        waitUntil(() -> (int) Hawk.get("isLogin", 1) == 0);
        clickText(main, "书架");
        // Once logged out, the shelf tab sends the user to the login screen again.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
    }
}
