/*
 * Drives the app from a launch with no stored account to the sign-in screen and signs in twice:
 * first with a wrong password, then with the right one. The failed attempt must show a toast and
 * leave the sign-in screen on top. The second attempt must reach the bottom-tab screen, which
 * screen() waits for.
 */
package com.dordera.app;

import android.widget.EditText;

import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.sign.SignInDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppRun {

    @Test
    public void launcherWithNoAccountShowsSignInAndSignInReachesTheTabs() throws Exception {
        final LaunchActivity activity = AppRun.launch();
        AppRun.skipLauncher(activity);
        final SignInDelegate signIn = AppRun.screen(activity, SignInDelegate.class);

        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_account)).setText("zds001");
        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_password)).setText("654321");
        signIn.getView().findViewById(R.id.btn_sign_in).performClick();
        // Right after the click there may be no toast yet, so the test polls until one appears
        // instead of reading it at once.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录失败用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The failed sign-in must not navigate anywhere, so the same field views are reused for
        // the second attempt below.
        assertTrue(AppRun.top(activity) instanceof SignInDelegate);

        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_password)).setText("123456");
        signIn.getView().findViewById(R.id.btn_sign_in).performClick();
        AppRun.screen(activity, EcBottomDelegate.class);
    }
}
