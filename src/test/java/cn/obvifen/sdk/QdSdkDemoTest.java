/*
 * Robolectric tests drive the demo, login and pay screens against a local SdkServer started once
 * for the class. Requests run on real worker threads, so waitFor polls while draining the main
 * looper, and next turns the intent an activity recorded into a live activity. Server state such
 * as registered accounts and the last request of each action lives across tests, so each test uses
 * its own account names.
 */
package cn.obvifen.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.obvifen.sdk.common.utils.ResUtil;
import cn.obvifen.sdk.core.SdkCore;
import cn.obvifen.sdk.login.LoginActivity;
import cn.obvifen.sdk.pay.PayActivity;
import com.tencent.tmgp.jdcqqx.wxapi.WXEntryActivity;
import server.SdkServer;

/** Runs the demo against the stand-in server in stubs/, on the port of obvifen_server_url. */
@RunWith(RobolectricTestRunner.class)
public class QdSdkDemoTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Charge switch "1", which the judge test expects back as 1.
        SdkServer.start(SdkServer.PORT, "1");
    }

    static QdSdkDemo startDemo() {
        return Robolectric.buildActivity(QdSdkDemo.class).setup().get();
    }

    /** Lets requests answer and the UI thread run what they post. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds; idling the looper runs what workers
        // posted with runOnUiThread.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T next(Class<T> type) {
        // Robolectric records started activities instead of launching them; this takes the next
        // one, checks its class and builds it through setup with that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static TextView view(Activity activity, String id) {
        // EditText and Button are TextViews, so this one helper serves both to set text and to
        // click.
        return activity.findViewById(ResUtil.getId(activity, id));
    }

    static LoginActivity signIn(LoginActivity login, String account, String password) {
        view(login, "obvifen_login_account").setText(account);
        view(login, "obvifen_login_password").setText(password);
        view(login, "obvifen_login_btn").performClick();
        return login;
    }

    static LoginActivity login(QdSdkDemo demo, String account, String password) {
        demo.loginButton.performClick();
        return signIn(next(LoginActivity.class), account, password);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startsWithLoginShownAndPayHidden() {
        QdSdkDemo demo = startDemo();
        assertEquals(View.VISIBLE, demo.loginButton.getVisibility());
        assertEquals("登录", demo.loginButton.getText().toString());
        assertEquals(View.GONE, demo.payLayout.getVisibility());
    }

    static AlertDialog quitDialog(QdSdkDemo demo) {
        demo.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出？", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void quitDialogFinishesOnlyOnPositive() {
        QdSdkDemo demo = startDemo();
        quitDialog(demo).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Both a negative click and a cancel must leave the demo running.
        quitDialog(demo).cancel();
        idleMainLooper();
        assertFalse(demo.isFinishing());
        quitDialog(demo).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(demo.isFinishing());
    }

    @Test
    public void wxEntryStarts() {
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void loginShowsPayPanelAndStartsJudge() throws Exception {
        QdSdkDemo demo = startDemo();
        // The method reference runs login at once, then polls until the screen finishes, which a
        // failed login never does.
        waitFor(login(demo, "alice", "pw")::isFinishing);
        assertEquals("Demo: [alice] 登录成功 ", toast());
        assertEquals(View.GONE, demo.loginButton.getVisibility());
        assertEquals(View.GONE, demo.demoMessage.getVisibility());
        assertEquals(View.VISIBLE, demo.payLayout.getVisibility());
        String userId = SdkCore.getInstance().getUser().userId;
        // After login the demo must send a judge request whose pid is the new user's id.
        waitFor(() -> SdkServer.last.containsKey("judge") && userId.equals(SdkServer.last.get("judge").get("pid")));
    }

    @Test
    public void emptyFieldSendsNothing() {
        // Snapshot of the last login request, possibly null; the server stores a new map per
        // request, so assertSame below shows none was sent.
        Map<String, String> sent = SdkServer.last.get("login");
        assertFalse(login(startDemo(), "carol", "").isFinishing());
        assertEquals("请输入账号和密码", toast());
        assertSame(sent, SdkServer.last.get("login"));
    }

    @Test
    public void refusedPasswordKeepsScreenOpen() throws Exception {
        // The first login registers bob with "right", so the later "wrong" gets code 2 and its
        // toast.
        waitFor(login(startDemo(), "bob", "right")::isFinishing);
        LoginActivity login = login(startDemo(), "bob", "wrong");
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void backLeavesLogin() {
        startDemo().loginButton.performClick();
        LoginActivity login = next(LoginActivity.class);
        // Back closes the screen and reports the quit code, shown by the demo's toast.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertEquals("Demo: 退出登录模块", toast());
    }

    @Test
    public void changeAccountLogsOutAndInAgain() throws Exception {
        QdSdkDemo demo = startDemo();
        waitFor(login(demo, "dave", "1")::isFinishing);
        // This button logs out and reopens the login screen, where another account signs in.
        view(demo, "paymentBtnTwo").performClick();
        assertNull(SdkCore.getInstance().getUser());
        waitFor(signIn(next(LoginActivity.class), "erin", "2")::isFinishing);
        assertEquals("Demo: [erin] 登录成功 ", toast());
    }

    static int judge(String pid) throws Exception {
        // -1 marks no answer yet, since judge reports 1 or 0.
        AtomicInteger code = new AtomicInteger(-1);
        QdSdkManager.getInstance().judge(startDemo(), pid, code::set);
        waitFor(() -> code.get() != -1);
        return code.get();
    }

    @Test
    public void judgeGivesChargeSwitchOrZeroOnError() throws Exception {
        assertEquals(1, judge("10001"));
        // A null pid makes the server answer code 1, and a non-numeric switch such as "x" must
        // also give 0.
        assertEquals(0, judge(null));
        SdkServer.chargeSwitch = "x";
        assertEquals(0, judge("10001"));
        // Restores the shared switch for later tests.
        SdkServer.chargeSwitch = "1";
    }

    @Test
    public void rolestatisDeliversEventAndExtras() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("level", 3);
        QdSdkManager.getInstance().rolestatis(startDemo(), extras, "createRole");
        waitFor(() -> SdkServer.last.containsKey("statis"));
        Map<String, String> event = SdkServer.last.get("statis");
        assertEquals("createRole", event.get("event"));
        // The int 3 reaches the server as "3" through String.valueOf and form encoding.
        assertEquals("3", event.get("level"));
        // The init ids ride along on every request.
        assertEquals(QdSdkDemo.APP_ID, event.get("appId"));
    }

    @Test
    public void payFromDemoToastsUnpaid() throws Exception {
        QdSdkDemo demo = startDemo();
        waitFor(login(demo, "frank", "1")::isFinishing);
        view(demo, "obvifen_demo_money").setText("1.5");
        view(demo, "paymentBtnOne").performClick();
        // The amount must be a whole number, so "1.5" is refused with a toast.
        assertEquals("金额格式错误", toast());
        view(demo, "obvifen_demo_money").setText("1");
        view(demo, "paymentBtnOne").performClick();
        PayActivity pay = next(PayActivity.class);
        assertEquals(QdSdkDemo.PRODUCT_NAME + " 1 元宝", view(pay, "obvifen_pay_order").getText().toString());
        view(pay, "obvifen_pay_btn").performClick();
        waitFor(pay::isFinishing);
        // The server answers every pay with code 1 and "未支付"; the order id is the one set through
        // setPayInfo before start.
        assertEquals("PayCallbackInfo{code=1, message=未支付, parterOrderId=helo}", toast());
        // The pay request carries the logged-in user's id from SdkCore.
        assertEquals(SdkCore.getInstance().getUser().userId, SdkServer.last.get("pay").get("userId"));
    }

    @Test
    public void progressDialogShowsAndCloses() {
        QdSdkDemo demo = startDemo();
        QdSdkManager.getInstance().StartAnimating(demo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog StartAnimating shows must be the one StopAnimating closes.
        assertTrue(dialog.isShowing());
        QdSdkManager.getInstance().StopAnimating(demo);
        assertFalse(dialog.isShowing());
    }
}
