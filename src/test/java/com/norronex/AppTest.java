package com.norronex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norronex.activity.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import server.ApiServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh server stand-in per test, with the app's requests pointed at
 * it, and ways to wait for its replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    private HttpServer front;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.startLocal();
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
    }

    /** Lets the test's last replies arrive in this test, not in the next one, then stops the server. */
    @After
    public void stopServer() {
        settle();
        server.stop();
        if (front != null) {
            front.stop(0);
        }
    }

    /**
     * Puts a server in front of the stand-in for the app's requests: each is handed to look, as
     * its method and URI and its body, on a thread of its own, and then passed on.
     */
    protected void inFront(BiConsumer<String, String> look) throws IOException {
        front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.setExecutor(Executors.newCachedThreadPool());
        front.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            look.accept(ex.getRequestMethod() + " " + ex.getRequestURI(), new String(body, StandardCharsets.UTF_8));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Request.Builder on = new Request.Builder().url("http://127.0.0.1:" + server.port() + ex.getRequestURI());
            if (type != null) {
                on.post(RequestBody.create(MediaType.parse(type), body));
            }
            try (Response answer = new OkHttpClient().newCall(on.build()).execute()) {
                byte[] out = answer.body().bytes();
                ex.sendResponseHeaders(answer.code(), out.length);
                ex.getResponseBody().write(out);
            }
            ex.close();
        });
        front.start();
        System.setProperty("api.server", "http://127.0.0.1:" + front.getAddress().getPort());
    }

    /** The server answers the next request to path with an HTTP error, as a failing network would; later ones as before. */
    protected void failOnce(String path) {
        ApiServer.Route[] real = new ApiServer.Route[1];
        real[0] = server.route(path, req -> {
            server.route(path, real[0]);
            return null;
        });
    }

    /** The server holds its answers to path until the returned latch counts down. */
    protected CountDownLatch hold(String path) {
        CountDownLatch release = new CountDownLatch(1);
        ApiServer.Route[] real = new ApiServer.Route[1];
        real[0] = server.route(path, req -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return real[0].handle(req);
        });
        return release;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for five seconds at most. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Idles half a second for replies that change nothing on screen. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** A user's pull down on a SmartRefreshLayout, released: a refresh when its list is at the top. */
    protected static void pullDown(View refreshLayout) {
        pull(refreshLayout, 1);
    }

    /** A user's pull up on a SmartRefreshLayout, released: a load-more when its list is at its end. */
    protected static void pullUp(View refreshLayout) {
        pull(refreshLayout, -1);
    }

    /** The user's swipe to the list's last row. */
    protected static void scrollToEnd(AbsListView list) {
        list.setSelection(list.getCount() - 1);
        idle();
    }

    private static void pull(View layout, int direction) {
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float step = 100 * layout.getResources().getDisplayMetrics().density * direction;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + 10 * i, actions[i], x, y + step * Math.min(i, 2), 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** A failed refresh, then a failed load-more, of a list whose server holds 31 to 60 rows (30 a page). */
    protected void failedPullsRecover(String path, View layout, AbsListView list) {
        waitUntil(() -> list.getCount() == 30);
        failOnce(path);
        pullDown(layout);
        settle();
        assertNoLoading();
        pullDown(layout);
        waitUntil(() -> list.getCount() == 30);
        failOnce(path);
        scrollToEnd(list);
        pullUp(layout);
        settle();
        assertNoLoading();
        pullUp(layout);
        waitUntil(() -> list.getCount() > 30);
    }

    protected static void assertNoLoading() {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading != null && loading.isShowing());
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs a user in: a token from the server, stored as LoginActivity stores it. */
    protected void loginAs(String mobile) {
        String token = server.state.issueToken(server.state.userByMobile(mobile));
        Hawk.put("token", token);
        Hawk.put("isLogin", 1);
    }

    /** The book ids of user 1's rows in the server's list name, oldest first. */
    protected List<Integer> serverBooks(String name) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : server.state.list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == 1) {
                out.add(o.get("book_id").getAsInt());
            }
        }
        return out;
    }

    /** Starts the screen with the intent, shows it and lets its first posts run. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether MainActivity shows the tab page of that fragment class. */
    protected static boolean shown(MainActivity main, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    /** The first texts of the laid-out grid's cells that show whole on screen. */
    protected static List<String> shown(View grid) {
        ViewGroup cells = (ViewGroup) grid;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i).getBottom() <= cells.getHeight() - cells.getPaddingBottom()) {
                out.add(texts(cells.getChildAt(i)).get(0));
            }
        }
        return out;
    }

    /** The texts of the shown TextViews under root, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
