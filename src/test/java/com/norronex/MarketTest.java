/*
 * Drives the coin market screens end to end under Robolectric with two users, A and B, checking
 * both what the screens show and what server.state holds. A test sets up its starting point over
 * HTTP through post: buyAdOfA posts A's buy ad and orderOfBToA sells into it as B. It then walks
 * the screens in order. Every pay-password step follows one sequence: next checks the started
 * intent, pin opens the pad and submits, and paid hands the pad's result back to the caller. The
 * user is switched with as, which must run before each request or screen that needs that user's
 * token.
 */
package com.norronex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norronex.activity.BuyCoinActivity;
import com.norronex.activity.BuyInfoActivity;
import com.norronex.activity.Canceled2Activity;
import com.norronex.activity.ComplainActivity;
import com.norronex.activity.InputPayPwd3Activity;
import com.norronex.activity.InputPayPwd4Activity;
import com.norronex.activity.InputPayPwd5Activity;
import com.norronex.activity.InputPayPwd6Activity;
import com.norronex.activity.InputPayPwd7Activity;
import com.norronex.activity.InputPayPwd8Activity;
import com.norronex.activity.InputPayPwd9Activity;
import com.norronex.activity.MainActivity;
import com.norronex.activity.MarketActivity;
import com.norronex.activity.MyAdActivity;
import com.norronex.activity.MyOrderActivity;
import com.norronex.activity.ProtocolActivity;
import com.norronex.activity.PublishAdActivity;
import com.norronex.activity.SellCoinActivity;
import com.norronex.activity.UnpaidActivity;
import com.norronex.activity.Unpaid2Activity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.norronex.StartAndLoginTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coin market: the terms, totals, ads, orders and their steps, with user A (13800000001, pay
 * password 654321) and user B (13800000002, pay password 111111).
 */
public class MarketTest extends AppTest {

    /**
     * Mobiles of the two users. Which user a screen or request acts for depends on the most recent
     * as call.
     */
    private static final String A = "13800000001";
    private static final String B = "13800000002";

    /**
     * Logs in and returns the token loginAs leaves in Hawk. Because it is evaluated as an argument
     * of post, the login happens before the request is built. It also sets the user for every
     * screen opened afterwards.
     */
    private String as(String mobile) {
        loginAs(mobile);
        return Hawk.get("token");
    }

    /** Posts to the server stand-in as the app would, for the steps a test starts from. */
    private JsonObject post(String path, String... keyValues) throws IOException {
        // Arguments alternate key and value, so ("token", t, "paypwd", "654321") adds two fields.
        // An odd count throws ArrayIndexOutOfBoundsException at keyValues[i + 1].
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        // Goes to the port the server field reports on loopback, so the request reaches the same
        // state the screens read.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).post(form.build()).build();
        // try-with-resources closes the response once its body is read. The body must be a JSON
        // object or getAsJsonObject throws.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Picks the final element of the named list, which is the row added most recently. An empty
     * list makes get(-1) throw, so callers use it only after a submit has added a row.
     */
    private JsonObject last(String list) {
        JsonArray all = server.state.list(list);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** A's buy ad of 100 YDC at 1.50 with limits 10~100; its id. */
    private String buyAdOfA() throws IOException {
        // Only the reply code is checked, and it must be 1 so a refused submit fails here. The new
        // ad's id is then read from the list rather than from the reply.
        assertEquals(1, post("/otc/ad_submit", "token", as(A), "paypwd", "654321", "type", "1", "amout", "100",
                "price", "1.50", "LowerLimit", "10", "UpperLimit", "100", "create_user_id_phone", "13900000001",
                "create_user_id_email", "a@example.com", "title", "收YDC").get("code").getAsInt());
        return last("otc_ads").get("id").getAsString();
    }

    /** B sells 20 to A's buy ad; the order's id. */
    private String orderOfBToA() throws IOException {
        // The order is 20 of A's 100-coin ad, made with B's pay password. After it, B's balance
        // reads 80 in the tests that check it.
        String ad = buyAdOfA();
        assertEquals(1, post("/otc/otc_submit", "token", as(B), "paypwd", "111111", "type", "1", "id", ad,
                "order_num", "20").get("code").getAsInt());
        return last("otc_orders").get("id").getAsString();
    }

    /**
     * getNextStartedActivityForResult removes the intent it returns, so two calls see two
     * different starts. The pay screens here are expected with request code 123, except the
     * release step, which uses 2345.
     */
    private static ShadowActivity.IntentForResult next(Activity activity, Class<?> cls, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /** Enters the PIN on a pay-password screen started for a result and submits it. */
    private static Activity pin(ShadowActivity.IntentForResult started, Class<? extends Activity> cls, String pin) {
        // The pad is opened with the caller's own intent, so it sees extras such as order_num,
        // ad_id or order_id.
        Activity pad = open(cls, started.intent);
        ((EditText) pad.findViewById(R.id.mPswEditText)).setText(pin);
        click(pad.findViewById(R.id.btn));
        return pad;
    }

    private static void paid(Activity caller, ShadowActivity.IntentForResult started, Activity pad, int result) {
        // The pad finishes only after the server's reply, so its result code is read after that.
        waitUntil(pad::isFinishing);
        assertEquals(result, shadowOf(pad).getResultCode());
        // The result is delivered to the caller by hand, with the intent and code the pad used.
        // idle then runs whatever the caller's onActivityResult queued.
        shadowOf(caller).receiveResult(started.intent, result, null);
        idle();
    }

    private static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // Waits until the adapter has position + 1 rows; position 0 needs one row.
        waitUntil(() -> list.getAdapter().getCount() > position);
        // Passing a null convertView makes the adapter build a fresh row view. It is not one of
        // the ListView's laid-out children, so it exists even when the list has had no layout.
        return list.getAdapter().getView(position, null, list);
    }

    private static EditText editText(View view) {
        // Depth-first search: first the view itself, then each child in order. The first EditText
        // found is returned. null comes back when there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String ydc(String mobile) {
        // stripTrailingZeros then toPlainString turns 80.00 into "80", and turns 100 into "100"
        // rather than "1E+2". Balances therefore compare as plain numbers.
        return server.state.userByMobile(mobile).get("ydc").getAsBigDecimal().stripTrailingZeros().toPlainString();
    }

    /** The rows of MyOrderActivity's tab (0 进行中, 1 已完成, 2 已取消, 3 申诉中) for the logged-in user. */
    private static MyOrderActivity ordersTab(int tab) {
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        // Lets the first tab's own load land first, so it cannot overwrite the chosen tab's list.
        long end = System.currentTimeMillis() + 300;
        // Calls idle again and again for 300 ms of wall time. The first tab's reply arrives off
        // the main thread, so a single idle could run before it.
        while (System.currentTimeMillis() < end) {
            idle();
        }
        // The tab is picked by its child position in tl_4, numbered as in the method comment.
        click(((ViewGroup) orders.findViewById(R.id.tl_4)).getChildAt(tab));
        return orders;
    }

    @Test
    public void theTermsAreAgreedOnceThenTheMineTabOpensTheMarket() {
        as(A);
        MainActivity main = open(MainActivity.class, null);
        // From the 我的 tab, the first tap on ll_3 goes to the terms screen rather than to the
        // market.
        clickText(main, "我的");
        click(main.findViewById(R.id.ll_3));
        Intent toTerms = shadowOf(main).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), toTerms.getComponent().getClassName());

        ProtocolActivity terms = open(ProtocolActivity.class, toTerms);
        click(terms.findViewById(R.id.btn_agree));
        // Agreeing stores 1 under "protocol" in Hawk and closes the terms screen after starting
        // the market.
        assertEquals(1, (int) Hawk.get("protocol", 0));
        assertEquals(MarketActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());

        // With that flag stored, the same tap now starts the market directly.
        click(main.findViewById(R.id.ll_3));
        assertEquals(MarketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMarketShowsTheTotalsAndOpensItsFiveScreens() throws IOException {
        // One order exists before the market loads. The figures are read only after traded shows
        // 1, which means the reply has been applied.
        orderOfBToA();
        MarketActivity market = open(MarketActivity.class, null);
        waitUntil(() -> text(market, R.id.traded).equals("1"));
        assertEquals("10", text(market, R.id.traded2));
        assertEquals("1", text(market, R.id.tv_entry_order));
        assertEquals("1.20", text(market, R.id.tv_av_price));
        assertEquals("0.0%", text(market, R.id.tv_vol));
        // tiles and screens are parallel arrays: the i-th tile must start the i-th screen. Each
        // click's intent is taken off the queue before the next click.
        int[] tiles = {R.id.fl1, R.id.fl2, R.id.fl3, R.id.fl4, R.id.fl5};
        Class<?>[] screens = {BuyCoinActivity.class, SellCoinActivity.class, MyOrderActivity.class,
                PublishAdActivity.class, MyAdActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(market.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aBuyerOrdersFromASellAdFoundInTheList() throws IOException {
        // B posts a sell ad of 30 first. The reply code of this post is not checked.
        post("/otc/ad_submit", "token", as(B), "paypwd", "111111", "type", "2", "amout", "30", "price", "1.10",
                "LowerLimit", "1", "UpperLimit", "30", "create_user_id_phone", "13700000000", "title", "YDC转让");
        as(A);
        BuyCoinActivity list = open(BuyCoinActivity.class, null);
        ListView rows = list.findViewById(R.id.lv_record);
        // Two ads are listed before the search; the search text leaves one row.
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        EditText search = list.findViewById(R.id.et_search);
        search.setText("出售");
        // The search is sent through the editor's search action, as the keyboard would send it,
        // and idle lets the request go out.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        // The row's texts in order: side, seller's mobile, amount, limits and price.
        assertEquals(java.util.Arrays.asList("出售YDC", "13800000002", "数量：40YDC", "限额：5~50YDC", "￥1.20"),
                texts(row(list, R.id.lv_record, 0)));
        // Tapping the row starts BuyInfoActivity with the ad's id "1" as a string extra.
        row(list, R.id.lv_record, 0).performClick();
        Intent toInfo = shadowOf(list).getNextStartedActivity();
        assertEquals("1", toInfo.getStringExtra("id"));

        BuyInfoActivity info = open(BuyInfoActivity.class, toInfo);
        waitUntil(() -> text(info, R.id.tv_price).equals("1.20"));
        assertEquals("40", text(info, R.id.tv_amount));
        assertEquals("限额：5~50CNY", text(info, R.id.tv_limit));
        // Should-pay starts at the whole amount: 40 × 1.20 = 48.00.
        assertEquals("48.00", text(info, R.id.tv_should_pay));
        click(info.findViewById(R.id.tv_max_amount));
        // The max button fills in the full 40, formatted as a double.
        assertEquals("40.0", text(info, R.id.et_amount));
        ((EditText) info.findViewById(R.id.et_amount)).setText("");
        click(info.findViewById(R.id.btn_buy));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_amount)).setText(".");
        assertEquals("48.00", text(info, R.id.tv_should_pay));
        ((EditText) info.findViewById(R.id.et_amount)).setText("20");
        assertEquals("24.00", text(info, R.id.tv_should_pay));
        click(info.findViewById(R.id.btn_buy));
        ShadowActivity.IntentForResult toPin = next(info, InputPayPwd5Activity.class, 123);
        // The typed amount reaches the pad as the order_num extra.
        assertEquals("20", toPin.intent.getStringExtra("order_num"));

        // After A's PIN, the newest order is unpaid, with A (id 1) as buyer, and B's balance reads
        // 80.
        paid(info, toPin, pin(toPin, InputPayPwd5Activity.class, "654321"), 123);
        JsonObject order = last("otc_orders");
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(1, order.get("buyer_id").getAsInt());
        assertEquals("80", ydc(B));
        // A placed order closes the detail screen and opens the order list.
        assertTrue(info.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPublishedAdKeepsItsLimits() {
        as(A);
        PublishAdActivity publish = open(PublishAdActivity.class, null);
        // The price field is filled with 1.20 once the form has loaded.
        waitUntil(() -> text(publish, R.id.et_price).equals("1.20"));
        click(publish.findViewById(R.id.btn_publish));
        // With no amount, publishing is refused by toast.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_amount)).setText("100");
        // The sum follows amount × price: 100 × 1.20 = 120.00, then 100 × 1.5 = 150.00.
        assertEquals("120.00", text(publish, R.id.et_sum));
        ((EditText) publish.findViewById(R.id.et_price)).setText("1.5");
        assertEquals("150.00", text(publish, R.id.et_sum));
        click(publish.findViewById(R.id.btn_publish));
        // Amount and price alone are not enough; the next refusal asks for the phone number.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_limit1)).setText("10");
        ((EditText) publish.findViewById(R.id.et_limit2)).setText("100");
        ((EditText) publish.findViewById(R.id.et_tel)).setText("13900000001");
        click(publish.findViewById(R.id.btn_publish));
        // With limits and phone filled in, publishing asks for the pay password with request 123.
        ShadowActivity.IntentForResult toPin = next(publish, InputPayPwd3Activity.class, 123);
        paid(publish, toPin, pin(toPin, InputPayPwd3Activity.class, "654321"), 123);
        assertTrue(publish.isFinishing());

        MyAdActivity mine = open(MyAdActivity.class, null);
        // Row 0 of the ad list keeps the typed limits 10~100 and the sum 150.00, with nothing
        // traded yet.
        assertEquals(java.util.Arrays.asList("13900000001", "进行中", "数量：100YDC", "限额：10~100YDC",
                "成交份额：0", "总价", "150.00", "撤销"), texts(row(mine, R.id.lv_record, 0)));
    }

    @Test
    public void aSellerSellsToABuyAdFromTheList() throws IOException {
        String ad = buyAdOfA();
        as(B);
        SellCoinActivity list = open(SellCoinActivity.class, null);
        // A's buy ad appears as row 0 of B's sell list.
        assertEquals("出售", text(list, R.id.tv_title));
        row(list, R.id.lv_record, 0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog with no amount typed is refused by toast, and no pad starts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        row(list, R.id.lv_record, 0).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's amount field is found by searching its decor view.
        editText(dialog.getWindow().getDecorView()).setText("20");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult toPin = next(list, InputPayPwd6Activity.class, 123);
        // The pad receives the ad's id, so the order is placed against that ad.
        assertEquals(ad, toPin.intent.getStringExtra("id"));

        // With B's PIN, the newest order has B (id 2) as seller for 20, and B's balance reads 80.
        paid(list, toPin, pin(toPin, InputPayPwd6Activity.class, "111111"), 123);
        JsonObject order = last("otc_orders");
        assertEquals(2, order.get("seller_id").getAsInt());
        assertEquals("20", order.get("amount").getAsString());
        assertEquals("80", ydc(B));
        assertEquals(MyOrderActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBuyerPaysAndTheSellerReleasesTheCoins() throws IOException {
        orderOfBToA();
        as(A);
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        View first = row(orders, R.id.lv, 0);
        // A's first order row shows it unpaid, on the buy side, for 20.
        assertTrue(texts(first).containsAll(java.util.Arrays.asList("待付款", "买", "20")));
        first.performClick();
        ShadowActivity.IntentForResult toOrder = next(orders, UnpaidActivity.class, 123);

        UnpaidActivity buyer = open(UnpaidActivity.class, toOrder.intent);
        // A filled order id means the order details have arrived.
        waitUntil(() -> !text(buyer, R.id.tv_order_id).isEmpty());
        assertEquals("我已付款", text(buyer, R.id.btn_confirm));
        // The countdown must read 14 or 15 minutes and some seconds. This allows for the time that
        // passed since the order was made.
        assertTrue(text(buyer, R.id.tv_time_count).matches("1[45]分\\d+秒"));
        assertEquals("书友乙", text(buyer, R.id.tv_acc));
        // Tapping the small QR image shows the large one.
        click(buyer.findViewById(R.id.iv_qr));
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.iv_big).getVisibility());
        click(buyer.findViewById(R.id.btn_confirm));
        ShadowActivity.IntentForResult toPin = next(buyer, InputPayPwd8Activity.class, 123);
        paid(buyer, toPin, pin(toPin, InputPayPwd8Activity.class, "654321"), 123);
        waitUntil(() -> text(buyer, R.id.tv_pay_state).equals("待放币"));
        // After A's payment PIN, the state reads awaiting release and the confirm button is
        // disabled.
        assertFalse(buyer.findViewById(R.id.btn_confirm).isEnabled());

        // The same order opened as B shows the seller's side: a release button and a state of
        // awaiting receipt.
        as(B);
        UnpaidActivity seller = open(UnpaidActivity.class, toOrder.intent);
        waitUntil(() -> text(seller, R.id.btn_confirm).equals("放币"));
        assertEquals("待收款", text(seller, R.id.tv_pay_state));
        click(seller.findViewById(R.id.btn_confirm));
        // Release asks for B's PIN with request code 2345, unlike the other pay steps.
        toPin = next(seller, InputPayPwd9Activity.class, 2345);
        paid(seller, toPin, pin(toPin, InputPayPwd9Activity.class, "111111"), 2345);
        assertTrue(seller.isFinishing());
        Intent done = shadowOf(seller).getNextStartedActivity();
        // Release closes the seller's screen and opens Unpaid2Activity with type "2".
        assertEquals(Unpaid2Activity.class.getName(), done.getComponent().getClassName());
        assertEquals("2", done.getStringExtra("type"));
        // After release, A's balance reads 520.
        assertEquals("520", ydc(A));

        // Both users must see the order in tab 1. Each list has two rows, and row 0 shows the
        // completed 20.
        for (String user : new String[]{A, B}) {
            as(user);
            MyOrderActivity finished = ordersTab(1);
            waitUntil(() -> ((ListView) finished.findViewById(R.id.lv)).getAdapter().getCount() == 2);
            assertTrue(texts(row(finished, R.id.lv, 0)).containsAll(java.util.Arrays.asList("已完成", "20")));
        }
    }

    @Test
    public void aCancelledOrderReturnsItsAmountToTheAd() throws IOException {
        String order = orderOfBToA();
        as(A);
        // The order screen is opened directly, with the order id as the "id" extra, rather than
        // from the list.
        Intent open = new Intent().putExtra("id", order);
        UnpaidActivity buyer = open(UnpaidActivity.class, open);
        waitUntil(() -> !text(buyer, R.id.tv_order_id).isEmpty());
        click(buyer.findViewById(R.id.btn_cancel));
        ShadowActivity.IntentForResult toPin = next(buyer, InputPayPwd7Activity.class, 123);
        // The cancel pad receives the order's id as order_id.
        assertEquals(order, toPin.intent.getStringExtra("order_id"));
        paid(buyer, toPin, pin(toPin, InputPayPwd7Activity.class, "654321"), 123);
        waitUntil(() -> text(buyer, R.id.btn_confirm).equals("已取消"));

        // Cancelling gives B back the 20 held by the order: 80 + 20 = 100. A's ad stays active and
        // can still be cancelled.
        assertEquals("100", ydc(B));
        MyAdActivity ads = open(MyAdActivity.class, null);
        assertTrue(texts(row(ads, R.id.lv_record, 0)).containsAll(java.util.Arrays.asList("进行中", "撤销")));
        as(B);
        // In B's sell list, A's ad again shows 100, with the 20 restored.
        assertEquals("数量：100YDC", texts(row(open(SellCoinActivity.class, null), R.id.lv_record, 0)).get(2));
        MyOrderActivity cancelled = ordersTab(2);
        waitUntil(() -> ((ListView) cancelled.findViewById(R.id.lv)).getAdapter().getCount() == 1);
        View row = row(cancelled, R.id.lv, 0);
        // In tab 2, the cancelled order's row has an empty state text.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        row.performClick();
        // The detail of a cancelled order empties the pay state and timer texts and hides the
        // timer icon and the appeal entry.
        Unpaid2Activity detail = open(Unpaid2Activity.class, next(cancelled, Unpaid2Activity.class, 123).intent);
        waitUntil(() -> text(detail, R.id.btn_confirm).equals("已取消"));
        assertEquals("", text(detail, R.id.tv_pay_state));
        assertEquals("", text(detail, R.id.tv_time_count));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_time_icon).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_ss).getVisibility());
        assertEquals("已取消", text(detail, R.id.btn_complain));
    }

    @Test
    public void anAdIsCancelledFromMyAdsWithThePin() throws IOException {
        buyAdOfA();
        MyAdActivity ads = open(MyAdActivity.class, null);
        // The cancel area of row 0 asks for the PIN with the ad's id as ad_id.
        row(ads, R.id.lv_record, 0).findViewById(R.id.ll_cancel).performClick();
        ShadowActivity.IntentForResult toPin = next(ads, InputPayPwd4Activity.class, 123);
        assertEquals(last("otc_ads").get("id").getAsString(), toPin.intent.getStringExtra("ad_id"));
        paid(ads, toPin, pin(toPin, InputPayPwd4Activity.class, "654321"), 123);
        ListView list = ads.findViewById(R.id.lv_record);
        // Waits until row 0 shows it as revoked. The cancel area is then disabled.
        waitUntil(() -> list.getAdapter().getCount() > 0
                && texts(list.getAdapter().getView(0, null, list)).contains("已撤销"));
        assertFalse(row(ads, R.id.lv_record, 0).findViewById(R.id.ll_cancel).isEnabled());
    }

    @Test
    public void anAppealMarksTheOrderAndShowsItsStatus() throws IOException {
        String order = orderOfBToA();
        // Marks the order paid as A directly on the server, using the key payword. This makes the
        // appeal entry show for the seller.
        assertEquals(1, post("/otc/confirm_order", "token", as(A), "payword", "654321", "order_id", order)
                .get("code").getAsInt());
        as(B);
        UnpaidActivity seller = open(UnpaidActivity.class, new Intent().putExtra("id", order));
        // The appeal entry becomes visible only once the paid order's details have loaded.
        waitUntil(() -> seller.findViewById(R.id.tv_ss).getVisibility() == View.VISIBLE);
        click(seller.findViewById(R.id.tv_ss));
        ShadowActivity.IntentForResult toAppeal = next(seller, ComplainActivity.class, 123);
        assertEquals(order, toAppeal.intent.getStringExtra("order_id"));

        ComplainActivity appeal = open(ComplainActivity.class, toAppeal.intent);
        // Submitting an appeal with no reason is refused by toast.
        click(appeal.findViewById(R.id.btn_submit));
        assertEquals("请输入申诉理由", ShadowToast.getTextOfLatestToast());
        ((EditText) appeal.findViewById(R.id.et_content)).setText("未收到付款");
        click(appeal.findViewById(R.id.btn_submit));
        // A submitted appeal finishes with result 123 and starts Canceled2Activity.
        waitUntil(appeal::isFinishing);
        assertEquals(123, shadowOf(appeal).getResultCode());
        Intent toStatus = shadowOf(appeal).getNextStartedActivity();
        assertEquals(Canceled2Activity.class.getName(), toStatus.getComponent().getClassName());

        Canceled2Activity status = open(Canceled2Activity.class, toStatus);
        // The status page must show the appeal in progress and the pay state awaiting receipt. The
        // side reads sell, for B.
        waitUntil(() -> text(status, R.id.btn_complain).equals("申诉处理中")
                && text(status, R.id.tv_pay_state).equals("待收款"));
        assertEquals("卖", text(status, R.id.tv_buy_or_sell));

        // Tab 3 lists appealed orders; the detail shows the appeal on both buttons.
        MyOrderActivity appealed = ordersTab(3);
        row(appealed, R.id.lv, 0).performClick();
        Unpaid2Activity detail = open(Unpaid2Activity.class, next(appealed, Unpaid2Activity.class, 123).intent);
        waitUntil(() -> text(detail, R.id.btn_confirm).equals("申诉中"));
        assertEquals("申诉中", text(detail, R.id.btn_complain));
    }

    @Test
    public void myAdsRecoverFromAFailedRefreshAndLoadMore() throws IOException {
        buyAdOfA();
        // Copies the ad 30 times with ids 2 to 31. That gives 31 ads for the refresh and load-more
        // pulls.
        for (int i = 2; i <= 31; i++) {
            JsonObject copy = last("otc_ads").deepCopy();
            copy.addProperty("id", i);
            server.state.list("otc_ads").add(copy);
        }
        MyAdActivity ads = open(MyAdActivity.class, null);
        // failedPullsRecover gets the path to fail, the refresh layout to pull and the list to
        // watch.
        failedPullsRecover("/otc/my_ad", ads.findViewById(R.id.record_refreshLayout), ads.findViewById(R.id.lv_record));
    }

    @Test
    public void aFailedAdLoadHidesTheLoadingDialog() {
        as(A);
        // The first request to the ad detail path fails. After settle, the loading dialog must be
        // gone.
        failOnce("/otc/otc_ad_info");
        open(BuyInfoActivity.class, new Intent().putExtra("id", "1"));
        settle();
        assertNoLoading();
    }

    @Test
    public void aLateReplyForTheFirstTabLeavesTheChosenTabsOrders() throws IOException {
        orderOfBToA();
        as(A);
        // The first tab's reply comes after the chosen tab's.
        CountDownLatch chosen = new CountDownLatch(1);
        // The hook sees each request's body. Bodies not starting with type=1& count the latch down
        // and go on. type=1 bodies wait for the latch, up to 5 s, and then 300 ms more, so the
        // first tab's reply lands last.
        inFront((request, body) -> {
            if (!body.startsWith("type=1&")) {
                chosen.countDown();
                return;
            }
            try {
                chosen.await(5, TimeUnit.SECONDS);
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting the delayed reply go out early.
                throw new AssertionError(e);
            }
        });
        MyOrderActivity orders = open(MyOrderActivity.class, null);
        click(((ViewGroup) orders.findViewById(R.id.tl_4)).getChildAt(1));
        // Two settles give both replies time to land, the delayed one second.
        settle();
        settle();
        // Row 0 still shows the completed order, so the late reply did not replace the chosen
        // tab's list.
        assertTrue(texts(row(orders, R.id.lv, 0)).contains("已完成"));
    }

    @Test
    public void anOrdersCountdownIsOneTimerThatEndsWithItsScreen() throws IOException {
        String order = orderOfBToA();
        as(A);
        // The controller is kept so the screen can later be paused, stopped and destroyed.
        ActivityController<UnpaidActivity> screen = Robolectric.buildActivity(UnpaidActivity.class,
                new Intent().putExtra("id", order)).setup();
        UnpaidActivity buyer = screen.get();
        waitUntil(() -> !text(buyer, R.id.tv_order_id).isEmpty());
        // Exactly one timer's tick is queued once the order details are shown.
        assertEquals(1, countdowns());
        click(buyer.findViewById(R.id.btn_cancel));
        // The cancel pad's result 123 is delivered without opening the pad. The screen reloads and
        // must still hold one timer, not two.
        shadowOf(buyer).receiveResult(next(buyer, InputPayPwd7Activity.class, 123).intent, 123, null);
        settle();
        assertEquals(1, countdowns());
        // Destroying the screen must leave none of its timer's ticks queued.
        screen.pause().stop().destroy();
        idle();
        assertEquals(0, countdowns());
    }

    /** The countdown ticks waiting on the main looper (other replies may be queued there too). */
    private static int countdowns() {
        int count = 0;
        // Reads MessageQueue's private head field mMessages and follows each message's next field.
        // A message counts when its target handler's class is declared inside CountDownTimer, the
        // handler the timer posts its ticks to. Messages with a null target are skipped.
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
            if (message.getTarget() != null && message.getTarget().getClass().getEnclosingClass() == CountDownTimer.class) {
                count++;
            }
        }
        return count;
    }
}
