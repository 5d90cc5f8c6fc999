/*
 * Drives the app's account screens end to end under Robolectric, against the server at
 * StandInServer.baseUrl(). Each test launches LaunchActivity through AppRun helpers, taps and
 * types as a user would, and then checks the screen on top, the toasts and what AccountManager has
 * stored. A second group of helpers posts straight to the server, as another client would, either
 * to change a password without the app's knowledge or to confirm which password the server now
 * accepts. The navigation helpers build on each other: signIn, then personal, then settingsScreen,
 * then accountList or updatePasswordScreen. Each of them assumes the tabs are already showing.
 */
package com.dordera.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.personal.PersonalDelegate;
import com.torlevik.wks_ec.main.personal.settings.AboutMeDelegate;
import com.torlevik.wks_ec.main.personal.settings.MyInstallerListDelegate;
import com.torlevik.wks_ec.main.personal.settings.SettingsDelegate;
import com.torlevik.wks_ec.sign.AccountListDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.torlevik.wks_ec.sign.ForgetPasswordDelegate1;
import com.torlevik.wks_ec.sign.ForgetPasswordDelegate2;
import com.torlevik.wks_ec.sign.SignInDelegate;
import com.torlevik.wks_ec.sign.UpdatetPasswordDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and auto sign-in, forgotten and changed password, saved accounts, log out, settings and about. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppRun {

    /**
     * The phone number the server pairs with account zds001. The code prompt masks it as
     * 138****0002, keeping the first three and last four digits, and 13800000003 is rejected as
     * not matching.
     */
    private static final String ZDS_PHONE = "13800000002";

    // A stored account is signed in by the launcher itself once its countdown runs out.
    @Test
    public void launcherSignsTheStoredAccountInAfterItsCountdown() throws Exception {
        signIn(launch(), "zds001", "123456");

        // The token after the manual sign-in, kept so the test can show that the relaunch performs
        // a new login instead of reusing it.
        final String token = AccountManager.getToken();

        final LaunchActivity reopened = launch();
        // Nothing is typed on this launch, so reaching the tabs means the launcher signed the
        // stored account in by itself.
        screen(reopened, EcBottomDelegate.class);
        assertEquals("zds001", user().getString("username"));
        assertNotEquals(token, AccountManager.getToken());
    }

    // Checks: no stored account, a refused stored login, the sign-in flag with the timer stopped once finished.
    @Test
    public void launcherWithoutOrWithRefusedAccountShowsSignInAndFinishesOnce() throws Exception {
        final LaunchActivity first = launch();
        screen(first, SignInDelegate.class);

        signIn(first, "zds001", "123456");
        // Changing the password from outside leaves the app holding credentials that the server
        // now refuses.
        changePasswordOnServer("zds001", ZDS_PHONE, "elsewhere1");
        final LaunchActivity refused = launch();
        skipLauncher(refused);
        screen(refused, SignInDelegate.class);
        // The refused automatic sign-in clears the stored token to empty.
        assertEquals("", AccountManager.getToken());

        signIn(refused, "zds001", "elsewhere1");
        // Timer threads alive before this launch; any thread the launch starts must be gone again
        // once it has finished.
        final Set<Thread> before = timerThreads();
        AccountManager.setChangeSignState(true);
        final LaunchActivity flagged = launch();
        final EcBottomDelegate tabs = screen(flagged, EcBottomDelegate.class);
        // Gives any timer the launch left running time to fire before the checks below.
        Thread.sleep(1500);
        waitFor(() -> before.containsAll(timerThreads()));
        // The same tabs instance still on top shows that nothing replaced it after the first
        // finish.
        assertSame(tabs, top(flagged));
        assertFalse(AccountManager.isSignIn());
    }

    // Forgotten password by SMS code, then the new password signs in.
    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneSignsIn() throws Exception {
        final LaunchActivity activity = launch();
        skipLauncher(activity);
        final View signIn = screen(activity, SignInDelegate.class).getView();
        signIn.findViewById(R.id.tv_link_forget_pwd).performClick();
        final View forget1 = screen(activity, ForgetPasswordDelegate1.class).getView();

        type(forget1, R.id.edit_sign_in_account, "zds001");
        type(forget1, R.id.et_sign_in_phone, ZDS_PHONE);
        // The code request succeeds only because the account and the phone match on the server.
        assertEquals("验证码已发送至138****0002", tapForToast(forget1, R.id.tv_get_code_1));
        // StandInServer.smsCode returns the code the server holds for that phone, so the next step
        // must accept it.
        type(forget1, R.id.et_code, StandInServer.smsCode(ZDS_PHONE));
        forget1.findViewById(R.id.btn_sign_in_next).performClick();

        final View forget2 = screen(activity, ForgetPasswordDelegate2.class).getView();
        type(forget2, R.id.edit_pwd, "newpass88");
        type(forget2, R.id.edit_re_pwd, "newpass88");
        assertEquals("修改密码成功", tapForToast(forget2, R.id.btn_ok));
        // ForgetPasswordDelegate2 signs in with the new password on success, so the tabs appear
        // without passing through the sign-in screen.
        screen(activity, EcBottomDelegate.class);
        assertEquals("zds001", user().getString("username"));
        // The server's code field reads 201 for a refused login and 200 for an accepted one, so
        // the old password no longer works and the new one does.
        assertEquals(201, login("zds001", "123456").getIntValue("code"));
        assertEquals(200, login("zds001", "newpass88").getIntValue("code"));
    }

    // Checks: account, phone and code are checked before anything changes.
    @Test
    public void forgottenPasswordChecksItsFields() throws Exception {
        final LaunchActivity activity = launch();
        skipLauncher(activity);
        screen(activity, SignInDelegate.class).getView().findViewById(R.id.tv_link_forget_pwd).performClick();
        final View forget1 = screen(activity, ForgetPasswordDelegate1.class).getView();

        // Each tap stops at the first empty or bad field, in this order: account, empty phone,
        // phone length, account and phone match, then the code.
        assertEquals("请输入用户账号", tapForToast(forget1, R.id.tv_get_code_1));
        type(forget1, R.id.edit_sign_in_account, "zds001");
        assertEquals("手机号不能为空", tapForToast(forget1, R.id.tv_get_code_1));
        // Ten digits, one short of the eleven that the phone check needs.
        type(forget1, R.id.et_sign_in_phone, "1380000000");
        assertEquals("手机号输入有误", tapForToast(forget1, R.id.tv_get_code_1));
        // The next button runs the same phone check before it looks at the code.
        assertEquals("手机号输入有误", tapForToast(forget1, R.id.btn_sign_in_next));
        type(forget1, R.id.et_sign_in_phone, "13800000003");
        assertEquals("获取失败，账号与手机号不匹配", tapForToast(forget1, R.id.tv_get_code_1));
        type(forget1, R.id.et_sign_in_phone, ZDS_PHONE);
        tapForToast(forget1, R.id.tv_get_code_1);
        // Picks a code that is sure to differ from the issued one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(forget1, R.id.et_code, "000000".equals(StandInServer.smsCode(ZDS_PHONE)) ? "111111" : "000000");
        assertEquals("验证码错误", tapForToast(forget1, R.id.btn_sign_in_next));
        assertTrue(top(activity) instanceof ForgetPasswordDelegate1);

        type(forget1, R.id.et_code, StandInServer.smsCode(ZDS_PHONE));
        forget1.findViewById(R.id.btn_sign_in_next).performClick();
        final View forget2 = screen(activity, ForgetPasswordDelegate2.class).getView();
        // Step two checks for an empty field, then the length, then whether both fields match;
        // "short" has 5 characters, under the minimum of 8.
        assertEquals("请输入新密码", tapForToast(forget2, R.id.btn_ok));
        type(forget2, R.id.edit_pwd, "short");
        assertEquals("密码至少8位数字、字母或符号的组合", tapForToast(forget2, R.id.btn_ok));
        type(forget2, R.id.edit_pwd, "newpass88");
        type(forget2, R.id.edit_re_pwd, "newpass89");
        assertEquals("两次密码不一致，请重新输入", tapForToast(forget2, R.id.btn_ok));
        // No check passed, so the original password must still sign in.
        assertEquals(200, login("zds001", "123456").getIntValue("code"));
    }

    // Personal → settings → change password by SMS code → back on the personal tab, signed in anew.
    @Test
    public void passwordIsChangedByCodeFromSettings() throws Exception {
        final LaunchActivity activity = launch();
        signIn(activity, "zds001", "123456");
        final View update = updatePasswordScreen(activity);

        type(update, R.id.edit_phone_number, ZDS_PHONE);
        assertEquals("验证码已发送至138****0002", tapForToast(update, R.id.bt_get_code));
        type(update, R.id.edit_code, StandInServer.smsCode(ZDS_PHONE));
        type(update, R.id.edit_pwd, "changed88");
        type(update, R.id.edit_re_pwd, "changed88");
        assertEquals("修改密码成功", tapForToast(update, R.id.btn_ok));
        screen(activity, EcBottomDelegate.class);
        assertTrue(personal(activity).isVisible());
        // The stored user JSON holds the shaEncrypt form of the new password, not the plain text.
        assertEquals(UpdatetPasswordDelegate.shaEncrypt("changed88"), user().getString("password"));
        assertEquals(201, login("zds001", "123456").getIntValue("code"));
        assertEquals(200, login("zds001", "changed88").getIntValue("code"));
    }

    // Checks: empty phone, 11 digits, empty code, password length, mismatch, wrong code.
    @Test
    public void changePasswordChecksItsFields() throws Exception {
        final LaunchActivity activity = launch();
        signIn(activity, "zds001", "123456");
        final View update = updatePasswordScreen(activity);

        // Both get-code and OK check the phone first, so an empty or ten-digit phone stops either
        // button.
        assertEquals("手机号不能为空", tapForToast(update, R.id.bt_get_code));
        assertEquals("手机号不能为空", tapForToast(update, R.id.btn_ok));
        type(update, R.id.edit_phone_number, "1380000000");
        assertEquals("手机号输入有误", tapForToast(update, R.id.bt_get_code));
        assertEquals("手机号输入有误", tapForToast(update, R.id.btn_ok));
        type(update, R.id.edit_phone_number, ZDS_PHONE);
        // With a valid phone, OK checks the code field before any password field.
        assertEquals("手机验证码不能为空", tapForToast(update, R.id.btn_ok));
        tapForToast(update, R.id.bt_get_code);
        final String code = StandInServer.smsCode(ZDS_PHONE);
        type(update, R.id.edit_code, code);
        assertEquals("请输入新密码", tapForToast(update, R.id.btn_ok));
        // Seven characters, one below the minimum of eight.
        type(update, R.id.edit_pwd, "1234567");
        assertEquals("密码至少8位数字、字母或符号的组合", tapForToast(update, R.id.btn_ok));
        type(update, R.id.edit_pwd, "changed88");
        type(update, R.id.edit_re_pwd, "changed89");
        assertEquals("两次密码不一致，请重新输入", tapForToast(update, R.id.btn_ok));
        type(update, R.id.edit_re_pwd, "changed88");
        // Every other field is now valid, which leaves the code as the only reason to fail; the
        // same 000000 or 111111 choice guarantees it differs from the real one.
        type(update, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("手机验证码错误", tapForToast(update, R.id.btn_ok));
        assertTrue(top(activity) instanceof UpdatetPasswordDelegate);
        assertEquals(200, login("zds001", "123456").getIntValue("code"));
    }

    // Settings → exit → confirm → the app relaunches on the sign-in screen, the account off the saved list.
    @Test
    public void logOutRelaunchesOnTheSignInScreen() throws Exception {
        final LaunchActivity activity = launch();
        signIn(activity, "zds001", "123456");
        final View settings = settingsScreen(activity);

        settings.findViewById(R.id.btn_exit).performClick();
        // The exit button opens an AlertDialog, and Robolectric's ShadowDialog returns the most
        // recent one.
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The relaunch may not be requested at once, so the test polls until an activity start is
        // queued.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        final Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertNotNull(relaunch);
        assertEquals(LaunchActivity.class.getName(), relaunch.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is tested as one bit of the flags, since other flags may be set
        // as well.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Robolectric does not start the intent by itself; building an activity from it plays the
        // relaunch.
        final LaunchActivity relaunched = Robolectric.buildActivity(LaunchActivity.class, relaunch).setup().get();
        screen(relaunched, SignInDelegate.class);
        // The saved-accounts list is stored as JSON text, so a substring check is enough to show
        // the account is gone.
        assertFalse(AccountManager.getUserInfoJsonArr().contains("zds001"));
    }

    // Check: cancelling the exit dialog keeps the user signed in on settings.
    @Test
    public void cancelledLogOutKeepsTheUserSignedIn() throws Exception {
        final LaunchActivity activity = launch();
        signIn(activity, "zds001", "123456");
        settingsScreen(activity).findViewById(R.id.btn_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertTrue(top(activity) instanceof SettingsDelegate);
        assertTrue(AccountManager.getToken().length() > 0);
        assertTrue(AccountManager.getUserInfoJsonArr().contains("zds001"));
        // getNextStartedActivity returns null when no activity start was requested.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    // Add a second account through the sign-in screen, then switch back to the first (relaunch, auto sign-in).
    @Test
    public void savedAccountsAreAddedAndSwitched() throws Exception {
        final LaunchActivity activity = launch();
        signIn(activity, "qds001", "123456");
        RecyclerView list = accountList(activity);
        // With one saved account the list has two rows: the account at 0 and a 切换账号 entry at 1,
        // which leads to adding another account.
        assertEquals(2, list.getAdapter().getItemCount());
        // Account rows show the username followed by a hyphen and a label.
        assertEquals("qds001-渠道服务商", rowText(list, 0, R.id.tv_account_name));
        assertEquals("切换账号", rowText(list, 1, R.id.tv_nice_name));
        // Tapping the 切换账号 row returns to the sign-in screen, where the helper signs in the second
        // account.
        touchRow(list, 1, false);
        signIn(activity, "zds001", "123456");

        list = accountList(activity);
        // Three rows now: the new current account moves to the top, and the earlier one follows,
        // shown by its nickname 张渠道.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("zds001-终端服务商", rowText(list, 0, R.id.tv_account_name));
        assertEquals("张渠道", rowText(list, 1, R.id.tv_nice_name));
        // Counting toasts before the tap shows that the switch raises exactly one.
        final int shown = ShadowToast.shownToastCount();
        touchRow(list, 1, false);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("切换账号成功", ShadowToast.getTextOfLatestToast());
        // The stored user is replaced by the switched-to account before any relaunch, down to its
        // head image path.
        assertEquals("qds001", user().getString("username"));
        assertEquals("/upload/head/qds001.jpeg", user().getString("headImg"));

        final Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), relaunch.getComponent().getClassName());
        final LaunchActivity relaunched = Robolectric.buildActivity(LaunchActivity.class, relaunch).setup().get();
        // The relaunched launcher signs the switched account in by itself, as in the first test.
        skipLauncher(relaunched);
        screen(relaunched, EcBottomDelegate.class);
        final View me = personal(relaunched).getView();
        // The personal tab fills in its texts only after loading, so the test waits for the
        // nickname.
        waitFor(() -> texts(me).contains("张渠道"));
        assertTrue(texts(me).contains("qds001"));
        assertEquals(1, user().getIntValue("id"));
    }

    // Checks: the current account cannot be switched to or deleted; another is deleted only when confirmed.
    @Test
    public void savedAccountsKeepTheCurrentOneAndDeleteOthersOnConfirm() throws Exception {
        final LaunchActivity activity = launch();
        signIn(activity, "qds001-3", "123456");
        // While only one account is saved, row 1 is the 切换账号 entry; tapping it goes back to sign
        // in the second account.
        touchRow(accountList(activity), 1, false);
        signIn(activity, "zds001-1", "123456");
        final RecyclerView list = accountList(activity);
        assertEquals("zds001-1-安装员", rowText(list, 0, R.id.tv_account_name));
        assertEquals("qds001-3-商务专员", rowText(list, 1, R.id.tv_account_name));

        // A tap or a long press on row 0, the current account, only raises a toast: there is no
        // switch and no relaunch.
        touchRow(list, 0, false);
        assertEquals("当前账号已在线", ShadowToast.getTextOfLatestToast());
        touchRow(list, 0, true);
        assertEquals("当前账号已在线,不能删除", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        touchRow(list, 1, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling keeps the other account in both the list and the stored JSON.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(AccountManager.getUserInfoJsonArr().contains("qds001-3"));

        touchRow(list, 1, true);
        final AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second long press opens a fresh dialog instead of reusing the cancelled one.
        assertTrue(confirm != dialog);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定删除qds001-3账号？"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list shrinks to two rows once the deletion lands, so the count is polled.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除qds001-3用户账号成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getUserInfoJsonArr().contains("qds001-3"));
        assertTrue(AccountManager.getUserInfoJsonArr().contains("zds001-1"));
    }

    // Settings rows reach their screens; about shows the version name.
    @Test
    public void settingsRowsReachTheirScreensAndAboutShowsTheVersion() throws Exception {
        final LaunchActivity activity = launch();
        signIn(activity, "zds001", "123456");
        View settings = settingsScreen(activity);
        settings.findViewById(R.id.rl_about_me).performClick();
        final View about = screen(activity, AboutMeDelegate.class).getView();
        // The about screen shows the app's version name, which is 1.0 here.
        assertEquals("1.0", text(about, R.id.tv_version));
        answersLanded();
        about.findViewById(R.id.icon_back).performClick();

        settings = screen(activity, SettingsDelegate.class).getView();
        settings.findViewById(R.id.rl_my_installerList).performClick();
        final View installers = screen(activity, MyInstallerListDelegate.class).getView();
        final RecyclerView installerList = installers.findViewById(R.id.rv_installer_list);
        // Waits until the installer list has an adapter before leaving the screen.
        waitFor(() -> installerList.getAdapter() != null);
        answersLanded();
        installers.findViewById(R.id.icon_back).performClick();
        settings = screen(activity, SettingsDelegate.class).getView();
        settings.findViewById(R.id.rl_change_account).performClick();
        answersLanded();
        // Each row opens its screen on top of settings, and each back icon returns to settings;
        // the last back icon ends on the tabs.
        screen(activity, AccountListDelegate.class).getView().findViewById(R.id.icon_back).performClick();
        settings = screen(activity, SettingsDelegate.class).getView();
        settings.findViewById(R.id.rl_update_pwd).performClick();
        answersLanded();
        screen(activity, UpdatetPasswordDelegate.class).getView().findViewById(R.id.icon_back).performClick();
        settings = screen(activity, SettingsDelegate.class).getView();
        answersLanded();
        settings.findViewById(R.id.icon_back).performClick();
        screen(activity, EcBottomDelegate.class);
    }

    // ---- the user's path, shared by the jobs ----

    /** On the launcher: skip its countdown (if shown), sign in on the sign-in screen, wait for the tabs. */
    private static void signIn(LaunchActivity activity, String user, String password) throws Exception {
        skipLauncher(activity);
        final View signIn = screen(activity, SignInDelegate.class).getView();
        type(signIn, R.id.edit_sign_in_account, user);
        type(signIn, R.id.edit_sign_in_password, password);
        signIn.findViewById(R.id.btn_sign_in).performClick();
        // Returns only once the tabs are up, so callers can go straight on to the personal tab.
        screen(activity, EcBottomDelegate.class);
    }

    /** Tab 我的 (the fifth) of the tab host. */
    private static PersonalDelegate personal(LaunchActivity activity) throws Exception {
        final EcBottomDelegate tabs = screen(activity, EcBottomDelegate.class);
        final ViewGroup bar = tabs.getView().findViewById(R.id.bottom_bar);
        // The click goes to the bar's child view, as a finger's would; the tab switch may happen
        // later, hence the wait.
        bar.getChildAt(4).performClick();
        waitFor(() -> visibleChild(tabs) instanceof PersonalDelegate);
        return (PersonalDelegate) visibleChild(tabs);
    }

    /**
     * Returns the first child fragment that is added and not hidden, in the manager's order, or
     * null when there is none; because tab fragments are hidden and shown, that is the tab on
     * screen.
     */
    private static Fragment visibleChild(Fragment parent) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static RecyclerView accountList(LaunchActivity activity) throws Exception {
        // Opens settings from the personal tab, then the account list from settings.
        settingsScreen(activity).findViewById(R.id.rl_change_account).performClick();
        final RecyclerView list = screen(activity, AccountListDelegate.class).getView().findViewById(R.id.rv_acitve_list);
        // Waits for the adapter and for one child view per item, so that rowText and touchRow can
        // find the view holder of every row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /** A tile's bound text, which must be shown with room to read it. */
    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // needs a row that accountList has already waited for.
        final TextView view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        // isShown also requires every ancestor to be visible.
        assertTrue(view.isShown() && view.getWidth() > 0);
        return view.getText().toString();
    }

    /** A finger on a row: down and up (a tap), or down, held past the long-press time, and up. */
    private static void touchRow(RecyclerView list, int position, boolean hold) throws Exception {
        final View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, which matches the coordinates the list's
        // own touch events use; aiming at the centre keeps the touch away from the row's edges.
        final float x = row.getLeft() + row.getWidth() / 2f;
        final float y = row.getTop() + row.getHeight() / 2f;
        // Both events share this down time, which ties them into one gesture.
        final long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) {
            // Advances the main looper's clock past the long-press timeout plus 100 ms, so the
            // long-press callback runs before the finger lifts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the up event posted, such as the click, before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View settingsScreen(LaunchActivity activity) throws Exception {
        personal(activity).getView().findViewById(R.id.iv_setting).performClick();
        // Settings opens from iv_setting on the personal tab.
        return screen(activity, SettingsDelegate.class).getView();
    }

    private static View updatePasswordScreen(LaunchActivity activity) throws Exception {
        settingsScreen(activity).findViewById(R.id.rl_update_pwd).performClick();
        return screen(activity, UpdatetPasswordDelegate.class).getView();
    }

    /**
     * setText replaces the whole content, so retyping a field, as the check tests do, discards the
     * earlier value.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view and returns the text of the toast it brings (waiting for the server where it asks). */
    private static String tapForToast(View root, int id) throws Exception {
        // The count is taken before the click, so a toast with the same text as the previous one
        // still counts as new.
        final int shown = ShadowToast.shownToastCount();
        root.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The current user the app has stored. */
    private static JSONObject user() {
        // Parses the user JSON that AccountManager holds; the tests read username, password,
        // headImg and id from it.
        return JSONObject.parseObject(AccountManager.getUserInfoJson());
    }

    private static Set<Thread> timerThreads() {
        final Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread Timer-N by default, so this set tracks timers
            // without needing access to them.
            if (t.isAlive() && t.getName().startsWith("Timer-")) {
                timers.add(t);
            }
        }
        return timers;
    }

    // ---- what another client asks the server directly ----

    private static JSONObject login(String user, String password) throws Exception {
        // Builds the same body as SignInDelegate.signIn, hashed password included, so the server
        // judges it as it would the app's login; code 200 means accepted and 201 means refused.
        final JSONObject body = new JSONObject();
        body.put("username", user);
        body.put("password", UpdatetPasswordDelegate.shaEncrypt(password));
        return post("user/login", body);
    }

    /** The user changes the password on another device (SMS code, check, update). */
    private static void changePasswordOnServer(String user, String phone, String newPassword) throws Exception {
        // Each step posts straight to the server, in this order; only the answer to the update is
        // asserted.
        final JSONObject sms = new JSONObject();
        sms.put("phone", phone);
        sms.put("username", user);
        post("updateuser/sendSms", sms);
        final JSONObject check = new JSONObject();
        check.put("phone", phone);
        // The code comes from StandInServer.smsCode for the phone, as a user would read it from
        // the SMS.
        check.put("vcode", StandInServer.smsCode(phone));
        post("updateuser/checkVcode", check);
        final JSONObject update = new JSONObject();
        update.put("phone", phone);
        update.put("newPwd", newPassword);
        update.put("username", user);
        assertEquals(200, post("updateuser/updatePwd", update).getIntValue("code"));
    }

    private static JSONObject post(String path, JSONObject body) throws Exception {
        // Every request goes to StandInServer.baseUrl() followed by /wks-web-portal/ and the path,
        // for example .../wks-web-portal/user/login.
        final HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "/wks-web-portal/" + path)
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // The body is written as UTF-8 JSON and the stream closed before getResponseCode, which
        // then completes the request and waits for the answer.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // For status 400 and above, getInputStream would throw, so the error stream is read
        // instead and a refused request still yields its JSON body.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            final byte[] buf = new byte[4096];
            // Copies up to 4096 bytes at a time until read reports the end of the stream with -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        // The body is decoded as UTF-8 only after all its bytes have arrived, so multi-byte
        // characters split across reads stay intact.
        return JSONObject.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }
}
