package com.dordera.app;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.flj.latte.net.RestClient;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.personal.PersonalDelegate;
import com.torlevik.wks_ec.sign.SignInDelegate;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server (fresh seed data for each test, on the port that "api.host" names,
 * set before the app's Application first reads it), the app's start, and waiting on the main looper.
 */
public abstract class AppRun {

    /** This sandbox's server address; each Robolectric sandbox loads the app (and its ApiConfig) anew. */
    private static String sHost;

    /** Starts (or restarts from the seed) the stand-in server and points the app at it. */
    @BeforeClass
    public static void server() throws Exception {
        if (sHost == null) {
            sHost = StandInServer.start(0);
        } else {
            StandInServer.start(Integer.parseInt(sHost.substring(sHost.lastIndexOf(':') + 1)));
        }
        System.setProperty("api.host", sHost);
    }

    @Before
    public void freshServer() throws Exception {
        server();
    }

    /** Lets the answers still on their way land in this test, before the next one resets the app's state. */
    @After
    public void letAnswersLand() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(15);
        }
        answersLanded();
    }

    /** The launcher Activity the manifest declares, built and shown. */
    public static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** From the launcher (its skip) through the sign-in screen, as a seeded user (password 123456), to the tabs. */
    public static LaunchActivity signedIn(String user) throws Exception {
        final LaunchActivity activity = launch();
        skipLauncher(activity);
        final SignInDelegate signIn = screen(activity, SignInDelegate.class);
        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_account)).setText(user);
        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_password)).setText("123456");
        signIn.getView().findViewById(R.id.btn_sign_in).performClick();
        screen(activity, EcBottomDelegate.class);
        return activity;
    }

    /** Skips the launcher's countdown if it still shows: its Timer runs on the wall clock, so on a slow machine it may be over. */
    public static void skipLauncher(FragmentActivity activity) {
        final View skip = activity.findViewById(R.id.tv_launcher_timer);
        if (skip != null) {
            skip.performClick();
        }
    }

    /** Lets the main looper's clock run until the condition holds (network answers and timers arrive there), at most ~15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("condition not reached", condition.call());
    }

    /**
     * Waits until no request of the app's two HTTP clients is on its way and every answer has run on the main looper:
     * a page's callbacks touch its views, so a test leaves a page only after they ran.
     */
    public static void answersLanded() throws Exception {
        final Field client = RestClient.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        final Dispatcher rest = ((OkHttpClient) client.get(null)).dispatcher();
        final Dispatcher forms = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> rest.runningCallsCount() + forms.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The plate page of an owner form: its "确定" asks the page for the plate, and the page hands it to the form through
     * the "javaMethod" bridge, on the bridge's own thread as a WebView does.
     */
    public static void enterPlate(Fragment form, int plateId, String plate) throws Exception {
        form.getView().findViewById(plateId).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final WebView page = dialog.getWindow().findViewById(R.id.web_container);
        assertEquals("file:///android_asset/car_number.html", shadowOf(page).getLastLoadedUrl());
        dialog.getWindow().findViewById(R.id.finish).performClick();
        assertEquals("javascript:callJS()", shadowOf(page).getLastLoadedUrl());
        final Object bridge = shadowOf(page).getJavascriptInterface("javaMethod");
        final Throwable[] failed = new Throwable[1];
        final Thread thread = new Thread(() -> {
            try {
                bridge.getClass().getMethod("getCarPaiToJS", String.class).invoke(bridge, plate);
            } catch (InvocationTargetException e) {
                failed[0] = e.getCause();
            } catch (ReflectiveOperationException e) {
                failed[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (failed[0] != null) {
            throw new AssertionError("the bridge call failed", failed[0]);
        }
        waitFor(() -> !dialog.isShowing());
    }

    /** The system back key, once the page's answers have landed. */
    public static void back(FragmentActivity activity) throws Exception {
        answersLanded();
        activity.onBackPressed();
    }

    /** The top-level screen the user sees: the last shown fragment of the Activity. */
    public static Fragment top(FragmentActivity activity) {
        final List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment f = fragments.get(i);
            if (f != null && f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Waits until the top screen is of the given class and returns it. */
    public static <T extends Fragment> T screen(final FragmentActivity activity, final Class<T> type) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return type.isInstance(top(activity));
            }
        });
        return type.cast(top(activity));
    }

    /** Taps the bottom tab "我的" and returns the personal page it shows. */
    public static PersonalDelegate openPersonal(FragmentActivity activity) throws Exception {
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        final ViewGroup bar = bottom.getView().findViewById(R.id.bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (texts(bar.getChildAt(i)).trim().equals("我的")) {
                bar.getChildAt(i).performClick();
            }
        }
        waitFor(() -> child(bottom, PersonalDelegate.class) != null && child(bottom, PersonalDelegate.class).isVisible());
        return child(bottom, PersonalDelegate.class);
    }

    /** The personal page under the bottom tabs, once they are the top screen. */
    public static PersonalDelegate personalPage(FragmentActivity activity) throws Exception {
        return child(screen(activity, EcBottomDelegate.class), PersonalDelegate.class);
    }

    /** The child page of the given class under a page that holds tabs. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The view under v that shows the text. */
    public static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                final View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, one line each. */
    public static String texts(View v) {
        final StringBuilder b = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            final ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                b.append(texts(g.getChildAt(i)));
            }
        }
        return b.toString();
    }
}
