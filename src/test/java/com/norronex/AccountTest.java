/*
 * Robolectric tests that drive the account screens of the 我的 tab against the fake server in
 * server.state, seeding its JSON lists before a screen loads and reading them back after each
 * request. A seed user is logged in either with loginAs alone or through mine, which also builds
 * MainActivity into the shared controller and waits for the profile to show. Screen starts are
 * checked through the shadow's queue of started intents: started pops and verifies the next one,
 * follow opens its target with the same intent, and receiveResult feeds a return back to the
 * opener. Dialogs and toasts are found through Robolectric's shadows.
 */
package com.norronex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import server.State;
import com.norronex.activity.AliActivity;
import com.norronex.activity.BindAlipayActivity;
import com.norronex.activity.CertificationActivity;
import com.norronex.activity.ChangePayPwdActivity;
import com.norronex.activity.ChangePwdActivity;
import com.norronex.activity.ChangeUserInfoActivity;
import com.norronex.activity.ForgetPwdActivity;
import com.norronex.activity.InputPayPwd2Activity;
import com.norronex.activity.LoginActivity;
import com.norronex.activity.MainActivity;
import com.norronex.activity.MsgActivity;
import com.norronex.activity.MsgInfoActivity;
import com.norronex.activity.NoticeActivity;
import com.norronex.activity.NoticeInfoActivity;
import com.norronex.activity.RegisterActivity;
import com.norronex.activity.SignActivity;
import com.norronex.activity.SignResultActivity;
import com.norronex.activity.UserCenterActivity;
import com.norronex.base.MyApp;
import com.norronex.fragment.BookrackFragment;
import com.norronex.fragment.HomepageFragment;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import static com.norronex.StartAndLoginTest.clickText;
import static com.norronex.StartAndLoginTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab's account side: profile, registration, passwords, real name, sign-in, messages,
 * notices and the update check.
 */
public class AccountTest extends AppTest {

    /**
     * Holds the MainActivity that mine built last. Tests that later drive its lifecycle, such as
     * the restart after logout or the destroy before a held reply, need this same instance, so
     * mine must run first.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Replaces the field's text outright, so a second type on the same field overwrites the
     * earlier value. The view must be an EditText or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Waits for the toast instead of reading the latest one at once. In these tests it is used
     * where the toast follows a server reply, while checks made before any request read
     * ShadowToast directly.
     */
    private static void tapAndToast(Activity a, int id, String toast) {
        tap(a, id);
        waitForToast(toast);
    }

    /** The screen from started last, checked and opened from its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Consumes the start from the shadow's queue, so a second follow or started for the same
        // start fails with "nothing started".
        return open(cls, started(from, cls).intent);
    }

    private static ShadowActivity.IntentForResult started(Activity from, Class<?> cls) {
        // This pops the next start. Each call therefore checks the following start in order, while
        // peekNextStartedActivityForResult leaves the queue unchanged.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        // Only the target class name is compared. The caller gets the whole IntentForResult back
        // to read its intent or requestCode.
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /** Logs the seed user in, starts the app and opens 我的 until its profile shows. */
    private MainActivity mine(String mobile, String nickname) {
        // The login comes before the activity is built, so MainActivity's first setup already runs
        // as the logged-in user.
        loginAs(mobile);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        clickText(main, "我的");
        // Seeing the nickname in tv_tel marks the profile as loaded. The first test reads the
        // level, balances and activity fields directly after this wait.
        waitUntil(() -> nickname.equals(text(main, R.id.tv_tel)));
        return main;
    }

    private JsonObject user(String mobile) {
        // Returns the server's own user object, so properties added to it show in later replies,
        // and assertions read what the requests stored.
        return server.state.userByMobile(mobile);
    }

    private String smsCode(String mobile) {
        // Reads the code the fake server stored for this mobile under sms_codes. If no code was
        // sent to that number, a getAsJsonObject returns null and the chained call throws, so call
        // this only after a "验证码已发送" toast.
        return server.state.data.getAsJsonObject("sms_codes").getAsJsonObject(mobile).get("code").getAsString();
    }

    private static QMUIDialog shownDialog() {
        // Scans every dialog ShadowDialog has seen and returns the first QMUIDialog still showing,
        // or null once all are dismissed. Other dialog types, such as the download ProgressDialog,
        // are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof QMUIDialog && d.isShowing()) {
                return (QMUIDialog) d;
            }
        }
        return null;
    }

    private static void clickDialog(String button) {
        // Presses the button found by its text in the dialog's decor view. Call this only while a
        // QMUIDialog is showing, since shownDialog would otherwise return null.
        click(findText(shownDialog().getWindow().getDecorView(), button));
    }

    @Test
    public void theMineTabShowsTheProfileFromTheServer() {
        // The pack is seeded before mine, so the first profile reply already includes it when the
        // level is asserted as V2.
        JsonObject pack = new JsonObject();
        pack.addProperty("user_id", 1);
        pack.addProperty("pack_id", "2");
        pack.addProperty("start_time", State.now());
        pack.addProperty("released", 0);
        server.state.list("user_packs").add(pack);
        MainActivity main = mine("13800000001", "书友甲");
        assertEquals("用户等级：V2", text(main, R.id.tv_lvl));
        assertEquals("去签到", text(main, R.id.tv_sign));
        assertEquals("1000.00", text(main, R.id.tv_yc));
        assertEquals("500.00", text(main, R.id.tv_ydc));
        assertEquals("5", text(main, R.id.tv_activity));
        // The version text sits inside the st9 row, so all of that row's texts are searched rather
        // than a single TextView.
        assertTrue(texts(main.findViewById(R.id.st9)).contains("1.0.0"));
        // The certification label and the transfer entry are waited on separately, since they are
        // not asserted to be ready when the nickname shows.
        waitUntil(() -> text(main, R.id.tv_certification).equals("未实名"));
        waitUntil(() -> main.findViewById(R.id.zhuanzhang).getVisibility() == View.VISIBLE);
        // No update dialog appears here, because the seeded edition is not newer than the shown
        // 1.0.0.
        assertNull(shownDialog());

        // The long certification answer of a certified user, and the transfer entry switched off.
        server.state.data.addProperty("transfer_show", 0);
        // A second mine call logs in the other seed user and builds a new MainActivity that
        // replaces controller. Because transfer_show was set to 0 first, this profile hides the
        // transfer entry.
        MainActivity other = mine("13800000002", "书友乙");
        waitUntil(() -> text(other, R.id.tv_certification).equals("已实名"));
        waitUntil(() -> other.findViewById(R.id.zhuanzhang).getVisibility() == View.GONE);
    }

    @Test
    public void theMineEntriesOpenTheirScreens() {
        MainActivity main = mine("13800000001", "书友甲");
        // next is needed only for st8, whose start is an ACTION_VIEW of a download link rather
        // than an app screen, so started cannot check it.
        ShadowActivity.IntentForResult next;
        tap(main, R.id.tv_sign);
        // Only the sign and user-center entries are checked for a request code. Their returns are
        // handled later: a sign return refreshes the profile, and 23456 from the center leads to
        // logout.
        assertEquals(12347, started(main, SignActivity.class).requestCode);
        tap(main, R.id.st1);
        assertEquals(12346, started(main, UserCenterActivity.class).requestCode);
        tap(main, R.id.st5);
        started(main, MsgActivity.class);
        tap(main, R.id.st7);
        started(main, NoticeActivity.class);
        tap(main, R.id.tv_certification);
        started(main, CertificationActivity.class);
        tap(main, R.id.st8);
        next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, next.intent.getAction());
        assertEquals("http://short.example/download", next.intent.getDataString());
        // st2 and st3 only toast. Resetting before each tap keeps the first toast from satisfying
        // the second check.
        for (int st : new int[]{R.id.st2, R.id.st3}) {
            ShadowToast.reset();
            tap(main, st);
            assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        }
        // st6 switches MainActivity to the bookrack fragment instead of starting a screen.
        tap(main, R.id.st6);
        assertTrue(shown(main, BookrackFragment.class));
    }

    @Test
    public void aNewerEditionShowsTheUpdateDialogAndInstallsTheDownload() {
        server.state.data.getAsJsonObject("edition").addProperty("edition_name", "1.0.1");
        MainActivity main = mine("13800000001", "书友甲");
        // The page loads when the app starts and again on the tab's tap: both replies offer the
        // update, and both are in before the profile changes.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof QMUIDialog && d.isShowing()).count() == 2);
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "发现新版本，是否马上升级？"));
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Each pass dismisses only the first showing QMUIDialog that shownDialog finds, so the
        // loop runs until both update dialogs are gone. The cancel is then recorded in the app's
        // isCancelUpdate flag.
        while (shownDialog() != null) {
            clickDialog("取消");
        }
        assertTrue(app.isCancelUpdate());
        // With the update cancelled, changing the nickname and tapping the tab proves the page
        // reloaded without raising a new dialog.
        user("13800000001").addProperty("nickname", "书友丙");
        clickText(main, "我的");
        waitUntil(() -> text(main, R.id.tv_tel).equals("书友丙"));
        assertNull(shownDialog());

        // Clearing the flag lets the next tab tap offer the update again. Pressing 升级 also sets
        // the flag, so the dialog does not come back during the download.
        app.setCancelUpdate(false);
        clickText(main, "我的");
        waitUntil(() -> shownDialog() != null);
        clickDialog("升级");
        assertTrue(app.isCancelUpdate());
        waitForToast("下载完毕，准备安装");
        // Every dialog shown is searched, because the ProgressDialog may already be dismissed when
        // the toast appears. Its last message must read 100%.
        boolean progress = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            progress |= d instanceof ProgressDialog && shadowOf((ProgressDialog) d).getMessage().toString().equals("已下载：100%");
        }
        assertTrue(progress);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name after the last slash is stripped, so only the provider authority and the
        // update path are compared. The name is then used to find the downloaded file in the
        // external cache dir.
        assertEquals("content://com.norronex.updateFileProvider/update/", install.getDataString().replaceAll("[^/]*$", ""));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(main.getExternalCacheDir(), install.getData().getLastPathSegment()).length() > 0);
    }

    @Test
    public void signInOncePaysTheRewardAndASecondSignInIsRefused() throws Exception {
        MainActivity main = mine("13800000001", "书友甲");
        tap(main, R.id.tv_sign);
        Intent toSign = started(main, SignActivity.class).intent;
        // Both screens open from the same intent and load the week before either one signs, so
        // other still offers the sign after sign has used it.
        SignActivity sign = open(SignActivity.class, toSign);
        SignActivity other = open(SignActivity.class, toSign);
        // Each grid must show all seven cells before signing, so both screens start from the
        // unsigned state.
        waitUntil(() -> texts(sign.findViewById(R.id.gv0)).size() == 7 && texts(other.findViewById(R.id.gv0)).size() == 7);
        assertEquals("待签", texts(sign.findViewById(R.id.gv0)).get(0));
        assertEquals("2天", texts(sign.findViewById(R.id.gv0)).get(1));

        // A failed sign request hides the loading and signs nothing.
        failOnce("/user_sign/user_sign");
        // settle lets the failing request finish. The latest dialog, the loading dialog shown by
        // the tap, must be hidden again, and no result screen may start.
        tap(sign, R.id.iv_sign);
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(sign).getNextStartedActivityForResult());

        tap(sign, R.id.iv_sign);
        // peek leaves the start queued so that follow can take it.
        waitUntil(() -> shadowOf(sign).peekNextStartedActivityForResult() != null);
        SignResultActivity result = follow(sign, SignResultActivity.class);
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("+10 YC", "已连续签到1天")));
        tap(result, R.id.btn);
        assertTrue(result.isFinishing());
        waitUntil(() -> texts(sign.findViewById(R.id.gv0)).get(0).equals("已签"));
        assertEquals("1", text(sign, R.id.tv_rank));
        // After a successful sign the button loses its listener, so another tap on this screen
        // sends nothing.
        assertFalse(sign.findViewById(R.id.iv_sign).hasOnClickListeners());

        // The screen opened before the sign still offers it: the server refuses the second one.
        tap(other, R.id.iv_sign);
        settle();
        assertNull(shadowOf(other).getNextStartedActivityForResult());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server keeps one sign and one bill, and yc is 1010: the seeded 1000 plus the single
        // 10 YC reward. compareTo is used so that the BigDecimal's scale, as in 1010.00, does not
        // matter.
        assertEquals(1, server.state.list("signs").size());
        assertEquals(1, server.state.list("bills").size());
        assertEquals(0, user("13800000001").get("yc").getAsBigDecimal().compareTo(new java.math.BigDecimal(1010)));

        // A RESULT_CANCELED return is enough for MainActivity to reload the profile and show the
        // signed state and the new balance.
        shadowOf(main).receiveResult(toSign, Activity.RESULT_CANCELED, null);
        waitUntil(() -> text(main, R.id.tv_sign).equals("已签到"));
        assertEquals("1010.00", text(main, R.id.tv_yc));
    }

    @Test
    public void theUserCenterOpensItsScreensAndLogsOut() {
        MainActivity main = mine("13800000001", "书友甲");
        tap(main, R.id.st1);
        Intent toCenter = started(main, UserCenterActivity.class).intent;
        UserCenterActivity center = open(UserCenterActivity.class, toCenter);
        // rows[i] pairs with screens[i]. Each tap must start exactly that class, taken in order
        // from the shadow's queue.
        int[] rows = {R.id.st1, R.id.st2, R.id.st3, R.id.st4, R.id.st5};
        Class<?>[] screens = {ChangePwdActivity.class, ChangePayPwdActivity.class,
                ChangeUserInfoActivity.class, BindAlipayActivity.class, AliActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(center, rows[i]);
            started(center, screens[i]);
        }
        tap(center, R.id.st6);
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "确定退出登录吗？"));
        // Confirming finishes the center with result 23456 and writes an empty token and 0 for
        // isLogin and protocol. Reading with a default of 1 proves the zeros were stored rather
        // than missing.
        clickDialog("确定");
        assertTrue(center.isFinishing());
        assertEquals(23456, shadowOf(center).getResultCode());
        assertEquals("", Hawk.get("token"));
        assertEquals(0, (int) Hawk.get("isLogin", 1));
        assertEquals(0, (int) Hawk.get("protocol", 1));

        // Delivering 23456 to MainActivity and cycling its lifecycle brings back the homepage. The
        // bookrack tab then asks for login with request 12345.
        shadowOf(main).receiveResult(toCenter, 23456, null);
        controller.pause().stop().restart().start().resume();
        idle();
        assertTrue(shown(main, HomepageFragment.class));
        clickText(main, "书架");
        assertEquals(12345, started(main, LoginActivity.class).requestCode);
    }

    @Test
    public void registerANewMobileWithItsCodeAndLogIn() {
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        assertEquals("注册", text(register, R.id.tv_title));
        // The empty-mobile toast comes before any request. The registered seed mobile is then
        // refused by the server's reply.
        tap(register, R.id.tv_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_mobile, "13800000001");
        tapAndToast(register, R.id.tv_code, "该手机号已注册");

        type(register, R.id.et_mobile, "13900000009");
        tapAndToast(register, R.id.tv_code, "验证码已发送");
        String code = smsCode("13900000009");
        tap(register, R.id.btn_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the real one: 111111 if the server sent 000000,
        // otherwise 000000. This way the 验证码错误 branch is reached whatever code was drawn.
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(register, R.id.btn_confirm);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_pwd, "secret9");
        tapAndToast(register, R.id.btn_confirm, "验证码错误");
        assertFalse(register.isFinishing());
        type(register, R.id.et_code, code);
        tapAndToast(register, R.id.btn_confirm, "注册成功");
        assertTrue(register.isFinishing());

        JsonObject user = user("13900000009");
        // A fresh user starts at zero yc and ydc and has neither an address nor a pay password.
        assertEquals(0, user.get("yc").getAsInt());
        assertEquals(0, user.get("ydc").getAsInt());
        assertFalse(user.has("address") || user.has("pay_pwd"));
        type(login, R.id.et_acc, "13900000009");
        type(login, R.id.et_pwd, "secret9");
        tap(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        // A successful login finishes with result 12348, and the stored token leads back to the
        // same user object that registration created.
        assertEquals(12348, shadowOf(login).getResultCode());
        assertEquals(user, server.state.userByToken(Hawk.get("token")));
    }

    @Test
    public void aForgottenPasswordIsResetWithACode() {
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.tv_forget);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        assertEquals("忘记密码", text(forget, R.id.tv_title));
        type(forget, R.id.et_mobile, "13900000009");
        // Resetting requires a registered mobile, the reverse of registration's check.
        tapAndToast(forget, R.id.tv_code, "该手机号未注册");
        type(forget, R.id.et_mobile, "13800000002");
        tapAndToast(forget, R.id.tv_code, "验证码已发送");
        type(forget, R.id.et_code, smsCode("13800000002"));
        type(forget, R.id.et_pwd, "fresh22");
        tapAndToast(forget, R.id.btn_confirm, "密码已重置");
        assertTrue(forget.isFinishing());
        assertEquals("fresh22", user("13800000002").get("password").getAsString());
    }

    @Test
    public void changeTheLoginPasswordAndLogInWithTheNewOne() {
        loginAs("13800000001");
        ChangePwdActivity change = open(ChangePwdActivity.class, null);
        // Empty fields are reported first, in field order. A wrong old password is only caught by
        // the server, which still holds the seed password 123456.
        tap(change, R.id.btn_confirm);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_old, "654321");
        tap(change, R.id.btn_confirm);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new, "newpass1");
        tapAndToast(change, R.id.btn_confirm, "原密码错误");
        type(change, R.id.et_old, "123456");
        tapAndToast(change, R.id.btn_confirm, "密码已修改");
        assertTrue(change.isFinishing());

        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_acc, "13800000001");
        type(login, R.id.et_pwd, "123456");
        // The old password is refused after the change, proving the server record was replaced.
        tapAndToast(login, R.id.btn_login, "密码错误");
        type(login, R.id.et_pwd, "newpass1");
        tap(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertEquals(12348, shadowOf(login).getResultCode());
    }

    @Test
    public void setThePayPasswordWithAnSmsCode() {
        loginAs("13800000001");
        ChangePayPwdActivity pay = open(ChangePayPwdActivity.class, null);
        // 下一步 checks the code first, but asking for a code needs both pay password fields. The
        // toast for the second field differs only by its trailing exclamation mark.
        tap(pay, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(pay, R.id.tv_code);
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_new, "112233");
        tap(pay, R.id.tv_code);
        assertEquals("请输入支付密码！", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_new1, "112233");
        tapAndToast(pay, R.id.tv_code, "验证码已发送");
        // Once the code is sent, tv_code counts down as digits followed by s and stays unclickable
        // meanwhile.
        waitUntil(() -> text(pay, R.id.tv_code).matches("\\d+s"));
        assertFalse(pay.findViewById(R.id.tv_code).isClickable());

        type(pay, R.id.et_code, "abc");
        tapAndToast(pay, R.id.btn_next, "验证码错误");
        type(pay, R.id.et_code, smsCode("13800000001"));
        // With the right code in place, a second entry that differs from the first is refused
        // next.
        type(pay, R.id.et_new1, "112234");
        tapAndToast(pay, R.id.btn_next, "两次输入的支付密码不一致");
        type(pay, R.id.et_new1, "112233");
        tapAndToast(pay, R.id.btn_next, "支付密码已设置");
        assertTrue(pay.isFinishing());
        assertEquals("112233", user("13800000001").get("pay_pwd").getAsString());

        // The exchange's pay pad takes the new pay password.
        InputPayPwd2Activity pad = open(InputPayPwd2Activity.class, new Intent().putExtra("amout", "10"));
        type(pad, R.id.mPswEditText, "112233");
        tapAndToast(pad, R.id.btn, "兑换成功");
        assertEquals(123, shadowOf(pad).getResultCode());
    }

    @Test
    public void changeTheNickname() {
        loginAs("13800000001");
        ChangeUserInfoActivity info = open(ChangeUserInfoActivity.class, null);
        waitUntil(() -> text(info, R.id.et_nickname).equals("书友甲"));
        // A single space is refused as empty, so the nickname is trimmed before its check.
        type(info, R.id.et_nickname, " ");
        tap(info, R.id.btn_confirm);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_nickname, "夜读人");
        tapAndToast(info, R.id.btn_confirm, "修改成功");
        assertTrue(info.isFinishing());
        assertEquals("夜读人", user("13800000001").get("nickname").getAsString());
    }

    @Test
    public void bindAnAlipayAccount() {
        loginAs("13800000001");
        BindAlipayActivity bind = open(BindAlipayActivity.class, null);
        tap(bind, R.id.btn_confirm);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_name, "张三");
        tap(bind, R.id.btn_confirm);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_account, "zhangsan@example.com");
        tapAndToast(bind, R.id.btn_confirm, "绑定成功");
        assertTrue(bind.isFinishing());

        // A new screen loads the bound account and name back from the server.
        BindAlipayActivity again = open(BindAlipayActivity.class, null);
        waitUntil(() -> text(again, R.id.et_account).equals("zhangsan@example.com"));
        assertEquals("张三", text(again, R.id.et_name));
    }

    @Test
    public void aliCertificationChecksTheFormThenOpensAlipay() {
        loginAs("13800000001");
        AliActivity ali = open(AliActivity.class, null);
        waitUntil(() -> text(ali, R.id.tv_tip).equals("未认证"));
        tap(ali, R.id.btn_confirm);
        // The agreement checkbox is checked before any field.
        assertEquals("没有同意协议", ShadowToast.getTextOfLatestToast());
        tap(ali, R.id.cb);
        tap(ali, R.id.btn_confirm);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(ali, R.id.et_name, "王五");
        tap(ali, R.id.btn_confirm);
        assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());
        type(ali, R.id.et_id, "110101199202022345");
        tap(ali, R.id.btn_confirm);
        // With a valid form the screen still needs the Alipay package installed, and until it is,
        // it only toasts.
        assertEquals("没有安装支付宝，请安装支付宝应用，并且登录。", ShadowToast.getTextOfLatestToast());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        // Registering the package with the shadow PackageManager makes the installed check pass,
        // so the same tap now finishes the screen and starts an alipays link.
        shadowOf(ali.getPackageManager()).installPackage(alipay);
        tap(ali, R.id.btn_confirm);
        waitUntil(ali::isFinishing);
        Intent page = shadowOf(ali).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("alipays", page.getData().getScheme());
    }

    @Test
    public void aliShowsACertifiedUserAsCertified() {
        loginAs("13800000002");
        AliActivity ali = open(AliActivity.class, null);
        // For the certified seed user the form is filled from the server and the confirm button is
        // disabled.
        waitUntil(() -> text(ali, R.id.tv_tip).equals("已认证"));
        assertEquals(View.VISIBLE, ali.findViewById(R.id.tv_tip).getVisibility());
        assertFalse(ali.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals("李明", text(ali, R.id.et_name));
        assertEquals("110101199001011234", text(ali, R.id.et_id));
    }

    /** Picks the MediaStore picture for the photo view through the picker and waits for its upload. */
    private void pickPhoto(CertificationActivity cert, int view, int requestCode, Uri picked) {
        ImageView photo = cert.findViewById(view);
        Object before = photo.getDrawable();
        tap(cert, view);
        ShadowActivity.IntentForResult pick = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(requestCode, pick.requestCode);
        // The picked Uri is fed straight back as the picker's result. A different drawable object
        // then marks the upload as applied.
        shadowOf(cert).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(() -> photo.getDrawable() != before);
    }

    /** A new picture in the MediaStore with these bytes; its media Uri's _data column holds its path. */
    private static Uri mediaPicture(byte[] bytes) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "id.png");
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        // The MediaStore row supplies the file path. The bytes are written there afterwards, with
        // the parent folders created first, so the path read from _data points at real content.
        Uri picked = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File picture;
        try (Cursor row = media.query(picked, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            picture = new File(row.getString(0));
        }
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        return picked;
    }

    /**
     * NATIVE graphics mode makes createBitmap and PNG compression produce real pixels and bytes,
     * which the size check and the later compression need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void submitARealNameRecordWithTwoPhotos() throws Exception {
        // A noisy picture in the MediaStore, well over Luban's 100 KB, so that it is compressed
        // before the upload.
        int[] pixels = new int[600 * 400];
        // Seed 1 gives the same noise on each run. Random opaque colours keep PNG from shrinking
        // 600 × 400 pixels below the 102400 bytes asserted.
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        Bitmap noise = Bitmap.createBitmap(pixels, 600, 400, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        noise.compress(Bitmap.CompressFormat.PNG, 100, png);
        assertTrue(png.size() > 100 * 1024);
        Uri picked = mediaPicture(png.toByteArray());
        // Granting storage access up front makes a photo tap open the picker at once instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mine("13800000001", "书友甲");
        tap(main, R.id.tv_certification);
        CertificationActivity cert = follow(main, CertificationActivity.class);
        waitUntil(() -> text(cert, R.id.tv_state).equals("未认证"));
        tap(cert, R.id.btn_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.et_name, "赵六");
        tap(cert, R.id.btn_submit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.et_id_num, "11010119930303456X");
        tap(cert, R.id.btn_submit);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // Request codes 1 and 2 tell the front and back photos apart. With only the front
        // uploaded, submitting still asks for pictures.
        pickPhoto(cert, R.id.iv_frontal, 1, picked);
        tap(cert, R.id.btn_submit);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(cert, R.id.iv_rear, 2, picked);
        // Each photo pick uploaded one file, two in all.
        assertEquals(2, server.state.list("files").size());
        tapAndToast(cert, R.id.btn_submit, "提交成功，等待审核");
        assertTrue(cert.isFinishing());

        // The record is matched on the string "1" for user_id. Status 1 reads back as 正在审批 and
        // hides the submit button.
        JsonObject record = server.state.find("certifications", "user_id", "1");
        assertEquals("赵六", record.get("real_name").getAsString());
        assertEquals(1, record.get("status").getAsInt());
        CertificationActivity again = open(CertificationActivity.class, null);
        waitUntil(() -> text(again, R.id.tv_state).equals("正在审批"));
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
        assertEquals("11010119930303456X", text(again, R.id.et_id_num));
    }

    /** Taps the photo of a new certification screen and refuses the permissions it asks for. */
    private static void refusePhotoPermissions(String toast) {
        CertificationActivity cert = open(CertificationActivity.class, null);
        tap(cert, R.id.iv_frontal);
        ShadowActivity.PermissionsRequest asked = shadowOf(cert).getLastRequestedPermission();
        // Both requested permissions are answered with -1, PackageManager.PERMISSION_DENIED,
        // through the activity's own callback.
        cert.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The framework's permission request was the only start: no picker follows.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(cert).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(cert).getNextStartedActivityForResult());
    }

    @Test
    public void refusedPhotoPermissionsShowTheirToasts() {
        loginAs("13800000001");
        // Without a rationale flag the toast points to the settings path. Once
        // shouldShowRequestPermissionRationale is true for reading storage, the shorter toast
        // shows instead.
        refusePhotoPermissions("您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        refusePhotoPermissions("您已拒绝权限申请");
    }

    @Test
    public void messagesListPageAndOpen() {
        loginAs("13800000001");
        MsgActivity msg = open(MsgActivity.class, null);
        ListView list = msg.findViewById(R.id.lv_record);
        // The seed data holds two messages for user 1.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("签到奖励已到账", texts(first).get(0));
        first.performClick();
        Intent toInfo = started(msg, MsgInfoActivity.class).intent;
        MsgInfoActivity info = open(MsgInfoActivity.class, toInfo);
        waitUntil(() -> text(info, R.id.tv_title).equals("签到奖励已到账"));
        assertEquals("您的签到奖励已发放到钱包。", text(info, R.id.tv_content).trim());

        // Thirty more messages: the return reloads page 1, loading more adds the rest.
        addRows("messages", "create_time");
        shadowOf(msg).receiveResult(toInfo, Activity.RESULT_CANCELED, null);
        // Page 1 holds 30 rows, newest first, so 消息29, with the largest create_time, leads.
        waitUntil(() -> list.getAdapter().getCount() == 30);
        assertEquals("消息29", texts(list.getAdapter().getView(0, null, list)).get(0));
        // Pulling up at the end of the list loads page 2 with the two seed messages, 32 in all.
        scrollToEnd(list);
        pullUp(msg.findViewById(R.id.record_refreshLayout));
        waitUntil(() -> list.getAdapter().getCount() == 32);
    }

    /** Thirty more rows of user 1 in the server's list, titled 消息0 to 消息29, with their time. */
    private void addRows(String name, String time) {
        // Ids start at 100 and times at 1700600000 and rise with the index, so index 29 is the
        // newest. The caller names the time key because messages and notices use different ones.
        for (int i = 0; i < 30; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", 100 + i);
            m.addProperty("user_id", 1);
            m.addProperty("title", "消息" + i);
            m.addProperty("content", "<p>" + i + "</p>");
            m.addProperty(time, 1700600000 + i);
            server.state.list(name).add(m);
        }
    }

    @Test
    public void failedMessageAndNoticePagesAreAskedAgain() {
        loginAs("13800000001");
        addRows("messages", "create_time");
        MsgActivity msg = open(MsgActivity.class, null);
        // Each screen gets 30 extra rows first, so there is a second page to pull. The helper is
        // given the request path to fail plus the refresh layout and list.
        failedPullsRecover("/message/message_list", msg.findViewById(R.id.record_refreshLayout), msg.findViewById(R.id.lv_record));
        addRows("notices", "addTime");
        NoticeActivity notice = open(NoticeActivity.class, null);
        failedPullsRecover("/article/notice_list", notice.findViewById(R.id.record_refreshLayout), notice.findViewById(R.id.lv_record));
    }

    @Test
    public void repliesAfterTheScreenIsGoneChangeNothing() throws Exception {
        // The profile's reload, on the return from sign-in, answers after the app is closed.
        MainActivity main = mine("13800000001", "书友甲");
        CountDownLatch profile = hold("/ucenter/ucenter_info");
        tap(main, R.id.tv_sign);
        shadowOf(main).receiveResult(started(main, SignActivity.class).intent, Activity.RESULT_CANCELED, null);
        // The activity is destroyed while the held profile reply waits, and the reply is released
        // only afterwards. settle then runs that late reply.
        controller.pause().stop().destroy();
        profile.countDown();
        settle();

        // The front photo's upload answers after the real-name screen is closed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<CertificationActivity> cert = Robolectric.buildActivity(CertificationActivity.class).setup();
        settle();
        // A three-byte picture is enough, since only the upload's timing matters. The upload is
        // held, the screen destroyed and then released, and the server still stores exactly one
        // file.
        CountDownLatch upload = hold("/ucenter/get_file");
        tap(cert.get(), R.id.iv_frontal);
        Intent pick = shadowOf(cert.get()).getNextStartedActivityForResult().intent;
        shadowOf(cert.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(mediaPicture(new byte[]{1, 2, 3})));
        settle();
        cert.pause().stop().destroy();
        upload.countDown();
        settle();
        assertEquals(1, server.state.list("files").size());
    }

    @Test
    public void noticesListAndOpen() {
        loginAs("13800000001");
        NoticeActivity notice = open(NoticeActivity.class, null);
        ListView list = notice.findViewById(R.id.lv_record);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("系统维护通知", texts(first).get(0));
        first.performClick();
        // idle runs the click's queued work before the info screen's start is taken.
        idle();
        NoticeInfoActivity info = follow(notice, NoticeInfoActivity.class);
        waitUntil(() -> text(info, R.id.tv_title).equals("系统维护通知"));
        assertEquals("今晚 23:00 至 24:00 系统维护。", text(info, R.id.tv_content).trim());
        // The back arrow finishes the info screen.
        tap(info, R.id.iv_back);
        assertTrue(info.isFinishing());
    }
}
