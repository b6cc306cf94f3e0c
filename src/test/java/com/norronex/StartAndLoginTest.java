/*
 * Covers the app start, the login gate on the shelf and mine tabs, and the login screen, each test
 * driving real activities under Robolectric against the test server. findText and clickText locate
 * a view by its visible text and click its nearest clickable ancestor; ShelfTest reuses clickText
 * through a static import. Login results are handed back to the main activity by hand through
 * receiveResult and a lifecycle cycle, and the stored Hawk keys token and isLogin are checked
 * along the way.
 */
package com.norronex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norronex.activity.LoginActivity;
import com.norronex.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, the login gate on the bookshelf and mine tabs, and login itself.
 */
public class StartAndLoginTest extends AppTest {

    /** The first TextView under root showing text, or null. */
    static TextView findText(View root, String text) {
        // Depth-first in child order; only the view's own visibility is checked, not that of its
        // ancestors.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view holding the text. */
    static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // Tab labels and similar texts are often not clickable themselves, so the click goes to
        // the first clickable parent.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private ActivityController<MainActivity> startMain() {
        // setup() runs create, start and resume; idle() then lets the start's posted work finish.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    @Test
    public void startShowsTheFourTabsAndTheHomePage() {
        MainActivity main = startMain().get();
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("首页", "分类", "书架", "我的")));
        assertTrue(shown(main, com.norronex.fragment.HomepageFragment.class));
    }

    @Test
    public void shelfAndMineTabsAskForLoginWhileLoggedOut() {
        MainActivity main = startMain().get();
        // Both tabs open the login screen with request code 12345 and leave the home page shown.
        for (String tab : new String[]{"书架", "我的"}) {
            clickText(main, tab);
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(12345, started.requestCode);
            assertTrue(shown(main, com.norronex.fragment.HomepageFragment.class));
        }
    }

    @Test
    public void loginShowsTheServersBackgroundPictureAndRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView picture = login.findViewById(R.id.iv);
        // The background picture comes from the server, so the screen waits until a drawable is
        // set.
        waitUntil(() -> picture.getDrawable() != null);
        EditText acc = login.findViewById(R.id.et_acc);
        EditText pwd = login.findViewById(R.id.et_pwd);
        // Checks run in order: an empty phone number is reported first, then an empty password.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        acc.setText("13800000001");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        pwd.setText("wrong");
        click(login.findViewById(R.id.btn_login));
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // A wrong password stores no token and keeps the login screen open.
        assertEquals(null, Hawk.get("token"));
        // A failed login request hides the loading too.
        failOnce("/user/login");
        click(login.findViewById(R.id.btn_login));
        settle();
        // The loading dialog must be hidden after a failed request, not only after a reply.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginFromTheShelfTabStoresTheTokenAndSelectsMine() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        clickText(main, "书架");
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;

        // Built from the very intent the main activity sent, so it sees the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_acc)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        // On success the login screen finishes with result code 12348 and stores a token the
        // server can resolve to a user.
        assertEquals(12348, shadowOf(login).getResultCode());
        assertEquals(1, (int) Hawk.get("isLogin", 0));
        assertNotNull(server.state.userByToken(Hawk.get("token")));

        shadowOf(main).receiveResult(toLogin, 12348, null);
        // Puts the main activity back through a restart and resume, as returning from the login
        // screen would, before the tab is checked.
        controller.pause().stop().restart().start().resume();
        idle();
        assertTrue(shown(main, com.norronex.fragment.MineFragment.class));
    }

    @Test
    public void aCancelledLoginGoesBackToTheHomeTab() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        clickText(main, "我的");
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        click(login.findViewById(R.id.tv_to_homepage));
        assertTrue(login.isFinishing());
        // Backing out to the home page finishes the login screen with RESULT_CANCELED, and the
        // main activity then shows its home page.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());

        shadowOf(main).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        controller.pause().stop().restart().start().resume();
        idle();
        assertTrue(shown(main, com.norronex.fragment.HomepageFragment.class));
    }

    @Test
    public void theStartRefreshesTheLoginFlagFromTheToken() {
        Hawk.put("token", "stale");
        // The stale token is marked as logged in, so only the start's token check can clear the
        // flag.
        Hawk.put("isLogin", 1);
        startMain();
        waitUntil(() -> (int) Hawk.get("isLogin", 1) == 0);

        loginAs("13800000002");
        // The reverse case: a valid token of user 2 with the flag cleared by hand must be set back
        // to 1.
        Hawk.put("isLogin", 0);
        startMain();
        waitUntil(() -> (int) Hawk.get("isLogin", 0) == 1);
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceQuickly() {
        MainActivity main = startMain().get();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, including restoring the manager later; only checkExit
        // throws, which turns System.exit into an exception carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("the second back press did not exit");
        } catch (SecurityException expected) {
            // The message shows the second back press called System.exit with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so the replaced manager cannot affect later tests.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }
}
