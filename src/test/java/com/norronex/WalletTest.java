/*
 * Checks the money screens by driving real activities under Robolectric against the test server,
 * whose in-memory state (users, balances, bills, user_packs) the tests both seed and inspect
 * directly. The tests log in a seeded user, open a screen, wait for the server's reply to reach
 * the views, and then check two things: what the views show, and what server.state now holds. The
 * helpers user, assertBalance and bills read that state; pay, rows, decode and clipboard read or
 * drive the views. Robolectric does not carry results between activities, so the tests pass
 * pay-pad results back with receiveResult or open a pad directly with the extras it reads.
 */
package com.norronex;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norronex.activity.BillActivity;
import com.norronex.activity.CommonInputPayPwdActivity;
import com.norronex.activity.ExchangeActivity;
import com.norronex.activity.FriendActivity;
import com.norronex.activity.InputPayPwd10Activity;
import com.norronex.activity.InputPayPwd2Activity;
import com.norronex.activity.InputPayPwd3Activity;
import com.norronex.activity.InputPayPwd4Activity;
import com.norronex.activity.InputPayPwd5Activity;
import com.norronex.activity.InputPayPwd6Activity;
import com.norronex.activity.InputPayPwd7Activity;
import com.norronex.activity.InputPayPwd8Activity;
import com.norronex.activity.InputPayPwd9Activity;
import com.norronex.activity.InputPayPwdActivity;
import com.norronex.activity.MainActivity;
import com.norronex.activity.ReadPackActivity;
import com.norronex.activity.ReferralActivity;
import com.norronex.activity.ShowQrActivity;
import com.norronex.activity.TransferActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab's money side: the wallet card and its entries, QR, exchange, transfer, bills, team
 * and income, read packs, referral, and the pay-password screens' six-digit rule.
 */
public class WalletTest extends AppTest {

    /**
     * Seeded users are found by mobile number, and n must be a single digit: 1 gives 13800000001,
     * while 10 would give a twelve-digit string.
     */
    private JsonObject user(int n) {
        return server.state.userByMobile("1380000000" + n);
    }

    private void assertBalance(int n, String symbol, String expected) {
        // compareTo is used instead of equals, so scale is ignored: "490" matches a stored 490.00.
        assertEquals(0, new BigDecimal(expected).compareTo(server.state.balance(user(n), symbol)));
    }

    private int bills(int n) {
        int count = 0;
        for (com.google.gson.JsonElement b : server.state.list("bills")) {
            // Gson's JsonElement.equals compares values, so a numeric user_id 1 matches a numeric
            // id 1. A string "1" would not match a number 1.
            count += b.getAsJsonObject().get("user_id").equals(user(n).get("id")) ? 1 : 0;
        }
        return count;
    }

    /** Types the PIN into a pay-password screen and presses its button. */
    private static void pay(Activity pad, String pin) {
        ((EditText) pad.findViewById(R.id.mPswEditText)).setText(pin);
        // The click runs synchronously, but any server reply comes later. That is why callers
        // follow it with waitUntil or waitForToast before checking a result.
        click(pad.findViewById(R.id.btn));
    }

    /** The rows of the list as the adapter draws them. */
    private static List<View> rows(ListView lv) {
        List<View> out = new ArrayList<>();
        // getView with a null convertView inflates a fresh row on each call. The rows are
        // therefore built off-screen and do not depend on scrolling, and two calls give different
        // View objects.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(lv.getAdapter().getView(i, null, lv));
        }
        return out;
    }

    private static List<String> rowTexts(ListView lv, int row) {
        return texts(rows(lv).get(row));
    }

    private static String decode(ImageView iv) throws Exception {
        // The image view must hold a BitmapDrawable, or the cast throws. The ARGB pixels go to
        // ZXing, which throws when it finds no readable QR code.
        Bitmap bmp = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
    }

    private static String clipboard(Activity a) {
        // When nothing has been copied, getPrimaryClip gives null and this throws instead of
        // returning an empty string.
        return a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Logs user n in and opens the 我的 tab. */
    private MainActivity mineTab(int n) {
        loginAs("1380000000" + n);
        // loginAs runs before the activity is built, so MainActivity starts with that user's
        // session. The idle call lets startup finish before the tab label is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        StartAndLoginTest.clickText(main, "我的");
        return main;
    }

    @Test
    public void theWalletCardShowsTheBalanceAndItsEntriesOpenTheirScreens() {
        MainActivity main = mineTab(1);
        // The wallet card appears only after the server's user data arrives. rl_wallet_0 is the
        // card shown when the user has no address, as the next test shows.
        waitUntil(() -> main.findViewById(R.id.rl_wallet).getVisibility() == View.VISIBLE);
        assertEquals("500YDC", text(main, R.id.tv_wallet_ydc));
        assertEquals("YDC8f3a1c0001", text(main, R.id.tv_wallet_address));
        assertEquals(View.GONE, main.findViewById(R.id.rl_wallet_0).getVisibility());

        click(main.findViewById(R.id.tv_wallet_copy));
        assertEquals("YDC8f3a1c0001", clipboard(main));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tv_wallet_withdraw));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.tv_wallet_receipt));
        // getNextStartedActivity removes the intent it returns. Each later check therefore sees
        // only the intent started by its own click.
        Intent qr = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowQrActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("YDC8f3a1c0001", qr.getStringExtra("qrValue"));
        Object[][] entries = {{R.id.tv_wallet_exchange, ExchangeActivity.class}, {R.id.zhuanzhang, TransferActivity.class},
                {R.id.ll_1, FriendActivity.class}, {R.id.ll_2, ReadPackActivity.class},
                {R.id.ll_4, ReferralActivity.class}, {R.id.st4, BillActivity.class}};
        // Each click starts one activity, so popping the next started activity ties each entry to
        // the class its own click opened.
        for (Object[] entry : entries) {
            click(main.findViewById((int) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void creatingAWalletShowsAReadableQrOfItsAddress() throws Exception {
        // Removing the seeded address makes the server report no wallet, which shows the create
        // card.
        user(2).remove("address");
        MainActivity main = mineTab(2);
        waitUntil(() -> main.findViewById(R.id.rl_wallet_0).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_create_wallet));
        // Creating the wallet goes through the server, so the QR screen is started for a result
        // only once the reply arrives.
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The address is read back from server state after creation, so the test does not depend
        // on how the address is generated.
        String address = user(2).get("address").getAsString();
        assertEquals(address, started.intent.getStringExtra("qrValue"));

        ShowQrActivity show = open(ShowQrActivity.class, started.intent);
        // Decoding the drawn QR code checks that the pixels encode the address, not just that an
        // image is shown.
        assertEquals(address, decode(show.findViewById(R.id.iv_qr)));
        assertEquals(address, text(show, R.id.tv_address));
        click(show.findViewById(R.id.tv_copy));
        assertEquals(address, clipboard(show));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // A cancelled result from the QR screen is still expected to reload the main screen and
        // show the new wallet card.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> main.findViewById(R.id.rl_wallet).getVisibility() == View.VISIBLE);
        assertEquals(address, text(main, R.id.tv_wallet_address));
    }

    @Test
    public void exchangeWithTheRightPinMovesBothBalancesByTheRatio() {
        loginAs("13800000001");
        ExchangeActivity ex = open(ExchangeActivity.class, null);
        waitUntil(() -> text(ex, R.id.tv_tip).equals("可兑换数量：500 YDC（兑换比例: 1 YDC≈10YC）"));
        ((EditText) ex.findViewById(R.id.et_amount)).setText(".");
        assertEquals("", text(ex, R.id.tv_result));
        ((EditText) ex.findViewById(R.id.et_amount)).setText("10");
        assertEquals("100.0", text(ex, R.id.tv_result));
        click(ex.findViewById(R.id.btn_exchange));
        ShadowActivity.IntentForResult started = shadowOf(ex).getNextStartedActivityForResult();
        assertEquals(InputPayPwd2Activity.class.getName(), started.intent.getComponent().getClassName());
        // 123 is the request code used for the pad. It also comes back as the pad's result code on
        // success, instead of RESULT_OK.
        assertEquals(123, started.requestCode);

        InputPayPwd2Activity pad = open(InputPayPwd2Activity.class, started.intent);
        // 654321 is user 1's pay password in these tests; 123456 and 111111 are refused for user
        // 1.
        pay(pad, "654321");
        waitUntil(pad::isFinishing);
        assertEquals(123, shadowOf(pad).getResultCode());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 500 − 10 = 490 YDC and 1000 + 10 × 10 = 1100 YC. One bill is written per ledger, so
        // there are two bills.
        assertBalance(1, "YDC", "490");
        assertBalance(1, "YC", "1100");
        assertEquals(2, bills(1));

        // Feeding result 123 back to the exchange screen clears its amount and result fields.
        shadowOf(ex).receiveResult(started.intent, 123, null);
        assertEquals("", text(ex, R.id.et_amount));
        assertEquals("", text(ex, R.id.tv_result));
    }

    @Test
    public void exchangeRefusesAnEmptyAmountAndItsPadStaysOpenOnARefusal() {
        loginAs("13800000001");
        ExchangeActivity ex = open(ExchangeActivity.class, null);
        // An empty amount is refused before any pad is started.
        click(ex.findViewById(R.id.btn_exchange));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ex).getNextStartedActivity());

        // The pad is opened directly with its amount extra, without going through the exchange
        // screen. A wrong PIN must leave the pad open and leave the balances and bills unchanged.
        InputPayPwd2Activity pad = open(InputPayPwd2Activity.class, new Intent().putExtra("amout", "10"));
        pay(pad, "123456");
        waitForToast("支付密码错误");
        assertFalse(pad.isFinishing());
        assertBalance(1, "YDC", "500");
        assertBalance(1, "YC", "1000");
        assertEquals(0, bills(1));
    }

    @Test
    public void transferMovesTheAmountToTheOtherUser() throws Exception {
        List<String> sent = new ArrayList<>();
        // Every request line and form body the server receives is recorded, so the exact form sent
        // can be checked below.
        inFront((request, body) -> sent.add(request + " " + body));
        loginAs("13800000001");
        TransferActivity t = open(TransferActivity.class, null);
        waitUntil(() -> text(t, R.id.tv_tip).equals("可兑换数量：500YDC"));
        ((EditText) t.findViewById(R.id.et_acc)).setText("13800000002");
        ((EditText) t.findViewById(R.id.et_amount)).setText("5");
        click(t.findViewById(R.id.btn_exchange));
        ShadowActivity.IntentForResult started = shadowOf(t).getNextStartedActivityForResult();
        assertEquals(CommonInputPayPwdActivity.class.getName(), started.intent.getComponent().getClassName());

        CommonInputPayPwdActivity pad = open(CommonInputPayPwdActivity.class, started.intent);
        pay(pad, "654321");
        // This pad finishes at once, without a server call, and hands the PIN back in its result
        // intent. The transfer screen is the one that sends it.
        assertTrue(pad.isFinishing());
        assertEquals(123, shadowOf(pad).getResultCode());
        // Robolectric does not deliver the pad's result by itself, so it is forwarded here with
        // the pad's own result intent.
        shadowOf(t).receiveResult(started.intent, 123, shadowOf(pad).getResultIntent());
        waitForToast("转账成功");
        // The pay password and token go in the form body, not in the URL.
        assertTrue(sent.contains("POST /ucenter/transfer_account token=" + Hawk.get("token")
                + "&mobile=13800000002&number=5&paypwd=654321"));
        // 500 − 5 = 495 for the sender and 100 + 5 = 105 for the receiver. Only the receiver's
        // bill is counted here.
        assertBalance(1, "YDC", "495");
        assertBalance(2, "YDC", "105");
        assertEquals(1, bills(2));
        // The tip reloads with the new balance, and the account field is cleared after success.
        waitUntil(() -> text(t, R.id.tv_tip).equals("可兑换数量：495YDC"));
        assertEquals("", text(t, R.id.et_acc));
    }

    @Test
    public void transferRefusesEmptyFieldsAndShowsTheServersRefusal() {
        loginAs("13800000001");
        TransferActivity t = open(TransferActivity.class, null);
        click(t.findViewById(R.id.btn_exchange));
        assertEquals("请输入对方账号", ShadowToast.getTextOfLatestToast());
        ((EditText) t.findViewById(R.id.et_acc)).setText("13800000002");
        click(t.findViewById(R.id.btn_exchange));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(t).getNextStartedActivity());

        ((EditText) t.findViewById(R.id.et_amount)).setText("5");
        click(t.findViewById(R.id.btn_exchange));
        Intent pad = shadowOf(t).getNextStartedActivityForResult().intent;
        // The pad is skipped with a made-up result carrying PIN 111111, which the server refuses
        // for user 1, so neither balance moves and no bill of any user is written.
        shadowOf(t).receiveResult(pad, 123, new Intent().putExtra("pwd", "111111"));
        waitForToast("支付密码错误");
        assertBalance(1, "YDC", "500");
        assertBalance(2, "YDC", "100");
        assertEquals(0, server.state.list("bills").size());
    }

    @Test
    public void billsListIncomeInOrangeAndSpendingInGreenPerLedgerAndPage() {
        loginAs("13800000001");
        // 30 sign-in credits of +1 YC are followed by a −5 YC spend and a −10 YDC exchange. This
        // makes the YC ledger 31 entries long, one more than the 30 rows the first page shows.
        for (int i = 0; i < 30; i++) {
            server.state.move(user(1), "YC", BigDecimal.ONE, "签到", "签到奖励");
        }
        server.state.move(user(1), "YC", new BigDecimal(-5), "打赏", "打赏作品");
        server.state.move(user(1), "YDC", new BigDecimal(-10), "兑换", "兑换YC");
        BillActivity bill = open(BillActivity.class, null);
        ListView lv = bill.findViewById(R.id.lv_record);
        waitUntil(() -> lv.getAdapter().getCount() == 30);
        // Row 0 is the newest YC entry, the −5 spend. Row 1 is the newest +1 credit, so the newest
        // bill is listed first.
        TextView spent = rows(lv).get(0).findViewById(R.id.tv_value);
        TextView earned = rows(lv).get(1).findViewById(R.id.tv_value);
        assertTrue(rowTexts(lv, 0).containsAll(Arrays.asList("打赏", "-5.00YC", "打赏作品")));
        assertEquals(bill.getResources().getColor(R.color.green_text), spent.getCurrentTextColor());
        assertEquals("+1.00YC", earned.getText().toString());
        assertEquals(bill.getResources().getColor(R.color.orange), earned.getCurrentTextColor());

        scrollToEnd(lv);
        // Pulling up at the end loads the next page, which holds only the 31st YC entry.
        pullUp(bill.findViewById(R.id.record_refreshLayout));
        waitUntil(() -> lv.getAdapter().getCount() == 31);

        StartAndLoginTest.clickText(bill, "YDC明细");
        // Switching to the YDC ledger lists only the single exchange bill.
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        assertTrue(rowTexts(lv, 0).containsAll(Arrays.asList("兑换", "-10.00YDC", "兑换YC")));
    }

    @Test
    public void billsRecoverFromAFailedRefreshAndLoadMore() {
        loginAs("13800000001");
        // 31 entries fill one page and leave one over, so a load-more after the refresh has
        // something to fetch.
        for (int i = 0; i < 31; i++) {
            server.state.move(user(1), "YC", BigDecimal.ONE, "签到", "签到奖励");
        }
        BillActivity bill = open(BillActivity.class, null);
        // The shared recovery check is given the bill list's endpoint path, its refresh layout and
        // its list.
        failedPullsRecover("/user_operation/bill_list", bill.findViewById(R.id.record_refreshLayout), bill.findViewById(R.id.lv_record));
    }

    @Test
    public void teamAndIncomeRecoverFromAFailedRefreshAndLoadMore() {
        // Users 3 to 33 are copies of user 2, so each has user 2's parent. Together with 31 +1 YDC
        // income bills to user 1, this gives more than a page of both team members and income.
        for (int i = 3; i < 34; i++) {
            JsonObject member = user(2).deepCopy();
            member.addProperty("id", i);
            member.addProperty("mobile", "138000000" + i);
            server.state.list("users").add(member);
            server.state.move(user(1), "YDC", BigDecimal.ONE, "推广收益", "书友乙购买初级阅读包");
        }
        loginAs("13800000001");
        FriendActivity f = open(FriendActivity.class, null);
        // Advancing the main looper's clock by two seconds runs delayed work posted by the screen
        // before the pulls begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        failedPullsRecover("/team/team_list", f.findViewById(R.id.friend_refreshLayout), f.findViewById(R.id.lv_friend));
        StartAndLoginTest.clickText(f, "我的收益");
        failedPullsRecover("/team/income", f.findViewById(R.id.record_refreshLayout), f.findViewById(R.id.lv_record));
    }

    @Test
    public void teamAndIncomeComeFromTheReferralTree() {
        // The third user copies user 2, parent included, so it is a direct member. The fourth
        // copies the third but has parent_id 2, so it sits one level further down.
        JsonObject third = user(2).deepCopy();
        third.addProperty("id", 3);
        third.addProperty("mobile", "13800000003");
        third.addProperty("nickname", "书友丙");
        third.addProperty("create_time", 1700200000);
        JsonObject fourth = third.deepCopy();
        fourth.addProperty("id", 4);
        fourth.addProperty("mobile", "13800000004");
        fourth.addProperty("parent_id", 2);
        server.state.list("users").add(third);
        server.state.list("users").add(fourth);
        // Two YDC income bills of different kinds, plus a YC sign-in that the income list must
        // leave out.
        server.state.move(user(1), "YDC", new BigDecimal(2), "推广收益", "书友乙购买初级阅读包");
        server.state.move(user(1), "YDC", BigDecimal.ONE, "社区收益", "书友丁购买初级阅读包");
        server.state.move(user(1), "YC", BigDecimal.TEN, "签到", "签到奖励");

        loginAs("13800000001");
        FriendActivity f = open(FriendActivity.class, null);
        ListView team = f.findViewById(R.id.lv_friend);
        waitUntil(() -> team.getAdapter().getCount() == 2);
        // The team total of 3 counts users 2, 3 and 4. The direct list shows only users 2 and 3.
        assertEquals("3", text(f, R.id.tv_team_total));
        assertEquals("1", text(f, R.id.tv_valid_total));
        assertTrue(rowTexts(team, 0).containsAll(Arrays.asList("书友丙", "未实名")));
        assertTrue(rowTexts(team, 1).containsAll(Arrays.asList("书友乙", "已实名")));
        StartAndLoginTest.clickText(f, "未实名");
        waitUntil(() -> team.getAdapter().getCount() == 1 && rowTexts(team, 0).contains("书友丙"));
        StartAndLoginTest.clickText(f, "直推队友");
        waitUntil(() -> team.getAdapter().getCount() == 2 && rowTexts(team, 0).contains("书友丙"));
        StartAndLoginTest.clickText(f, "排序");
        // The sort option puts user 2 ahead of the third user, reversing the default order.
        waitUntil(() -> team.getAdapter().getCount() == 2 && rowTexts(team, 0).contains("书友乙"));

        StartAndLoginTest.clickText(f, "我的收益");
        assertEquals(View.VISIBLE, f.findViewById(R.id.ll_right).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ListView income = f.findViewById(R.id.lv_record);
        waitUntil(() -> income.getAdapter().getCount() == 2);
        // Only the two YDC income bills are listed, the later 社区收益 first. The 推广收益 filter then
        // leaves one row.
        assertTrue(rowTexts(income, 0).containsAll(Arrays.asList("社区收益", "+1.00YDC")));
        StartAndLoginTest.clickText(f, "推广收益");
        waitUntil(() -> income.getAdapter().getCount() == 1);
        assertTrue(rowTexts(income, 0).containsAll(Arrays.asList("推广收益", "+2.00YDC", "书友乙购买初级阅读包")));
    }

    @Test
    public void aPackBoughtWithYdcShowsUnderMyPacksAndPaysTheReferrer() {
        loginAs("13800000002");
        ReadPackActivity rp = open(ReadPackActivity.class, null);
        ListView lv = rp.findViewById(R.id.lv_record);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        // Prices are shown as ￥ amounts, and the second pack has no YC purchase option.
        assertTrue(rowTexts(lv, 0).containsAll(Arrays.asList("初级阅读包", "每天产1YDC", "￥20", "￥200")));
        assertEquals(View.GONE, rows(lv).get(1).findViewById(R.id.ll_yc).getVisibility());
        click(rows(lv).get(0).findViewById(R.id.ll_ydc));
        ShadowActivity.IntentForResult started = shadowOf(rp).getNextStartedActivityForResult();
        assertEquals("/operation/buy_read_package_do", started.intent.getStringExtra("url"));
        assertEquals("1", started.intent.getStringExtra("id"));

        InputPayPwdActivity pad = open(InputPayPwdActivity.class, started.intent);
        pay(pad, "111111");
        waitUntil(pad::isFinishing);
        assertEquals(123, shadowOf(pad).getResultCode());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // User 2 pays 20 YDC, going from 100 to 80. The referrer, user 1, earns 2 YDC, going from
        // 500 to 502.
        assertBalance(2, "YDC", "80");
        assertBalance(1, "YDC", "502");

        StartAndLoginTest.clickText(rp, "我的阅读包");
        waitUntil(() -> lv.getAdapter().getCount() == 1);
        // A new pack shows its full total of 30 YDC as unreleased.
        assertTrue(rowTexts(lv, 0).containsAll(Arrays.asList("初级阅读包", "总量30", "已释放：0YDC", "未释放：30YDC", "正在释放")));

        // Two days on, any balance read pays the days due first: here the exchange screen's.
        server.state.list("user_packs").get(0).getAsJsonObject().addProperty("start_time", System.currentTimeMillis() / 1000 - 2 * 86400 - 60);
        ExchangeActivity ex = open(ExchangeActivity.class, null);
        // Backdating the start by two days and a minute makes the balance read pay 2 × 1 YDC: 80 +
        // 2 = 82. The newest bill is that daily payout.
        waitUntil(() -> text(ex, R.id.tv_tip).equals("可兑换数量：82 YDC（兑换比例: 1 YDC≈10YC）"));
        JsonObject payout = server.state.list("bills").get(server.state.list("bills").size() - 1).getAsJsonObject();
        assertEquals("每日收益", payout.get("name").getAsString());
    }

    @Test
    public void aPackBoughtWithYcPaysInYc() {
        loginAs("13800000002");
        ReadPackActivity rp = open(ReadPackActivity.class, null);
        ListView lv = rp.findViewById(R.id.lv_record);
        waitUntil(() -> lv.getAdapter().getCount() == 2);
        click(rows(lv).get(0).findViewById(R.id.ll_yc));
        Intent intent = shadowOf(rp).getNextStartedActivityForResult().intent;
        assertEquals("/operation/chuji_read_package", intent.getStringExtra("url"));
        InputPayPwdActivity pad = open(InputPayPwdActivity.class, intent);
        pay(pad, "111111");
        waitUntil(pad::isFinishing);
        assertEquals(123, shadowOf(pad).getResultCode());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The YC purchase leaves user 2 with no YC, pays the referrer 20 YC, and records exactly
        // one owned pack.
        assertBalance(2, "YC", "0");
        assertBalance(1, "YC", "1020");
        assertEquals(1, server.state.list("user_packs").size());
    }

    @Test
    public void referralShowsTheInviteCodeAndItsQr() throws Exception {
        loginAs("13800000001");
        ReferralActivity r = open(ReferralActivity.class, null);
        waitUntil(() -> text(r, R.id.tv_code).equals("13800000001"));
        assertEquals("http://short.example/download?code=13800000001", decode(r.findViewById(R.id.iv_qr)));
    }

    @Test
    public void everyPayPasswordScreenRefusesFewerThanSixDigits() {
        loginAs("13800000001");
        // The whole server state is captured as a string before the pads run. Comparing it
        // afterwards shows that no pad reached the server with a five-digit PIN.
        String before = server.state.data.toString();
        for (Class<? extends Activity> cls : Arrays.asList(InputPayPwdActivity.class, InputPayPwd2Activity.class,
                CommonInputPayPwdActivity.class, InputPayPwd3Activity.class, InputPayPwd4Activity.class,
                InputPayPwd5Activity.class, InputPayPwd6Activity.class, InputPayPwd7Activity.class,
                InputPayPwd8Activity.class, InputPayPwd9Activity.class, InputPayPwd10Activity.class)) {
            // Each of the eleven pads gets the amount, url and id extras together, so any of them
            // finds what it reads.
            Activity pad = open(cls, new Intent().putExtra("amout", "10").putExtra("url", "/operation/buy_read_package_do").putExtra("id", "1"));
            pay(pad, "65432");
            assertEquals("请输入6位密码", ShadowToast.getTextOfLatestToast());
            assertFalse(pad.isFinishing());
        }
        idle();
        assertEquals(before, server.state.data.toString());
    }

    @Test
    public void theOrderPadsRefuseASixDigitEntryCutShort() {
        loginAs("13800000001");
        for (Class<? extends Activity> cls : Arrays.asList(InputPayPwd8Activity.class, InputPayPwd9Activity.class)) {
            Activity pad = open(cls, new Intent().putExtra("order_id", "1"));
            ((EditText) pad.findViewById(R.id.mPswEditText)).setText("654321");
            pay(pad, "6543");
            settle();
            assertEquals("请输入6位密码", ShadowToast.getTextOfLatestToast());
            assertFalse(pad.isFinishing());
        }
    }
}
