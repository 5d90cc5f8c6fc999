/*
 * Runs the app's shopping flows under Robolectric the way a user would: signing in, switching
 * bottom tabs, tapping buttons and list rows, and reading back toasts, dialogs and on-screen
 * texts. The helpers at the top find the shown screen of a given Fragment type at any nesting
 * depth. They also flatten RecyclerView rows into newline-separated text, so most checks compare a
 * whole list with one string. The tests cover the cart, order confirmation and payment options,
 * the order list tabs and paging, and choosing or adding a delivery address. Each test signs in
 * with its own account name, and the expected rows differ by account. The payment page URL a
 * WebView loads is also fetched over HTTP with get and checked.
 */
package com.dordera.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.adress.AddOrEditAdressDelegate;
import com.torlevik.wks_ec.main.adress.AdressAdminDelegate;
import com.torlevik.wks_ec.main.cart.ShopCartDelegate;
import com.torlevik.wks_ec.main.home.HomeDelegate;
import com.torlevik.wks_ec.main.order.OrderConfirmDelegate;
import com.torlevik.wks_ec.main.order.OrderDetailDelegate;
import com.torlevik.wks_ec.main.order.OrderListDelegate;
import com.torlevik.wks_ec.main.order.OrderListPageDelegate;
import com.torlevik.wks_ec.main.personal.PersonalDelegate;
import com.torlevik.wks_ec.pay.HtmlPayDelegate;
import com.torlevik.wks_ec.sign.SignInDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * signedIn, screen, waitFor, back, texts and answersLanded are not declared here, so they come
 * from AppRun or its supertypes; every helper below builds on them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppRun {

    // ---- how a user goes: sign in, tabs, screens at any depth, rows, toasts, dialogs

    private static LaunchActivity signIn(String user) throws Exception {
        // Tests pass account names such as zds001, zds003 or qds002, and each expected cart,
        // address and order list depends on which one is used.
        final LaunchActivity activity = signedIn(user);
        return activity;
    }

    private static void tab(LaunchActivity activity, int index) throws Exception {
        // The index counts children of the bottom bar: tests use 2 for the cart and 4 for the
        // personal screen. performClick runs the child's click listener, as a tap would.
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
    }

    /**
     * A hidden tab keeps its child screens in their own manager, so checking only the fragment
     * itself would still match them; climbing the parent chain rejects them.
     */
    private static boolean shown(Fragment f) {
        for (Fragment p = f; p != null; p = p.getParentFragment()) {
            if (!p.isAdded() || p.isHidden() || p.getView() == null) {
                return false;
            }
        }
        return true;
    }

    /** The last shown screen of the type, at any depth (tabs and pages host their own screens). */
    private static <T extends Fragment> T find(android.support.v4.app.FragmentManager fm, Class<T> type) {
        // Later matches overwrite earlier ones, and a match inside f's children overrides f
        // itself, so the deepest and last-listed shown instance wins. For example, a screen pushed
        // inside the bottom delegate's child manager beats one listed earlier at the top level.
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (f == null || !shown(f)) {
                continue;
            }
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
            // Recursion runs even when f itself matched, because a screen can host further screens
            // of the same type.
            final T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                found = inner;
            }
        }
        return found;
    }

    private static <T extends Fragment> T on(final LaunchActivity activity, final Class<T> type) throws Exception {
        // The lambda's result is not kept, so find runs again after the wait. If the tree changes
        // between the two calls, the returned instance may differ from the one that ended the
        // wait.
        waitFor(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    /** Lets the frame end: the app's buttons (ButterKnife) take one click per frame, as a finger gives. */
    private static void idle() throws Exception {
        waitFor(() -> true);
    }

    private static String toastAfter(Runnable action) throws Exception {
        // Without idle, a click right after an earlier one in the same frame would be dropped, and
        // no toast would come.
        idle();
        // Clearing the previous toast makes the wait end only on a toast raised by this action,
        // not on a leftover from an earlier step.
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Trimmed because the app's messages may carry spaces around them; punctuation inside, as
        // in the stock message, is compared as is.
        return ShadowToast.getTextOfLatestToast().trim();
    }

    private static View row(final RecyclerView rv, final int position) throws Exception {
        // RecyclerView only lays out rows near the viewport, and findViewByPosition returns null
        // for the others, so the row is scrolled into view first. Scrolling can also trigger
        // loading the next page, which orderListPagesSixAtATime relies on.
        rv.scrollToPosition(position);
        waitFor(() -> rv.getLayoutManager().findViewByPosition(position) != null);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** A finger tap on the row at the adapter position, as the RecyclerView's touch listeners see it. */
    private static void tapRow(RecyclerView rv, int position) throws Exception {
        final View row = row(rv, position);
        // getLeft and getTop are in the RecyclerView's own coordinates, which are the coordinates
        // dispatchTouchEvent on rv expects.
        final float x = row.getLeft() + row.getWidth() / 2f;
        final float y = row.getTop() + row.getHeight() / 2f;
        final long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart, read as a tap rather than a drag or a long
        // press.
        final MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        final MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
        // Events from obtain are pooled, so they go back once both have been dispatched.
        down.recycle();
        up.recycle();
    }

    private static String text(View root, int id) {
        // The view under id must be a TextView; an absent id makes findViewById return null and
        // this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void until(Callable<Boolean> c) throws Exception {
        waitFor(c);
    }

    // ---- cart

    /** The cart row whose title is the given product name. */
    private static View cartRow(RecyclerView rv, String title) throws Exception {
        // Header rows have no title view, so t is null there and they are skipped. Each position
        // goes through row, which scrolls, so rows below the fold are reached too.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            final View v = row(rv, i);
            final TextView t = v.findViewById(R.id.tv_item_shop_cart_title);
            if (t != null && title.equals(t.getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no cart row " + title);
    }

    /** The cart as listed: group headers, and each product with its count. */
    private static String cartLines(RecyclerView rv) throws Exception {
        // Rows holding tv_type_item_name are treated as group headers, and all others as products.
        // A product with count 2 prints as its title followed by " ×2" and a newline.
        final StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            final View v = row(rv, i);
            final TextView header = v.findViewById(R.id.tv_type_item_name);
            if (header != null) {
                b.append(header.getText()).append('\n');
            } else {
                b.append(text(v, R.id.tv_item_shop_cart_title)).append(" ×").append(text(v, R.id.tv_item_shop_cart_count)).append('\n');
            }
        }
        return b.toString();
    }

    private static ShopCartDelegate cartTab(LaunchActivity activity) throws Exception {
        tab(activity, 2);
        final ShopCartDelegate cart = on(activity, ShopCartDelegate.class);
        final RecyclerView rv = cart.getView().findViewById(R.id.rv_shop_cart);
        // An empty cart shows the stub view instead of a filled list, so the wait accepts either
        // one.
        until(() -> rv.getAdapter() != null || cart.getView().findViewById(R.id.tv_stub_to_buy) != null);
        return cart;
    }

    @Test
    public void cartSelectChangeQuantityAndCheckOut() throws Exception {
        final LaunchActivity activity = signIn("zds002");
        final ShopCartDelegate cart = cartTab(activity);
        final View root = cart.getView();
        final RecyclerView rv = root.findViewById(R.id.rv_shop_cart);
        assertEquals("渠道商配送\n沃可视后视镜记录仪M3 ×2\n沃可视配送\n沃可视前装记录仪A1 黑色 ×1\n"
                + "沃可视前装记录仪A1 白色 ×3\n旧款存储卡 16G ×1\n", cartLines(rv));
        // Nothing is selected yet, so the total is zero although the cart holds products.
        assertEquals("￥0.0", text(root, R.id.tv_shop_cart_total_price));

        // Selecting this row at 599.0 with count 1 gives 599.0; the plus button then makes it 2 ×
        // 599.0 = 1198.0.
        final View a1 = cartRow(rv, "沃可视前装记录仪A1 黑色");
        a1.findViewById(R.id.icon_item_shop_cart).performClick();
        assertEquals("￥599.0", text(root, R.id.tv_shop_cart_total_price));
        a1.findViewById(R.id.icon_item_plus).performClick();
        // The count changes only once the plus action completes, so the test waits for the text
        // rather than checking at once.
        until(() -> "2".equals(text(a1, R.id.tv_item_shop_cart_count)));
        assertEquals("￥1198.0", text(root, R.id.tv_shop_cart_total_price));

        // Only the selected row goes to checkout, so the confirm screen shows 2 items and the same
        // 1198.0 total.
        root.findViewById(R.id.tv_shop_cart_pay).performClick();
        final OrderConfirmDelegate confirm = on(activity, OrderConfirmDelegate.class);
        // The quantity text fills in only after the confirm screen loads its data; an empty text
        // means it has not loaded yet.
        until(() -> text(confirm.getView(), R.id.tv_shop_order_quantity).length() > 0);
        assertEquals("共2件", text(confirm.getView(), R.id.tv_shop_order_quantity));
        assertEquals("￥1198.0", text(confirm.getView(), R.id.tv_shop_order_total_price));
        assertTrue(texts(confirm.getView()).contains("沃可视前装记录仪A1 黑色\n￥599.0\n数量：2\n"));
    }

    @Test
    public void cartRefusesWhatItsRowsAndButtonsCheck() throws Exception {
        final LaunchActivity activity = signIn("zds002");
        final ShopCartDelegate cart = cartTab(activity);
        final View root = cart.getView();
        final RecyclerView rv = root.findViewById(R.id.rv_shop_cart);

        // Each refusal shows up only as a toast, so toastAfter checks the exact message.
        assertEquals("请选择商品!", toastAfter(() -> root.findViewById(R.id.tv_shop_cart_pay).performClick()));
        assertEquals("编辑模式才能全选", toastAfter(() -> root.findViewById(R.id.icon_shop_cart_select_all).performClick()));
        final View old = cartRow(rv, "旧款存储卡 16G");
        // A delisted product cannot be selected.
        assertEquals("商品已下架", toastAfter(() -> old.findViewById(R.id.icon_item_shop_cart).performClick()));
        final View white = cartRow(rv, "沃可视前装记录仪A1 白色");
        // The plus button is refused for lack of stock, and the count stays at 3. Minus then
        // works, going from 3 to 2.
        assertEquals("库存不足!：", toastAfter(() -> white.findViewById(R.id.icon_item_plus).performClick()));
        assertEquals("3", text(white, R.id.tv_item_shop_cart_count));
        white.findViewById(R.id.icon_item_minus).performClick();
        until(() -> "2".equals(text(white, R.id.tv_item_shop_cart_count)));
        final View mirror = cartRow(rv, "沃可视后视镜记录仪M3");
        // This product's minimum purchase count is 2, so minus is refused and the count stays at
        // 2.
        assertEquals("该商品最小购买数量为：2", toastAfter(() -> mirror.findViewById(R.id.icon_item_minus).performClick()));
        assertEquals("2", text(mirror, R.id.tv_item_shop_cart_count));
        // None of the refused actions selected anything, so the total is still zero.
        assertEquals("￥0.0", text(root, R.id.tv_shop_cart_total_price));
    }

    @Test
    public void cartEditModeDeletesAllAfterConfirmAndEmptyCartGoesHome() throws Exception {
        final LaunchActivity activity = signIn("zds002");
        final ShopCartDelegate cart = cartTab(activity);
        final View root = cart.getView();
        final RecyclerView rv = root.findViewById(R.id.rv_shop_cart);

        // Edit mode switches the top button's text and turns the pay button into a delete button.
        root.findViewById(R.id.tv_top_shop_cart_edit).performClick();
        assertEquals("完成", text(root, R.id.tv_top_shop_cart_edit));
        assertEquals("删除", text(root, R.id.tv_shop_cart_pay));
        assertEquals("请选择需要删除的商品!", toastAfter(() -> root.findViewById(R.id.tv_shop_cart_pay).performClick()));

        // The idles keep the select-all and delete clicks in separate frames; otherwise the second
        // click would be dropped.
        idle();
        root.findViewById(R.id.icon_shop_cart_select_all).performClick();
        idle();
        root.findViewById(R.id.tv_shop_cart_pay).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除商品吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling leaves the cart as it was: 2 group headers plus 4 products make 6 adapter
        // items.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertEquals(6, rv.getAdapter().getItemCount());

        idle();
        // The select-all choice is still in effect, so pressing delete again brings up a fresh
        // dialog that is then confirmed.
        root.findViewById(R.id.tv_shop_cart_pay).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once every item is deleted, the stub view appears and the list holds 0 items.
        until(() -> root.findViewById(R.id.tv_stub_to_buy) != null && root.findViewById(R.id.tv_stub_to_buy).isShown());
        assertEquals(0, rv.getAdapter().getItemCount());

        // Tapping the stub goes to the home screen, and the cart screen is no longer shown.
        root.findViewById(R.id.tv_stub_to_buy).performClick();
        on(activity, HomeDelegate.class);
        assertTrue(!shown(cart));
    }

    // ---- confirm an order and pay

    /** Cart tab, select the rows named, check out: the order confirm screen. */
    private static OrderConfirmDelegate checkOut(LaunchActivity activity, String... titles) throws Exception {
        final ShopCartDelegate cart = cartTab(activity);
        final RecyclerView rv = cart.getView().findViewById(R.id.rv_shop_cart);
        // Each title selects a row by its checkbox icon before checkout; a title that is not in
        // the cart fails in cartRow.
        for (String t : titles) {
            cartRow(rv, t).findViewById(R.id.icon_item_shop_cart).performClick();
        }
        cart.getView().findViewById(R.id.tv_shop_cart_pay).performClick();
        final OrderConfirmDelegate confirm = on(activity, OrderConfirmDelegate.class);
        // Returns only after the quantity text is filled, so callers can read the loaded confirm
        // screen at once.
        until(() -> text(confirm.getView(), R.id.tv_shop_order_quantity).length() > 0);
        return confirm;
    }

    private static String payOptions(OrderConfirmDelegate confirm) throws Exception {
        // Tapping the confirm row fills the rv_single list with payment options.
        confirm.getView().findViewById(R.id.tv_shop_order_confirm).performClick();
        final RecyclerView rv = confirm.getView().findViewById(R.id.rv_single);
        waitFor(() -> true);
        final StringBuilder b = new StringBuilder();
        // A list without an adapter yields an empty string; otherwise the option labels are joined
        // with single spaces.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            b.append(text(row(rv, i), R.id.tv_arrow_text)).append(' ');
        }
        return b.toString().trim();
    }

    private static String firstOrderSn(OrderListDelegate list) throws Exception {
        final RecyclerView rv = list.getView().findViewById(R.id.order_container_recyclerView);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Waits for at least one row, then reads the first row's order number.
        return text(row(rv, 0), R.id.tv_vertical_item_orderSn_name);
    }

    private static String get(String url) throws Exception {
        final HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws for error statuses, so this only returns for successful responses.
        try (InputStream in = c.getInputStream()) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] b = new byte[4096];
            // read returns -1 at end of stream; the buffer is never empty, so the loop ends only
            // there.
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            // The result is the status code, a space, then the body decoded as UTF-8, such as "200
            // " followed by the page.
            return c.getResponseCode() + " " + out.toString("UTF-8");
        }
    }

    @Test
    public void confirmOrderWithDefaultAddressAndAlipayLeavesItUnpaid() throws Exception {
        final LaunchActivity activity = signIn("zds003");
        final OrderConfirmDelegate confirm = checkOut(activity, "高速存储卡 64G");
        final View root = confirm.getView();
        // The default address fills in after the screen loads, so the test waits for the name
        // before checking phone and address.
        until(() -> text(root, R.id.tv_contact_name).equals("冯门店"));
        assertEquals("13800000010", text(root, R.id.tv_contact_phone));
        assertEquals("广东省深圳市南山区南海大道5号", text(root, R.id.tv_contact_addr));
        assertEquals("共2件", text(root, R.id.tv_shop_order_quantity));
        assertEquals("支付宝支付 微信支付", payOptions(confirm));

        root.findViewById(R.id.btn_pay).performClick();
        final HtmlPayDelegate pay = on(activity, HtmlPayDelegate.class);
        final WebView web = pay.getView().findViewById(R.id.webview);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        final String url = shadowOf(web).getLastLoadedUrl();
        // The pay screen loads the Alipay page from ApiConfig.ApiHost with the new order number as
        // the only query parameter.
        assertTrue(url, url.startsWith(ApiConfig.ApiHost + "zfbpay/wapalipayapi?out_trade_no=DD"));
        // Cutting after the first '=' gives the order number only because the URL has a single
        // parameter.
        final String sn = url.substring(url.indexOf('=') + 1);
        final String page = get(url);
        // The fetched page must answer 200 and name the same order number.
        assertTrue(page, page.startsWith("200 ") && page.contains("订单 " + sn));

        back(activity);
        final OrderListDelegate list = on(activity, OrderListDelegate.class);
        // Going back from the pay page lands on the order list, where the new order is listed
        // first and still unpaid.
        assertEquals(sn, firstOrderSn(list));
        assertEquals("待支付", text(row((RecyclerView) list.getView().findViewById(R.id.order_container_recyclerView), 0),
                R.id.tv_vertical_item_paystatusName));
    }

    @Test
    public void channelUserPaysOfflineAndTheOrderGoesToTheList() throws Exception {
        final LaunchActivity activity = signIn("qds002");
        final OrderConfirmDelegate confirm = checkOut(activity, "专车专用支架2#");
        final View root = confirm.getView();
        until(() -> text(root, R.id.tv_contact_name).equals("郑渠道"));
        assertEquals("广东省深圳市南山区科技园1号", text(root, R.id.tv_contact_addr));
        // This account is offered a single offline payment option, and paying goes straight to the
        // order list with no web page.
        assertEquals("线下支付", payOptions(confirm));
        root.findViewById(R.id.btn_pay).performClick();
        on(activity, OrderListDelegate.class);
        final String rows = orderRows(activity, "");
        // Exactly one row: DD plus 11 digits, unpaid, with its pay-now button.
        assertTrue(rows, rows.matches("DD\\d{11} 待支付 立即付款\n"));
    }

    // ---- orders

    private static OrderListPageDelegate myOrders(LaunchActivity activity) throws Exception {
        // Tab 4 is the personal screen; its ll_pay entry opens the paged order list.
        tab(activity, 4);
        final PersonalDelegate personal = on(activity, PersonalDelegate.class);
        personal.getView().findViewById(R.id.ll_pay).performClick();
        return on(activity, OrderListPageDelegate.class);
    }

    private static void orderTab(OrderListPageDelegate page, String title) {
        // Tab titles are TextViews somewhere inside the indicator, so they are found by their
        // text.
        clickText(page.getView().findViewById(R.id.magic_indicator), title);
    }

    private static boolean clickText(View v, String t) {
        // The result of performClick is returned; it is false when the view has no click listener,
        // and then the parent's loop goes on to the next child.
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString().trim())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), t)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The order rows of the shown tab: "orderSn status button" each, after its list has loaded. */
    private static String orderRows(LaunchActivity activity, String status) throws Exception {
        // Each tab hosts its own list screen, told apart by its ARG_TEXT argument. The tests pair
        // "" with the all tab, and "0", "1" and "2" with the unpaid, to-ship and to-receive tabs.
        // on is called again each time so the wait follows whichever list is shown.
        waitFor(() -> status.equals(on(activity, OrderListDelegate.class).getArguments().getString("ARG_TEXT"))
                && ((RecyclerView) on(activity, OrderListDelegate.class).getView()
                .findViewById(R.id.order_container_recyclerView)).getAdapter() != null);
        final RecyclerView rv = on(activity, OrderListDelegate.class).getView().findViewById(R.id.order_container_recyclerView);
        final StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            final View r = row(rv, i);
            b.append(text(r, R.id.tv_vertical_item_orderSn_name)).append(' ')
                    .append(text(r, R.id.tv_vertical_item_paystatusName));
            // The button text is added only when its container is visible; rows without an action
            // print just the number and the status.
            if (r.findViewById(R.id.ll_pay_or_receipt).getVisibility() == View.VISIBLE) {
                b.append(' ').append(text(r, R.id.bt_pay_or_receipt));
            }
            b.append('\n');
        }
        return b.toString();
    }

    private static void expectRows(LaunchActivity activity, String status, String expected) throws Exception {
        // Up to 200 tries 25 ms apart, about 5 seconds, while a tab reloads after a switch or an
        // action. The final assert then fails with both texts.
        for (int i = 0; i < 200 && !expected.equals(orderRows(activity, status)); i++) {
            Thread.sleep(25);
        }
        assertEquals(expected, orderRows(activity, status));
    }

    private static View orderRow(LaunchActivity activity, String sn) throws Exception {
        final RecyclerView rv = on(activity, OrderListDelegate.class).getView().findViewById(R.id.order_container_recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // row is called a second time to return the match; it scrolls back to the same
            // position.
            if (text(row(rv, i), R.id.tv_vertical_item_orderSn_name).equals(sn)) {
                return row(rv, i);
            }
        }
        throw new AssertionError("no order row " + sn);
    }

    @Test
    public void ordersByTabConfirmReceiptMovesTheOrder() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final OrderListPageDelegate page = myOrders(activity);
        // The all tab lists five orders; only the unpaid, to-receive and timed-out ones carry a
        // button.
        expectRows(activity, "", "DD20261104001 已收货\nDD20261103001 待收货 确认收货\nDD20261102001 待发货\n"
                + "DD20261101001 待支付 立即付款\nDD20261005001 订单超时 订单超时取消\n");

        orderTab(page, "待收货");
        expectRows(activity, "2", "DD20261103001 待收货 确认收货\n");
        // Confirming receipt removes the order from the to-receive tab, and the all tab then shows
        // it as received.
        orderRow(activity, "DD20261103001").findViewById(R.id.bt_pay_or_receipt).performClick();
        expectRows(activity, "2", "");

        orderTab(page, "全部");
        until(() -> orderRows(activity, "").contains("DD20261103001 已收货\n"));
    }

    @Test
    public void payLaterFromTheOrderListThenPaidOrderIsToShip() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final OrderListPageDelegate page = myOrders(activity);
        orderTab(page, "待支付");
        expectRows(activity, "0", "DD20261101001 待支付 立即付款\n");
        // From the list, the pay button opens the order detail first, not the payment page.
        orderRow(activity, "DD20261101001").findViewById(R.id.bt_pay_or_receipt).performClick();
        final OrderDetailDelegate detail = on(activity, OrderDetailDelegate.class);
        until(() -> text(detail.getView(), R.id.tv_vertical_item_paystatusName).equals("待支付"));
        // An unpaid order's detail shows the fl_dialog panel that holds the pay button.
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.fl_dialog).getVisibility());
        detail.getView().findViewById(R.id.btn_pay).performClick();
        final HtmlPayDelegate pay = on(activity, HtmlPayDelegate.class);
        final WebView web = pay.getView().findViewById(R.id.webview);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Paying from the detail loads the same payment URL as checkout, for this order's number.
        assertEquals(ApiConfig.ApiHost + "zfbpay/wapalipayapi?out_trade_no=DD20261101001", shadowOf(web).getLastLoadedUrl());
        back(activity);
        on(activity, OrderListPageDelegate.class);

        // markPaid changes the order on the server side. The to-ship tab then lists both orders,
        // and the unpaid tab is empty.
        assertTrue(StandInServer.markPaid("DD20261101001"));
        orderTab(page, "待发货");
        expectRows(activity, "1", "DD20261102001 待发货\nDD20261101001 待发货\n");
        orderTab(page, "待支付");
        expectRows(activity, "0", "");
    }

    @Test
    public void orderRowOpensDetailAndTimedOutOrderSaysSo() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        myOrders(activity);
        // Loads the all tab before searching rows; orderRow itself does not wait.
        orderRows(activity, "");
        assertEquals("订单已超时", toastAfter(() -> {
            try {
                // Lambdas passed as Runnable cannot throw checked exceptions, so the failure is
                // rethrown as an AssertionError.
                orderRow(activity, "DD20261005001").findViewById(R.id.bt_pay_or_receipt).performClick();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Each order row holds its own product list, rv_list_content; a tap on its first item
        // opens the order's detail.
        tapRow((RecyclerView) orderRow(activity, "DD20261103001").findViewById(R.id.rv_list_content), 0);
        final OrderDetailDelegate detail = on(activity, OrderDetailDelegate.class);
        final View d = detail.getView();
        until(() -> text(d, R.id.tv_vertical_item_paystatusName).equals("待收货"));
        assertEquals("DD20261103001", text(d, R.id.tv_vertical_item_orderSn_name));
        assertEquals("确认收货", text(d, R.id.tv_order_pay_orbuy));
        // Confirming receipt from the detail toasts success and returns to the order list page.
        assertEquals("确认收货成功", toastAfter(() -> d.findViewById(R.id.tv_order_pay_orbuy).performClick()));
        on(activity, OrderListPageDelegate.class);
    }

    @Test
    public void orderListPagesSixAtATime() throws Exception {
        final LaunchActivity other = signIn("zds003");
        myOrders(other);
        final OrderListDelegate list = on(other, OrderListDelegate.class);
        final RecyclerView rv = list.getView().findViewById(R.id.order_container_recyclerView);
        // The first page has loaded once at least 6 rows are present.
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 6);
        // Scrolling to the sixth row, index 5, brings on the next page, which holds a single order
        // here, so the total becomes 7.
        row(rv, 5);
        until(() -> rv.getAdapter().getItemCount() == 7);
        assertEquals("DD20261111001", text(row(rv, 6), R.id.tv_vertical_item_orderSn_name));
    }

    // ---- delivery addresses

    private static String addressRows(AdressAdminDelegate admin) throws Exception {
        final RecyclerView rv = admin.getView().findViewById(R.id.rv_list_content);
        until(() -> rv.getAdapter() != null);
        final StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            final View r = row(rv, i);
            // A ticked checkbox marks the default address. An empty list gives "", which the
            // add-address test relies on.
            b.append(((CheckBox) r.findViewById(R.id.ck_btn)).isChecked() ? "[x] " : "[ ] ")
                    .append(text(r, R.id.tv_contact_name)).append(' ').append(text(r, R.id.tv_contact_addr)).append('\n');
        }
        return b.toString();
    }

    @Test
    public void setDefaultAddressAndTheOrderConfirmPicksIt() throws Exception {
        final LaunchActivity activity = signIn("zds003");
        final OrderConfirmDelegate confirm = checkOut(activity, "高速存储卡 64G");
        until(() -> text(confirm.getView(), R.id.tv_contact_name).equals("冯门店"));
        confirm.getView().findViewById(R.id.ll_adress).performClick();
        final AdressAdminDelegate admin = on(activity, AdressAdminDelegate.class);
        assertEquals("[x] 冯门店 广东省深圳市南山区南海大道5号\n[ ] 冯仓库 北京市北京市朝阳区建国路88号仓库\n", addressRows(admin));

        final RecyclerView rv = admin.getView().findViewById(R.id.rv_list_content);
        // Choosing a default makes the screen install a new adapter, so the change of adapter
        // object shows that the reload has finished.
        final RecyclerView.Adapter before = rv.getAdapter();
        row(rv, 1).findViewById(R.id.ck_btn).performClick();
        until(() -> rv.getAdapter() != before);
        assertEquals("[ ] 冯门店 广东省深圳市南山区南海大道5号\n[x] 冯仓库 北京市北京市朝阳区建国路88号仓库\n", addressRows(admin));

        answersLanded();
        admin.getView().findViewById(R.id.icon_back).performClick();
        // Back on the confirm screen, the contact switches to the new default address.
        until(() -> shown(confirm) && text(confirm.getView(), R.id.tv_contact_name).equals("冯仓库"));
        assertEquals("北京市北京市朝阳区建国路88号仓库", text(confirm.getView(), R.id.tv_contact_addr));
    }

    /** Opens a region picker and taps the row with the region's name. */
    private static void pick(View field, String name) throws Exception {
        // The previous dialog is remembered so that the wait ends only on a newly shown picker,
        // not on the one from the last pick.
        final Dialog before = ShadowDialog.getLatestDialog();
        field.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker's list is found by searching the dialog's view tree; if it has none, this is
        // null and the next line throws.
        final RecyclerView rv = findRecycler(dialog.getWindow().getDecorView());
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text(row(rv, i), R.id.tv_item_name).equals(name)) {
                // Region rows are tapped with touch events, as the RecyclerView's touch listeners
                // expect, and the picker closes once a region is chosen.
                tapRow(rv, i);
                until(() -> !dialog.isShowing());
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    private static RecyclerView findRecycler(View v) {
        // Depth-first; the first RecyclerView found wins, and null means none.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                final RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void addAddressChecksItsFieldsInOrderAndTheOrderThenGoesThrough() throws Exception {
        final LaunchActivity activity = signIn("zds002");
        final OrderConfirmDelegate confirm = checkOut(activity, "沃可视前装记录仪A1 黑色");
        // This account has no address, so the contact is empty and paying is refused until one is
        // added.
        assertEquals("", text(confirm.getView(), R.id.tv_contact_name));
        assertEquals("请确认收货地址信息", toastAfter(() -> confirm.getView().findViewById(R.id.btn_pay).performClick()));
        assertTrue(shown(confirm));
        confirm.getView().findViewById(R.id.ll_adress).performClick();
        final AdressAdminDelegate admin = on(activity, AdressAdminDelegate.class);
        assertEquals("", addressRows(admin));
        admin.getView().findViewById(R.id.tv_add).performClick();
        final AddOrEditAdressDelegate add = on(activity, AddOrEditAdressDelegate.class);
        final View f = add.getView();
        final Runnable save = () -> f.findViewById(R.id.btn_confirm).performClick();

        // Saving checks the fields in a fixed order, so each fix brings up the next message: name,
        // phone, phone format, detail, postcode, then district.
        assertEquals("请输入收货用户名称", toastAfter(save));
        ((EditText) f.findViewById(R.id.edt_customer_name)).setText("吴收货");
        assertEquals("请输入手机号码", toastAfter(save));
        ((EditText) f.findViewById(R.id.edt_customer_phone)).setText("1390000123");
        assertEquals("请输入正确的手机号码", toastAfter(save));
        ((EditText) f.findViewById(R.id.edt_customer_phone)).setText("13900001234");
        assertEquals("请输入详细地址！", toastAfter(save));
        ((EditText) f.findViewById(R.id.edt_addressDetail)).setText("北京路1号");
        assertEquals("请输入邮政编码", toastAfter(save));
        ((EditText) f.findViewById(R.id.edt_postscript)).setText("510030");
        assertEquals("请选择区/县！", toastAfter(save));

        pick(f.findViewById(R.id.tv_Province), "广东省");
        pick(f.findViewById(R.id.tv_Ctiy), "广州市");
        // Province and city alone still fail on the district check, which only passes once a
        // district is picked.
        assertEquals("请选择区/县！", toastAfter(save));
        pick(f.findViewById(R.id.tv_County), "越秀区");
        assertEquals("广东省 广州市 越秀区", text(f, R.id.tv_Province) + " " + text(f, R.id.tv_Ctiy) + " " + text(f, R.id.tv_County));
        assertEquals("保存地址成功", toastAfter(save));

        final AdressAdminDelegate back = on(activity, AdressAdminDelegate.class);
        until(() -> !addressRows(back).isEmpty());
        // The new address becomes the default, and its region and detail are shown joined with no
        // spaces.
        assertEquals("[x] 吴收货 广东省广州市越秀区北京路1号\n", addressRows(back));
        answersLanded();
        back.getView().findViewById(R.id.icon_back).performClick();
        until(() -> shown(confirm) && text(confirm.getView(), R.id.tv_contact_name).equals("吴收货"));

        // WeChat: the served SDK finds no WeChat app to hand the request to; the order is placed and stays unpaid
        assertEquals("支付宝支付 微信支付", payOptions(confirm));
        // Row 1 is the second option; ticking its checkbox selects it before paying.
        row((RecyclerView) confirm.getView().findViewById(R.id.rv_single), 1).findViewById(R.id.list_item_checkbox).performClick();
        confirm.getView().findViewById(R.id.btn_pay).performClick();
        on(activity, OrderListDelegate.class);
        final String rows = orderRows(activity, "");
        // Paying this way still places exactly one unpaid order with its pay-now button.
        assertTrue(rows, rows.matches("DD\\d{11} 待支付 立即付款\n"));
    }
}
