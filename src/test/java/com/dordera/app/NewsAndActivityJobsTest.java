/*
 * Robolectric UI tests that sign in as a named user, drive the notice, activity and inventory
 * screens by clicks and synthetic taps, and check what each list and badge shows. Every wait goes
 * through await, which advances the paused main looper in 25 ms steps and also sleeps real time,
 * so posted timers and answers from background threads both come due. Notice tests find the
 * visible tab fragment through shown, and titles scrolls each row into view to read it. Before
 * each test, the static unread count in HomeDelegate is reset.
 */
package com.dordera.app;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.active.AcitveDelegate;
import com.torlevik.wks_ec.main.home.HomeDelegate;
import com.torlevik.wks_ec.main.active.ActiveHtmlTextDelegate;
import com.torlevik.wks_ec.main.news.NewsDetalieDelegate;
import com.torlevik.wks_ec.main.news.NewsListDelegate;
import com.torlevik.wks_ec.main.news.NewsListPageDelegate;
import com.torlevik.wks_ec.main.personal.inventory.GetInventoryDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Activities, messages and notices, inventory, each from the launcher as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAndActivityJobsTest extends AppRun {

    /** A fresh process has no unread count yet; in the one test sandbox the static survives the earlier tests. */
    @Before
    public void noUnreadCountYet() {
        HomeDelegate.number = "";
    }

    // ---- messages and notices

    @Test
    public void homeMessageIconOpensTheNoticeTabsAndClearsTheBadge() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        final TextView badge = bottom.getView().findViewById(R.id.ctv_home);
        // The badge must already read "3" before the message icon is tapped; polling covers the
        // count arriving after the home page loads.
        await(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));

        bottom.getView().findViewById(R.id.icon_index_message).performClick();
        final NewsListPageDelegate page = screen(activity, NewsListPageDelegate.class);
        // titles waits for at least four rows and reads every row, so the equality needs exactly
        // these four titles in this order.
        assertEquals(list("配件到货", "安装录入", "沃可视销售单", "系统升级通知"), titles(page, 4));

        // As in every test that leaves a screen here, answersLanded is called before the back
        // press.
        answersLanded();
        page.getView().findViewById(R.id.icon_back).performClick();
        screen(activity, EcBottomDelegate.class);
        // After returning, the badge must be hidden (GONE), not merely showing zero.
        await(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void noticeTabsFilterByMessageTypeAndThePersonalEntryOpensThem() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        // the unread count comes with the home page; the personal page shows it when shown
        final TextView homeBadge = bottom.getView().findViewById(R.id.ctv_home);
        await(() -> "3".equals(homeBadge.getText().toString()));
        // tab clicks the child at this index of bottom_bar, so index 4 is the fifth button.
        tab(bottom, 4);
        final View personal = bottom.getView();
        final TextView badge = personal.findViewById(R.id.tv_shopping_cart_amount);
        await(() -> "3".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        personal.findViewById(R.id.llindex_message).performClick();
        final NewsListPageDelegate page = screen(activity, NewsListPageDelegate.class);
        // The first tab shows all four notices; the three filtered tabs below expect 2 + 1 + 1 = 4
        // rows, one tab per notice.
        assertEquals(4, titles(page, 4).size());

        // clickText locates the view showing this text and clicks it, then idles once so the tab
        // switch runs.
        clickText(page.getView(), "进销存");
        assertEquals(list("安装录入", "沃可视销售单"), titles(page, 2));
        // Checks the visible tab's whole text, so the row's content line must appear as well as
        // its title.
        assertTrue(texts(shown(page).getView()).contains("条码 WKS2001 已完成安装录入。"));
        clickText(page.getView(), "配件库");
        assertEquals(list("配件到货"), titles(page, 1));
        clickText(page.getView(), "系统通知");
        assertEquals(list("系统升级通知"), titles(page, 1));

        answersLanded();
        page.getView().findViewById(R.id.icon_back).performClick();
        screen(activity, EcBottomDelegate.class);
        // This is the personal page's own badge, which must also be hidden after returning from
        // the notices.
        await(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void aNoticeRowOpensThatNoticeAndReadingItLowersTheUnreadCount() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        screen(activity, EcBottomDelegate.class).getView().findViewById(R.id.icon_index_message).performClick();
        final NewsListPageDelegate page = screen(activity, NewsListPageDelegate.class);
        assertEquals(4, titles(page, 4).size());
        // Row 0 is the newest notice; title, time and content are compared as the exact strings
        // the detail screen shows.
        assertEquals(list("配件到货", "2026-11-04 12:00:00", "降压线已补货。"), notice(activity, page, 0));
        assertEquals(list("系统升级通知", "2026-11-01 09:00:00", "系统将于周日凌晨升级。"), notice(activity, page, 3));

        // 3 unread before, 2 of them read: the next start's badge shows 1
        final LaunchActivity relaunched = launch();
        // A second activity is started in the same test, so the badge comes from a new start
        // rather than from the screen already open.
        skipLauncher(relaunched);
        final TextView badge = screen(relaunched, EcBottomDelegate.class).getView().findViewById(R.id.ctv_home);
        await(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
    }

    @Test
    public void noticePagesLoadMoreAsTheListIsScrolled() throws Exception {
        // This user has seven notices, one more than a page holds.
        final LaunchActivity activity = signIn("qds002");
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        bottom.getView().findViewById(R.id.icon_index_message).performClick();
        final NewsListPageDelegate page = screen(activity, NewsListPageDelegate.class);
        // 7 notices, 6 a page: the second page comes when the list's last row is reached
        assertEquals(list("协商退货", "沃可视销售单", "联保换货单", "维护通知", "配件到货", "沃可视补货单"),
                titles(page, 6).subList(0, 6));
        // list(shown(page)) resolves to the NewsListDelegate overload and returns the tab's
        // RecyclerView, whose last row triggers the next page.
        scrollToEnd(list(shown(page)));
        // titles(page, 7) waits for the seventh row; index 6 is the only notice from page 2.
        assertEquals("系统升级通知", titles(page, 7).get(6));

        // a tab keeps only its types of each page; its one row of page 1 is its last, so page 2 follows
        clickText(page.getView(), "系统通知");
        // Only two of the seven notices have this tab's types.
        assertEquals(list("维护通知", "系统升级通知"), titles(page, 2));
    }

    // ---- activities

    @Test
    public void activityTabListsImagesAndARowOpensItsTitleAndHtml() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        tab(bottom, 3);
        // activityList looks the tab fragment up by its tag, so the index must match the tab
        // opened just above.
        final RecyclerView rv = activityList(bottom, 3);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        // image rows, each as high as 0.35 of the screen's width
        final View image = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_rv_item);
        // The cast truncates: on a 1080-pixel-wide screen, 1080 × 0.35 = 378.0 gives 378.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.35), image.getHeight());
        tapRow(rv, 1);
        final ActiveHtmlTextDelegate detail = screen(activity, ActiveHtmlTextDelegate.class);
        assertEquals("渠道订货会", ((TextView) detail.getView().findViewById(R.id.tv_title_text)).getText().toString());
        // The WebView is expected as the first child of web_container.
        final WebView web = (WebView) ((ViewGroup) detail.getView().findViewById(R.id.web_container)).getChildAt(0);
        // Robolectric's shadow WebView records the last loadDataWithBaseURL call; it stays null
        // until the detail screen hands over its HTML.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("订货满十台享九折。"));

        answersLanded();
        detail.getView().findViewById(R.id.icon_back).performClick();
        screen(activity, EcBottomDelegate.class);
    }

    @Test
    public void activityListsLoadTheirNextPageOnBothTabs() throws Exception {
        // This user has seven activities, which with five a page means two pages.
        final LaunchActivity activity = signIn("qds001");
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        tab(bottom, 1);
        final RecyclerView rv = activityList(bottom, 1);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, rv.getVisibility());
        // 7 activities, 5 a page: scrolling to the end brings the last 2
        scrollToEnd(rv);
        // After scrolling, the count must grow from 5 to 5 + 2 = 7.
        await(() -> rv.getAdapter().getItemCount() == 7);

        // Position 6 is the seventh row, which only exists once page 2 has arrived.
        tapRow(rv, 6);
        final ActiveHtmlTextDelegate detail = screen(activity, ActiveHtmlTextDelegate.class);
        assertEquals("年终答谢", ((TextView) detail.getView().findViewById(R.id.tv_title_text)).getText().toString());
        answersLanded();
        detail.getView().findViewById(R.id.icon_back).performClick();
        screen(activity, EcBottomDelegate.class);

        tab(bottom, 3);
        // Tab 3 has its own list and adapter, and its first page again shows five rows.
        final RecyclerView other = activityList(bottom, 3);
        await(() -> other.getAdapter() != null && other.getAdapter().getItemCount() == 5);
    }

    // ---- inventory

    @Test
    public void inventoryEntryListsTheChannelsStockNewestFirst() throws Exception {
        // This account sees the inventory entry; the "qds001" account in the next test does not.
        final LaunchActivity activity = signIn("qds001-2");
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        tab(bottom, 4);
        final View entry = bottom.getView().findViewById(R.id.ll_getInventoryDelegate);
        assertTrue(entry.isShown());
        // The dialog shown before the click is kept so the loader can be told apart from it by
        // identity.
        final Dialog before = ShadowDialog.getLatestDialog();
        entry.performClick();
        final GetInventoryDelegate inventory = screen(activity, GetInventoryDelegate.class);
        assertTrue(texts(inventory.getView()).contains("库存查询"));
        // its request's loader is shown, then closed by the server's answer
        final Dialog loader = ShadowDialog.getLatestDialog();
        assertNotNull(loader);
        assertNotSame(before, loader);
        // The screen is only read after the loader closes, which is when its request has been
        // answered.
        await(() -> !loader.isShowing());
        final RecyclerView rv = inventory.getView().findViewById(R.id.rv_inventory_list);
        // getChildCount counts row views laid out in the list, so three rows must actually be
        // attached, not just held by the adapter.
        await(() -> rv.getAdapter() != null && rv.getChildCount() == 3);
        // Rows are listed newest first, 1203 before 1201; each expected string is the row's texts
        // joined one per line.
        assertEquals(list("WKS1203\nWKS-A1\n白色\n", "WKS1202\nWKS-A1\n黑色\n", "WKS1201\nWKS-A1\n黑色\n"),
                list(texts(rv.getChildAt(0)), texts(rv.getChildAt(1)), texts(rv.getChildAt(2))));
    }

    @Test
    public void inventoryEntryIsHiddenForAChannelProvider() throws Exception {
        final LaunchActivity activity = signIn("qds001");
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        tab(bottom, 4);
        // isShown is false when the view or any ancestor is not visible, so a hidden container
        // also passes.
        assertFalse(bottom.getView().findViewById(R.id.ll_getInventoryDelegate).isShown());
        assertTrue(texts(bottom.getView()).contains("服务渠道"));
    }

    // ---- helpers

    private static LaunchActivity signIn(String user) throws Exception {
        // Returns the activity from signedIn unchanged.
        final LaunchActivity activity = signedIn(user);
        return activity;
    }

    /** Waits for the condition as time passes: timers the screens post (the home list's 100 ms) come due too. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Up to 600 rounds of 25 ms looper time plus a 25 ms sleep, about 15 s of each, before a
        // last check.
        for (int i = 0; i < 600; i++) {
            // Runs every main-looper task that falls due in the next 25 ms, including delayed
            // posts such as the 100 ms home timer after four rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.call()) {
                return;
            }
            // The real sleep gives background threads time to deliver their answers before the
            // next round.
            Thread.sleep(25);
        }
        // One more check after the last round, so a condition that turns true at the very end
        // still passes.
        assertTrue("condition not reached", condition.call());
    }

    private static void tab(EcBottomDelegate bottom, int index) throws Exception {
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
        // With a condition that is always true, await returns after one 25 ms idle, which is
        // enough for the click's posted work to run.
        await(() -> true);
    }

    private static RecyclerView activityList(EcBottomDelegate bottom, int index) {
        // Bottom tabs are looked up by the "latte_bottom_tab_" prefix plus their index; the assert
        // fails early if another fragment holds that tag.
        final Fragment tab = bottom.getChildFragmentManager().findFragmentByTag("latte_bottom_tab_" + index);
        assertTrue(tab instanceof AcitveDelegate);
        return tab.getView().findViewById(R.id.rv_acitve_list);
    }

    /** The tab list the notice page shows now. */
    private static NewsListDelegate shown(NewsListPageDelegate page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // A tab counts only if it is added and not hidden; with none, null is returned and
            // titles keeps waiting for a non-null result.
            if (f instanceof NewsListDelegate && f.isAdded() && !f.isHidden()) {
                return (NewsListDelegate) f;
            }
        }
        return null;
    }

    private static RecyclerView list(NewsListDelegate tab) {
        return tab.getView().findViewById(R.id.rv_vertical_order_list);
    }

    /**
     * Waits for the shown tab to hold n rows (or more, where a next page may already follow), then reads each row's
     * title as the user scrolls over it.
     */
    private static List<String> titles(final NewsListPageDelegate page, final int n) throws Exception {
        try {
            // The wait uses >= n because a next page may already be appended, and it also requires
            // the swipe refresh to have stopped.
            await(() -> shown(page) != null && list(shown(page)).getAdapter() != null
                    && list(shown(page)).getAdapter().getItemCount() >= n && !refreshing(shown(page)));
        } catch (AssertionError e) {
            // On timeout the failure is rethrown with the row count, refresh state, visible texts
            // and the account token to show where loading stopped.
            throw new AssertionError("rows: " + (shown(page) == null || list(shown(page)).getAdapter() == null ? "none"
                    : list(shown(page)).getAdapter().getItemCount() + " refreshing " + refreshing(shown(page))
                    + " " + texts(shown(page).getView())) + " token " + com.torlevik.wks_ec.sign.AccountManager.token);
        }
        final RecyclerView rv = list(shown(page));
        final List<String> titles = new ArrayList<>();
        // The loop covers every row present at this moment, which can be more than n; callers use
        // subList or get for that case.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Rows are scrolled to one at a time because only bound rows have a view holder to
            // read from.
            rv.scrollToPosition(i);
            final int position = i;
            await(() -> rv.findViewHolderForAdapterPosition(position) != null);
            final View row = rv.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(R.id.tv_vertical_item_title)).getText().toString());
        }
        // The list is returned to the top so later taps and tab clicks start from the first row.
        rv.scrollToPosition(0);
        await(() -> true);
        return titles;
    }

    /** Taps a notice row, reads the notice's title, time and content, and goes back to the list. */
    private static List<String> notice(LaunchActivity activity, NewsListPageDelegate page, int row) throws Exception {
        tapRow(list(shown(page)), row);
        final View detail = screen(activity, NewsDetalieDelegate.class).getView();
        final TextView content = detail.findViewById(R.id.tv_item_content);
        // The detail fills in after opening, so the content must be non-empty before it is read.
        await(() -> content.getText().length() > 0);
        final List<String> shown = list(((TextView) detail.findViewById(R.id.tv_title_text)).getText().toString(),
                ((TextView) detail.findViewById(R.id.tv_item_creatTime)).getText().toString(), content.getText().toString());
        answersLanded();
        detail.findViewById(R.id.icon_back).performClick();
        // Waits for the list page again so the next notice call can find its shown tab.
        screen(activity, NewsListPageDelegate.class);
        return shown;
    }

    private static boolean refreshing(NewsListDelegate tab) {
        // Refresh state is read from the tab's SwipeRefreshLayout.
        return ((android.support.v4.widget.SwipeRefreshLayout) tab.getView().findViewById(R.id.refresh_layout))
                .isRefreshing();
    }

    private static void scrollToEnd(RecyclerView rv) throws Exception {
        // Scrolls to the last index, itemCount − 1, so the adapter binds the last row.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // the adapter asks for the next page when the last row is bound; the activity list sends it 500 ms later
        await(() -> true);
        // Advancing the looper 600 ms covers the activity list's 500 ms delay before it sends the
        // page request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The real sleep gives the page request time to be answered before the final idle.
        Thread.sleep(300);
        await(() -> true);
    }

    private static void tapRow(RecyclerView rv, final int position) throws Exception {
        rv.scrollToPosition(position);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        final View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // The centre of the row in RecyclerView coordinates, since the row's left, right, top and
        // bottom are measured in its parent.
        final float x = (row.getLeft() + row.getRight()) / 2f;
        final float y = (row.getTop() + row.getBottom()) / 2f;
        final long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a plain tap rather than a long
        // press.
        final MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        final MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        // The events go through the RecyclerView, so whatever touch handling the list uses for
        // rows sees the whole gesture.
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
        // MotionEvent.obtain takes events from a shared pool, so both are handed back once
        // dispatched.
        down.recycle();
        up.recycle();
    }

    private static void clickText(View root, String text) throws Exception {
        final View v = find(root, text);
        // The searched text is the assert message, so a failure names the label that was not
        // found.
        assertNotNull(text, v);
        v.performClick();
        await(() -> true);
    }

    private static List<String> list(String... items) {
        // Returning an ArrayList lets assertEquals compare with the lists the helpers build, since
        // List.equals compares elements in order.
        final List<String> l = new ArrayList<>();
        for (String s : items) {
            l.add(s);
        }
        return l;
    }
}
