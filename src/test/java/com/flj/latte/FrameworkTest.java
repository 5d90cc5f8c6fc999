/*
 * Exercises framework behaviour the app depends on, under Robolectric, with AppRun as the base
 * class providing app launch, screen lookup and waiting helpers. The RestClient test starts a
 * local HTTP server that always answers 404 and picks a port with no listener, then checks which
 * of the success, error and failure callbacks fires and that each runs on the main looper. The
 * navigation test drives the A, B and C screens through start, pop, SINGLETASK and an inclusive
 * pop by name, reading the shared LOG and the fragment back stack. The remaining tests check
 * multi-type row layouts and preference defaults.
 */
package com.flj.latte;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dordera.app.AppRun;
import com.dordera.app.LaunchActivity;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.RestClient;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.storage.LattePreference;
import com.sun.net.httpserver.HttpServer;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.sign.SignInDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The framework rules the app's jobs rest on: RestClient's answer split, navigation, multi-type rows, preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest extends AppRun {

    /**
     * Shared by every Screen instance and every test, and never reset automatically; the
     * navigation test clears it just before a pop so that only visibility events caused by that
     * pop are checked.
     */
    static final List<String> LOG = new ArrayList<>();

    /**
     * Shared base for the throwaway screens: it inflates item_text, writes its own simple class
     * name into the text view, and appends "<Name>.visible" to LOG each time the fragment library
     * reports it visible.
     */
    public static class Screen extends LatteDelegate {
        @Override
        public Object setLayout() {
            return R.layout.item_text;
        }

        @Override
        public void onBindView(Bundle savedInstanceState, View rootView) {
            ((TextView) rootView.findViewById(R.id.text_single)).setText(getClass().getSimpleName());
        }

        @Override
        public void onSupportVisible() {
            super.onSupportVisible();
            LOG.add(getClass().getSimpleName() + ".visible");
        }
    }

    /**
     * A, B and C differ only by class, so their back-stack entry names and LOG entries can be told
     * apart.
     */
    public static class A extends Screen {
    }

    public static class B extends Screen {
    }

    public static class C extends Screen {
    }

    /**
     * Registers item type 1 to item_text and type 2 to item_search, so the view type of a row
     * chooses which layout is inflated.
     */
    static class Adapter extends MultipleRecyclerAdapter {
        Adapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(1, R.layout.item_text);
            addItemType(2, R.layout.item_search);
        }
    }

    /**
     * Lets callbacks record whether they ran on the main looper, so the assertions can check the
     * thread as well as which callback fired.
     */
    private static String onMain() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "other";
    }

    @Test
    public void restClientSplitsSuccessErrorAndFailureOnTheMainThread() throws Exception {
        final String host = System.getProperty("api.host");
        final String loopback = host.substring(0, host.lastIndexOf(':') + 1);
        // Port 0 lets the OS choose a free port, which is read back from getAddress() when
        // building the URL.
        final HttpServer notFound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        notFound.createContext("/", ex -> {
            // A length of -1 sends the 404 with no body, so RestClient should take its error path,
            // not the success path.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        notFound.start();
        // Binding to port 0 and closing straight away yields a port with no listener, so a request
        // to it cannot connect and should end in the failure callback.
        final ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final int closedPort = socket.getLocalPort();
        socket.close();
        final List<String> got = new ArrayList<>();
        final JSONObject login = new JSONObject();
        login.put("username", "zds001");
        login.put("password", "8d9caeac5a93e26669b2d5ad07f466b4917cbcd35cfb6ac113aeb16e17c32365");
        try {
            RestClient.builder().url("user/login").raw(login.toJSONString())
                    .success(r -> got.add("success " + onMain() + " " + JSONObject.parseObject(r).getString("token")))
                    .error((code, msg) -> got.add("error " + code)).failure(() -> got.add("failure"))
                    .build().post();
            // Only one callback is expected per request, so one recorded entry means the login
            // request has finished.
            AppRun.waitFor(() -> got.size() == 1);
            assertTrue(got.get(0), got.get(0).startsWith("success main "));
            // Fails if the response body had no "token" field, because getString then returns
            // null.
            assertFalse(got.get(0), got.get(0).endsWith(" null"));
            got.clear();
            RestClient.builder().url(loopback + notFound.getAddress().getPort() + "/missing")
                    .success(r -> got.add("success")).failure(() -> got.add("failure"))
                    .error((code, msg) -> got.add("error " + code + " " + onMain())).build().get();
            RestClient.builder().url(loopback + closedPort + "/closed").raw("{}")
                    .success(r -> got.add("success")).error((code, msg) -> got.add("error " + code))
                    .failure(() -> got.add("failure " + onMain())).build().post();
            // Both requests run at the same time, so their order is not fixed; this waits for two
            // entries and then checks them with containsAll.
            AppRun.waitFor(() -> got.size() == 2);
            assertTrue(got.toString(), got.containsAll(Arrays.asList("error 404 main", "failure main")));
        } finally {
            // Runs even when an assertion fails, so the 404 server is always shut down; 0 means it
            // does not wait for open exchanges.
            notFound.stop(0);
        }
    }

    @Test
    public void navigationStartPopSingleTaskAndUnwind() throws Exception {
        final LaunchActivity activity = AppRun.launch();
        AppRun.skipLauncher(activity);
        final SignInDelegate signIn = AppRun.screen(activity, SignInDelegate.class);
        final FragmentManager fm = activity.getSupportFragmentManager();

        // start pushes an entry named after the class; pop shows the screen below again
        final A a = new A();
        signIn.getSupportDelegate().start(a);
        AppRun.screen(activity, A.class);
        final B b = new B();
        a.getSupportDelegate().start(b);
        AppRun.screen(activity, B.class);
        // Two entries (A and B), as the sign-in screen is not on the back stack, and the top one
        // is named after B's class.
        assertEquals(2, fm.getBackStackEntryCount());
        assertEquals(B.class.getName(), fm.getBackStackEntryAt(1).getName());
        LOG.clear();
        b.getSupportDelegate().pop();
        assertSame(a, AppRun.screen(activity, A.class));
        assertTrue(LOG.toString(), LOG.contains("A.visible"));
        assertFalse(b.isAdded());

        // pop(); start(x) on the same delegate lands x where the popped screen was
        final B b2 = new B();
        a.getSupportDelegate().start(b2);
        AppRun.screen(activity, B.class);
        final C c = new C();
        // Popping first and then starting from the popped delegate leaves A and C on the stack, so
        // the count stays at 2.
        b2.getSupportDelegate().pop();
        b2.getSupportDelegate().start(c);
        assertSame(c, AppRun.screen(activity, C.class));
        assertEquals(2, fm.getBackStackEntryCount());
        assertFalse(b2.isAdded());

        // SINGLETASK reuses the A on the stack and drops the screens above it
        c.getSupportDelegate().start(new A(), ISupportFragment.SINGLETASK);
        assertSame(a, AppRun.screen(activity, A.class));
        assertEquals(1, fm.getBackStackEntryCount());
        assertFalse(c.isAdded());

        // a flow is unwound by its first screen's class name
        final B b3 = new B();
        a.getSupportDelegate().start(b3);
        AppRun.screen(activity, B.class);
        b3.getSupportDelegate().start(new C());
        AppRun.screen(activity, C.class);
        // The inclusive flag removes the entry named after B and every entry above it (C as well),
        // returning to a in one step.
        fm.popBackStackImmediate(B.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        assertSame(a, AppRun.screen(activity, A.class));
        assertEquals(1, fm.getBackStackEntryCount());
    }

    @Test
    public void itemTypeGivenEitherWayPicksTheRegisteredLayout() {
        // One row gets its type through the builder and the other through setField after building;
        // both must end up in ITEM_TYPE for getItemViewType to read it.
        final MultipleItemEntity built = MultipleItemEntity.builder().setItemType(2).build();
        final MultipleItemEntity set = MultipleItemEntity.builder().build();
        set.setField(MultipleFields.ITEM_TYPE, 1);
        final Adapter adapter = new Adapter(new ArrayList<>(Arrays.asList(built, set)));
        final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        final MultipleViewHolder first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        final MultipleViewHolder second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        // The type-2 row must have inflated item_search and the type-1 row item_text, as
        // registered in Adapter.
        assertNotNull(first.itemView.findViewById(R.id.tv_search_item));
        assertNotNull(second.itemView.findViewById(R.id.text_single));
    }

    @Test
    public void preferenceIsEmptyUntilStored() {
        // A key that has never been stored reads back as an empty string; once a value is stored,
        // the same key returns that value.
        assertEquals("", LattePreference.getCustomAppProfile("fw_key"));
        LattePreference.addCustomAppProfile("fw_key", "已保存");
        assertEquals("已保存", LattePreference.getCustomAppProfile("fw_key"));
    }
}
