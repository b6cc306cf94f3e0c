/*
 * Drives the home screen and the book-list screens it opens under Robolectric, against the local
 * server that AppTest starts for each test. Each test opens an activity, or MainActivity through
 * startHome, which keeps its controller and activity in fields. It idles the main looper until
 * adapters fill from server replies, then compares row texts gathered by rows, titles and shown,
 * and checks the next started intent. Some tests first change server routes or state (serveRows,
 * failOnce, route with State.fail) so the screen meets short, custom or failing answers.
 * assertReads is the shared final check that a book tap stored the book and started the reader.
 */
package com.norronex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norronex.activity.CommonMoreActivity;
import com.norronex.activity.EndedNovelActivity;
import com.norronex.activity.EndedNovelMoreActivity;
import com.norronex.activity.FreeNovelActivity;
import com.norronex.activity.GirlsActivity;
import com.norronex.activity.HotBookActivity;
import com.norronex.activity.MainActivity;
import com.norronex.activity.SearchActivity;
import com.norronex.activity.SubCategoryActivity;
import com.norronex.activity.Top10Activity;
import com.norronex.activity.VipActivity;
import com.norronex.fragment.CategoryFragment;
import com.norronex.fragment.HomepageFragment;
import com.norronex.util.Utils;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import server.State;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page, the categories and the book lists they open.
 */
public class HomeTest extends AppTest {

    /**
     * Set only by startHome, so tests that open MainActivity another way leave it null; kept so a
     * test can later drive the lifecycle, such as stop and restart or pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * setup runs create, start and resume, so the home fragment's view exists at once. The wait
     * only proves the icon grid gv0 got its first reply; tests that need other widgets wait on
     * them again.
     */
    private View startHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        View home = fragment(HomepageFragment.class).getView();
        waitUntil(() -> count(home.findViewById(R.id.gv0)) > 0);
        return home;
    }

    private Fragment fragment(Class<?> type) {
        // Searches the fragments attached to main's support manager, so main must be set first; a
        // missing fragment fails the test with the class as its message instead of returning null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type);
    }

    private static int count(AdapterView<?> list) {
        // Counts adapter items, not laid-out children, so rows off screen count too; it gives 0
        // before any adapter is set, so waitUntil conditions can poll it safely from the start.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Row i as the list's adapter makes it. */
    private static View row(View list, int i) {
        AdapterView<?> view = (AdapterView<?>) list;
        // A null convertView makes the adapter build a new, detached view on each call, so checks
        // read the adapter's current data rather than whatever the list has laid out.
        return view.getAdapter().getView(i, null, view);
    }

    /** The texts of every row of the list (empty without an adapter). */
    private static List<String> rows(View list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count((AdapterView<?>) list); i++) {
            // A row becomes its visible texts joined by bars, such as
            // "星河剑主|少年持剑，踏星河而行。|玄幻|已完结|9.3分"; a row with no visible text gives an empty string.
            out.add(String.join("|", texts(row(list, i))));
        }
        return out;
    }

    /** The list's laid-out row i, once the list has laid it out. */
    private static View waitForChild(View list, int i) {
        // Children exist only after a layout pass; row i needs more than i children, so i = 1
        // waits for two. The returned view is the list's own child, so later checks on it see
        // updates.
        waitUntil(() -> ((ViewGroup) list).getChildCount() > i);
        return ((ViewGroup) list).getChildAt(i);
    }

    /** The first text of every row: the titles of a book list. */
    private static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        for (String r : rows(list)) {
            // split takes a regex, so the bar is escaped; element 0 is the first visible text in
            // the depth-first order that texts collects, and a row with no text gives "".
            out.add(r.split("\\|")[0]);
        }
        return out;
    }

    /** The next activity from started of class expected (the reader's starts are skipped). */
    private static Intent started(Activity from, Class<?> expected) {
        Intent intent;
        do {
            // Each call takes the intent off the queue, so skipped reader intents are gone for
            // later checks; if the queue runs empty, intent is null and the check below fails the
            // test.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent().getClassName().equals(ReadingActivity.class.getName()));
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A category row of the server's answers: name and the books with ids 1 to last. */
    private JsonObject category(String name, int last) {
        JsonArray books = new JsonArray();
        // Each book carries only its id and its title, copied from the server's books row with
        // that id (looked up as a string); a last of 0 gives an empty book array.
        for (int id = 1; id <= last; id++) {
            JsonObject b = new JsonObject();
            b.addProperty("id", id);
            b.add("title", server.state.find("books", "id", String.valueOf(id)).get("title"));
            books.add(b);
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.add("book", books);
        return row;
    }

    /** The server answers path with a man and a woman row of that many books. */
    private void serveRows(String path, String man, int manBooks, String woman, int womanBooks) {
        JsonObject data = new JsonObject();
        data.add("man", category(man, manBooks));
        data.add("woman", category(woman, womanBooks));
        // Replaces the handler for path with one that returns the same prebuilt data to every
        // request, so refreshes of that path see these rows too.
        server.route(path, req -> State.ok(data));
    }

    /** The book tap stored the book and the reader was started at chapter for result 123. */
    private void assertReads(Activity from, int bookId, int chapter) {
        // A one-element array lets the lambda keep the match, since lambdas capture only
        // effectively final locals; each poll consumes one started-for-result intent and drops any
        // that is not the reader.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(ReadingActivity.class.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        assertEquals(123, found[0].requestCode);
        assertEquals(bookId, (int) (Integer) Hawk.get("current_bookid"));
        // The cover URL is built from the server's own port and the book id, so book 10 must give
        // /img/cover10.png.
        assertEquals("http://127.0.0.1:" + server.port() + "/img/cover" + bookId + ".png", Hawk.get("current_book_pic"));
        // chapterInt is static state in Utils, so this reads whatever the last book tap set.
        assertEquals(chapter, Utils.chapterInt);
    }

    @Test
    public void eachChannelTabShowsItsOwnIconsAreasVipBooksAndTypeLines() {
        // Removes the second entry of the man channel's quick1 list before the app loads; the
        // later check that iv_quick12 is gone on tab 1, and shown again on tab 2, relies on this.
        server.state.data.getAsJsonObject("channels").getAsJsonObject("man").getAsJsonArray("quick1").remove(1);
        View home = startHome();
        View gv0 = home.findViewById(R.id.gv0);
        View areas = home.findViewById(R.id.listView);
        View vip = home.findViewById(R.id.gv31);
        assertEquals(asList("分类", "榜单", "免费", "完结"), rows(gv0));
        assertEquals(asList("主编力荐|换一批", "新书速递|换一批"), rows(areas));
        // Every book they get shows whole on screen: the first area row's 9 in 3 lines, the VIP
        // grid's 3 on its one line.
        View gv32 = waitForChild(areas, 0).findViewById(R.id.gv32);
        assertEquals(asList("星河剑主", "都市神医", "万古战神", "铁血军魂", "凡人修仙记", "倾城医妃", "总裁的甜妻", "凤临天下", "校园花开时"), shown(gv32));
        // Equal lists mean every adapter item is fully on screen, not just the first few.
        assertEquals(rows(gv32), shown(gv32));
        assertEquals(asList("都市神医", "万古战神", "凡人修仙记"), shown(vip));
        assertEquals(rows(vip), shown(vip));
        assertEquals("玄幻  都市  军事  仙侠  ", ((TextView) home.findViewById(R.id.tv_category_boy)).getText().toString());
        assertEquals("古言  现言  青春  ", ((TextView) home.findViewById(R.id.tv_category_girl)).getText().toString());

        CommonTabLayout tabs = home.findViewById(R.id.tl_4);
        // Only gv0 is waited on after the tab switch; the checks that follow read areas and vip at
        // once, so they expect the same reply to fill all of them.
        click(tabs.getTitleView(1));
        waitUntil(() -> rows(gv0).equals(asList("榜单", "完结", "分类")));
        assertEquals(asList("男生热推|换一批"), rows(areas));
        assertEquals(View.GONE, home.findViewById(R.id.iv_quick12).getVisibility());
        assertEquals(asList("都市神医", "万古战神", "凡人修仙记"), rows(vip));
        assertEquals(asList("星河剑主", "都市神医", "万古战神", "铁血军魂", "凡人修仙记", "倾城医妃", "总裁的甜妻", "凤临天下", "校园花开时"),
                rows(row(areas, 0).findViewById(R.id.gv32)));

        click(tabs.getTitleView(2));
        waitUntil(() -> rows(gv0).equals(asList("免费", "完结", "分类")));
        assertEquals(asList("女生热推|换一批"), rows(areas));
        assertEquals(asList("总裁的甜妻", "凤临天下", "穿书后我成了团宠"), rows(vip));
        // The woman channel's two quick entries both show.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_quick12).getVisibility());
    }

    @Test
    public void changeABatchShowsTheAreaRowsNextBooksAndABookTapOpensIt() {
        View home = startHome();
        View area = row(home.findViewById(R.id.listView), 0);
        View gv32 = area.findViewById(R.id.gv32);
        assertEquals(asList("星河剑主", "都市神医", "万古战神", "铁血军魂", "凡人修仙记", "倾城医妃", "总裁的甜妻", "凤临天下", "校园花开时"), rows(gv32));
        // The test expects a new batch that puts one new book first and shifts the earlier nine
        // along, dropping the last; the first cell is then book 10.
        click(area.findViewById(R.id.tv_get_new));
        waitUntil(() -> rows(gv32).equals(asList("穿书后我成了团宠", "星河剑主", "都市神医", "万古战神", "铁血军魂", "凡人修仙记", "倾城医妃", "总裁的甜妻", "凤临天下")));
        click(row(gv32, 0));
        assertReads(main, 10, 1);
    }

    @Test
    public void iconsOpenTheCategoryTabTheRankingTheFreeAndTheFinishedBooks() {
        View home = startHome();
        View gv0 = home.findViewById(R.id.gv0);
        // Icons 1 to 3 each start an activity; icon 0 starts none and instead swaps MainActivity
        // to CategoryFragment, so it is checked through fragment visibility.
        click(row(gv0, 1));
        started(main, Top10Activity.class);
        click(row(gv0, 2));
        started(main, FreeNovelActivity.class);
        click(row(gv0, 3));
        started(main, EndedNovelActivity.class);
        click(row(gv0, 0));
        assertTrue(fragment(CategoryFragment.class).isVisible());
        assertTrue(fragment(HomepageFragment.class).isHidden());
        // coming back from another screen keeps the category tab
        controller.pause().stop().restart().start().resume();
        assertTrue(fragment(CategoryFragment.class).isVisible());
    }

    @Test
    public void theZhiboBannerOpensTheGirlsPicks() {
        View home = startHome();
        click(((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0));
        // The intent MainActivity started is the one used to open the screen, so its extras reach
        // GirlsActivity.
        GirlsActivity girls = open(GirlsActivity.class, started(main, GirlsActivity.class));
        View lv = girls.findViewById(R.id.lv);
        waitUntil(() -> count((AdapterView<?>) lv) > 0);
        assertEquals(asList("总裁的甜妻", "凤临天下"), titles(lv));
        click(row(lv, 1));
        assertReads(girls, 8, 1);
        // Opening it moved no VIP window: VipActivity's women's row shows the same books.
        View vip = open(VipActivity.class, null).findViewById(R.id.lv);
        waitUntil(() -> count((AdapterView<?>) vip) == 2);
        assertEquals(asList("总裁的甜妻", "凤临天下"), rows(row(vip, 1).findViewById(R.id.gv32)));
    }

    @Test
    public void aQuickEntryOpensItsBooksAndTheirMore() {
        View home = startHome();
        click(home.findViewById(R.id.iv_quick21));
        Intent toHot = started(main, HotBookActivity.class);
        // The quick entry passes nid "3", and the row's 更多 passes the same id on as cate_id.
        assertEquals("3", toHot.getStringExtra("nid"));
        HotBookActivity hot = open(HotBookActivity.class, toHot);
        assertEquals("热血小说", ((TextView) hot.findViewById(R.id.tv_title)).getText().toString());
        View lv = hot.findViewById(R.id.lv);
        waitUntil(() -> count((AdapterView<?>) lv) == 2);
        assertEquals(asList("男生热血|更多", "女生热血|更多"), rows(lv));
        // The row gets its first 3 by grade, all on its grid's one line; 更多 lists all 4.
        View gv32 = waitForChild(lv, 0).findViewById(R.id.gv32);
        assertEquals(asList("星河剑主", "万古战神", "铁血军魂"), shown(gv32));
        assertEquals(rows(gv32), shown(gv32));

        click(row(lv, 0).findViewById(R.id.tv_get_new));
        Intent toMore = started(hot, CommonMoreActivity.class);
        assertEquals("3", toMore.getStringExtra("cate_id"));
        assertEquals("男生热血", toMore.getStringExtra("cate_name"));
        CommonMoreActivity more = open(CommonMoreActivity.class, toMore);
        View list = more.findViewById(R.id.lv);
        waitUntil(() -> count((AdapterView<?>) list) == 4);
        // A full row reads title, intro, type, status and grade.
        assertEquals("星河剑主|少年持剑，踏星河而行。|玄幻|已完结|9.3分", rows(list).get(0));
        // The fourth row of this list is book 5.
        click(row(list, 3));
        assertReads(more, 5, 1);
    }

    @Test
    public void theVipGridOpensABookAndItsMoreChangesABatch() {
        View home = startHome();
        // The second VIP cell is book 3.
        click(row(home.findViewById(R.id.gv31), 1));
        assertReads(main, 3, 1);

        click(home.findViewById(R.id.tv_vip_more));
        VipActivity vip = open(VipActivity.class, started(main, VipActivity.class));
        View lv = vip.findViewById(R.id.lv);
        waitUntil(() -> count((AdapterView<?>) lv) == 2);
        View man = row(lv, 0);
        assertEquals(asList("都市神医", "万古战神"), rows(man.findViewById(R.id.gv32)));
        assertEquals(asList("总裁的甜妻", "凤临天下"), rows(row(lv, 1).findViewById(R.id.gv32)));
        click(man.findViewById(R.id.tv_get_new));
        // man is a detached row from row(), and the test expects the new batch to appear in that
        // same row's grid, so the get-new handler updates the grid of the row whose button was
        // tapped.
        waitUntil(() -> rows(man.findViewById(R.id.gv32)).equals(asList("凡人修仙记", "都市神医")));
    }

    @Test
    public void vipRowsShowAllTheirBooksAndGetNewSurvivesFailures() {
        // With 5 man books and 8 woman books, the test expects all 5 man books in gv32 and 2 woman
        // books spilled into gv13.
        serveRows("/novel/get_vip_novel_first", "男生VIP", 5, "女生VIP", 8);
        VipActivity vip = open(VipActivity.class, null);
        View lv = vip.findViewById(R.id.lv);
        View man = waitForChild(lv, 0);
        View woman = waitForChild(lv, 1);
        // Five books: two lines of the upper grid, both whole.
        waitUntil(() -> shown(man.findViewById(R.id.gv32)).size() == 5);
        assertEquals(2, count(woman.findViewById(R.id.gv13)));

        // failOnce fails only the next request, so the first tap meets the error and the second
        // reaches the normal route.
        failOnce("/novel/get_vip_novel_more");
        click(woman.findViewById(R.id.tv_get_new));
        // getLatestDialog is not null here because the tap shows a loading dialog; waiting for it
        // to close shows that a failed answer still ends the loading.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A new batch of two leaves the lower grid empty.
        click(woman.findViewById(R.id.tv_get_new));
        waitUntil(() -> count(woman.findViewById(R.id.gv32)) == 2);
        assertEquals(0, count(woman.findViewById(R.id.gv13)));

        // From here every get-more answer fails with this message, so the toast carries the
        // server's text and the man grid keeps its 5 books.
        server.route("/novel/get_vip_novel_more", req -> State.fail("暂无数据"));
        click(man.findViewById(R.id.tv_get_new));
        waitForToast("暂无数据");
        assertEquals(5, count(man.findViewById(R.id.gv32)));
    }

    @Test
    public void aHotRowReboundToASmallerCategoryKeepsNoOldBooks() {
        serveRows("/novel/get_area_first", "男生热血", 7, "女生热血", 2);
        HotBookActivity hot = open(HotBookActivity.class, new Intent().putExtra("nid", "3"));
        AdapterView<?> lv = hot.findViewById(R.id.lv);
        waitUntil(() -> count(lv) == 2);
        // Row 0 with 7 books leaves 1 in gv13. Rebinding the same view as row 1, with 2 books,
        // must show only those 2 and empty gv13, so a reused view keeps nothing from its last
        // binding.
        View reused = lv.getAdapter().getView(0, null, lv);
        assertEquals(1, count(reused.findViewById(R.id.gv13)));
        lv.getAdapter().getView(1, reused, lv);
        assertEquals(asList("星河剑主", "都市神医"), rows(reused.findViewById(R.id.gv32)));
        assertEquals(0, count(reused.findViewById(R.id.gv13)));
    }

    @Test
    public void theFinishedBooksListEndsAFailedRefreshAndLoadMore() {
        // Like AppTest.failedPullsRecover, but with a category of only 5 books, and with the
        // dialog checked only after the failed load-more.
        EndedNovelMoreActivity more = open(EndedNovelMoreActivity.class, new Intent().putExtra("cate_id", "2"));
        View list = more.findViewById(R.id.lv_record);
        View layout = more.findViewById(R.id.record_refreshLayout);
        waitUntil(() -> count((AdapterView<?>) list) == 5);
        failOnce("/novel/get_over_novel_list");
        pullDown(layout);
        // The failed reply changes nothing on screen, so there is no condition to wait on and
        // settle just lets it arrive.
        settle();
        pullDown(layout);
        waitUntil(() -> count((AdapterView<?>) list) == 5);
        scrollToEnd((AbsListView) list);
        failOnce("/novel/get_over_novel_list");
        pullUp(layout);
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSearchBarSearchesAndRefusesAnEmptyKeyword() {
        View home = startHome();
        click(home.findViewById(R.id.ll_search));
        SearchActivity search = open(SearchActivity.class, started(main, SearchActivity.class));
        View hot = search.findViewById(R.id.gv_hot);
        View lv = search.findViewById(R.id.lv);
        waitUntil(() -> count((AdapterView<?>) hot) > 0);
        assertEquals(asList("修仙", "神医", "总裁", "穿越"), rows(hot));

        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("神医");
        click(search.findViewById(R.id.tv_search));
        waitUntil(() -> titles(lv).equals(asList("都市神医")));
        // The server records each searched keyword; the test expects this one's count at 10
        // afterwards.
        assertEquals(10, server.state.find("keywords", "keyword", "神医").get("count").getAsInt());

        // The first hot word searches "修仙" the same way a typed keyword does.
        click(row(hot, 0));
        waitUntil(() -> titles(lv).equals(asList("凡人修仙记")));
        click(row(lv, 0));
        assertReads(search, 5, 1);
    }

    @Test
    public void theLastReadBannerResumesReadingAtItsChapter() {
        View home = startHome();
        View banner = home.findViewById(R.id.rl_read_history);
        // idleFor moves the looper clock a second ahead to run delayed posts, and settle lets
        // replies arrive; without a login the banner tap must start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        click(banner);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // An answer with another code and no data leaves the tap doing nothing as well.
        ApiServer.Route history = server.route("/index/get_read_history", req -> State.fail("暂无阅读记录"));
        // The test expects pause and resume to make home ask for the history again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        click(banner);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        server.route("/index/get_read_history", history);

        loginAs("13800000001");
        // user, book, chapter; newest last
        for (int[] read : new int[][]{{1, 1, 3}, {1, 3, 2}, {2, 2, 1}}) {
            JsonObject h = new JsonObject();
            h.addProperty("user_id", read[0]);
            h.addProperty("book_id", read[1]);
            h.addProperty("chapter_number", read[2]);
            server.state.list("history").add(h);
        }
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = home.findViewById(R.id.tv_read_history);
        waitUntil(() -> text.getVisibility() == View.VISIBLE);
        assertEquals("上次读到：\n第2章", text.getText().toString());
        click(banner);
        assertReads(main, 3, 2);
    }

    @Test
    public void categoryTabsListTheirTypesAndACellOpensItsFilteredBooks() {
        // Opened without startHome, so controller stays null in this test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View category = fragment(CategoryFragment.class).getView();
        View gv = category.findViewById(R.id.gv2n);
        waitUntil(() -> count((AdapterView<?>) gv) > 0);
        // Each cell shows a type name and its book count.
        assertEquals(asList("玄幻|2本", "都市|1本", "军事|1本", "仙侠|1本"), rows(gv));
        click(((CommonTabLayout) category.findViewById(R.id.tl_4)).getTitleView(1));
        waitUntil(() -> rows(gv).equals(asList("古言|2本", "现言|2本", "青春|1本")));

        click(row(gv, 0));
        Intent toSub = started(main, SubCategoryActivity.class);
        // Tapping 古言 passes cate_id "5" along with the title.
        assertEquals("5", toSub.getStringExtra("cate_id"));
        SubCategoryActivity sub = open(SubCategoryActivity.class, toSub);
        assertEquals("古言", ((TextView) sub.findViewById(R.id.tv_title)).getText().toString());
        View lv = sub.findViewById(R.id.lv);
        ViewGroup charge = sub.findViewById(R.id.tl_1);
        // The list and the four charge tabs are awaited together so neither is read before it is
        // filled.
        waitUntil(() -> titles(lv).equals(asList("倾城医妃", "凤临天下")) && charge.getChildCount() == 4);
        assertEquals(asList("全部", "免费", "会员", "付费"), texts(charge));
        // Child 3 is the last charge tab, 付费, which leaves one book.
        click(charge.getChildAt(3));
        waitUntil(() -> titles(lv).equals(asList("凤临天下")));
        click(row(lv, 0));
        assertReads(sub, 8, 1);
    }

    @Test
    public void theRankingTabsChangeTheList() {
        Top10Activity top = Robolectric.buildActivity(Top10Activity.class).setup().get();
        View lv = top.findViewById(R.id.lv);
        waitUntil(() -> count((AdapterView<?>) lv) == 10);
        assertEquals("凡人修仙记|凡人之躯，问道长生。|仙侠|完结|8.5分", rows(lv).get(0));
        CommonTabLayout tabs = top.findViewById(R.id.tl_4);
        click(tabs.getTitleView(1));
        // Each tab's reply is awaited on its first three titles, since the list keeps 10 rows
        // throughout.
        waitUntil(() -> titles(lv).subList(0, 3).equals(asList("都市神医", "穿书后我成了团宠", "倾城医妃")));
        click(tabs.getTitleView(2));
        waitUntil(() -> titles(lv).subList(0, 3).equals(asList("凤临天下", "万古战神", "倾城医妃")));
        click(row(lv, 0));
        assertReads(top, 8, 1);
    }

    @Test
    public void theFreeBooksList() {
        FreeNovelActivity free = Robolectric.buildActivity(FreeNovelActivity.class).setup().get();
        View lv = free.findViewById(R.id.lv);
        // Row 1 of the free list is book 4.
        waitUntil(() -> titles(lv).equals(asList("星河剑主", "铁血军魂", "倾城医妃", "校园花开时")));
        click(row(lv, 1));
        assertReads(free, 4, 1);
    }

    @Test
    public void theFinishedBooksOpenTheirFilteredPagedList() {
        EndedNovelActivity ended = Robolectric.buildActivity(EndedNovelActivity.class).setup().get();
        View lv = ended.findViewById(R.id.lv);
        waitUntil(() -> count((AdapterView<?>) lv) == 2);
        assertEquals(asList("男生完结|更多", "女生完结|更多"), rows(lv));
        assertEquals(asList("总裁的甜妻", "校园花开时"), rows(row(lv, 1).findViewById(R.id.gv32)));
        click(row(lv, 1).findViewById(R.id.iv_get_new));
        Intent toMore = started(ended, EndedNovelMoreActivity.class);
        assertEquals("2", toMore.getStringExtra("cate_id"));
        assertEquals("女生完结", toMore.getStringExtra("cate_name"));

        ActivityController<EndedNovelMoreActivity> controller = Robolectric.buildActivity(EndedNovelMoreActivity.class, toMore).setup();
        EndedNovelMoreActivity more = controller.get();
        View list = more.findViewById(R.id.lv_record);
        ViewGroup types = more.findViewById(R.id.tl_1);
        ViewGroup charge = more.findViewById(R.id.tl_2);
        // Waits for 5 rows and 8 type tabs; the load-more at the end then must add no rows.
        waitUntil(() -> count((AdapterView<?>) list) == 5 && types.getChildCount() == 8);
        scrollToEnd((AbsListView) list);
        pullUp(more.findViewById(R.id.record_refreshLayout));
        settle();
        assertEquals(5, count((AdapterView<?>) list));
        assertEquals(asList("全部", "免费", "会员", "付费"), texts(charge));

        // Child 1 of tl_4 switches channel, which rebuilds the type tabs down to four.
        click(((ViewGroup) more.findViewById(R.id.tl_4)).getChildAt(1));
        waitUntil(() -> titles(list).equals(asList("总裁的甜妻", "校园花开时")) && types.getChildCount() == 4);
        assertEquals(asList("全部", "古言", "现言", "青春"), texts(types));
        click(types.getChildAt(3));
        waitUntil(() -> titles(list).equals(asList("校园花开时")));
        // The 会员 tab leaves this type with no books, so the check follows settle rather than a
        // wait.
        click(charge.getChildAt(2));
        settle();
        assertEquals(0, count((AdapterView<?>) list));
        // The 免费 tab brings the book back; it is book 9.
        click(charge.getChildAt(1));
        waitUntil(() -> titles(list).equals(asList("校园花开时")));
        click(row(list, 0));
        assertReads(more, 9, 1);
    }
}
