/*
 * Robolectric tests that drive the shop's home, search, category, product-list and product-detail
 * screens by tapping, typing, scrolling and pulling, then check what the lists, toasts and badges
 * show. Each test signs in, finds the home delegate under the bottom bar, and moves between
 * screens with the helpers at the bottom. Those helpers push the paused main looper forward in
 * small steps while real time also passes, so queued UI work and request answers can land before a
 * check. The @Before step reopens ButterKnife's static click gate, and ShadowToast's latest toast
 * is shared state that tests reset before each toast check.
 */
package com.dordera.app;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.cart.ShopCartDelegate;
import com.torlevik.wks_ec.main.detail.GoodsDetailDelegate;
import com.torlevik.wks_ec.main.home.HomeDelegate;
import com.torlevik.wks_ec.main.home.search.SearchDelegate;
import com.torlevik.wks_ec.main.news.NewsListPageDelegate;
import com.torlevik.wks_ec.main.order.OrderConfirmDelegate;
import com.torlevik.wks_ec.main.sort.ProductListDelegate;
import com.torlevik.wks_ec.main.sort.ProductListFragmentDelegate;
import com.torlevik.wks_ec.main.sort.SortAllDelegate;
import com.torlevik.wks_ec.main.sort.SortListPageDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7-10 of gaps/jobs.md: the home page, product search, categories and product lists, product detail. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends AppRun {

    /** A test that ended right after a tap leaves ButterKnife's shared click gate shut (its re-enable dropped). */
    @Before
    public void openClickGate() throws Exception {
        // The field is static, so setBoolean below takes null in place of an instance;
        // setAccessible is needed because the field is not public and this test is in another
        // package.
        final Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    // ---- home

    @Test
    public void homeShowsBannerTilesHotProductsWithLoadMoreBadgeAndOpensNotices() throws Exception {
        // The returned activity is the handle every later screen lookup and back press goes
        // through.
        final LaunchActivity activity = signIn("zds001");
        final HomeDelegate home = home(activity);
        final RecyclerView tiles = home.getView().findViewById(R.id.rv_content);
        final RecyclerView hot = home.getView().findViewById(R.id.rv_hot_goods);
        // count reads the adapter's item count, so this waits for both lists' data to arrive
        // rather than for their rows to be laid out.
        until(() -> count(tiles) == 8 && count(hot) == 8);

        // the first seven categories (sub-categories in place of their parents, sortOrder < 8) and "全部分类"
        final String[] names = {"前装记录仪", "后视镜记录仪", "车载支架", "电源线", "存储卡", "导航仪", "倒车影像", "全部分类"};
        // rowText scrolls each position into view first, so tiles beyond the visible area can
        // still be read by position.
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowText(tiles, i, R.id.tv_multiple));
        }
        assertFalse(texts(tiles).contains("车载充电器"));
        assertFalse(texts(tiles).contains("其他"));

        // the two enabled banners, the unread-notice badge
        final ViewGroup banner = home.getView().findViewById(R.id.convenientBanner);
        // The banner's child at index 1 is the view whose children are counted, and it must reach
        // two.
        until(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);
        final TextView badge = home.getView().findViewById(R.id.ctv_home);
        // Both text and visibility are polled together because the badge can be filled before it
        // is shown.
        until(() -> "3".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);

        // hot products: page one has 8, scrolling to its end loads the ninth
        assertEquals("沃可视前装记录仪A1 黑色", rowText(hot, 0, R.id.tv_multiple));
        // Only the scroll matters here: bringing the last row of page one into view is what asks
        // for the next page, and the returned text is dropped.
        rowText(hot, 7, R.id.tv_multiple);
        until(() -> count(hot) == 9);
        assertEquals("车载充电器Q1 预售", rowText(hot, 8, R.id.tv_multiple));

        // back at the top, pull to refresh starts again from page one
        rowView(hot, 0);
        // Before pulling, the list was scrolled back to row 0, since a pull only refreshes when
        // the list sits at its top.
        final SwipeRefreshLayout pull = home.getView().findViewById(R.id.swipe_refresh_layout);
        pullDown(pull);
        // Checked right after the drag because the spinner state is set by the touch sequence
        // alone, before any data is loaded.
        assertTrue(pull.isRefreshing());
        // the layout calls its listener when the spinner's view animation ends; this host draws no frames to play it
        home.onRefresh();
        // A count of 8, down from 9, shows the refresh replaced the list with page one instead of
        // appending to it.
        until(() -> count(hot) == 8);
        assertEquals("沃可视前装记录仪A1 黑色", rowText(hot, 0, R.id.tv_multiple));

        // tap idles the looper after the click, so the notice screen's transaction has run before
        // screen looks it up.
        tap(home.getView().findViewById(R.id.icon_index_message));
        final NewsListPageDelegate news = screen(activity, NewsListPageDelegate.class);
        until(() -> texts(news.getView()).contains("系统通知"));
    }

    // ---- search

    @Test
    public void searchListsHitsAndAHitOpensItsDetail() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final SearchDelegate search = openSearch(activity);
        final RecyclerView hotWords = search.getView().findViewById(R.id.rv_hot_search);
        // The hot words come from a request, so the count is polled rather than read once.
        until(() -> count(hotWords) == 4);
        assertTrue(texts(hotWords).contains("记录仪"));

        // type taps the search button itself, so each call is a full search, not only text entry.
        type(search, "导航");
        final RecyclerView results = search.getView().findViewById(R.id.rv_sort);
        until(() -> count(results) == 2);
        assertEquals("沃可视导航仪N5", rowText(results, 0, R.id.tv_multiple));
        assertEquals("沃可视导航仪N7", rowText(results, 1, R.id.tv_multiple));

        // tapRow sends touch events rather than calling performClick, since the rows react through
        // the RecyclerView's touch handling.
        tapRow(results, 1);
        final GoodsDetailDelegate detail = screen(activity, GoodsDetailDelegate.class);
        // The detail name is filled by its own request, hence the poll.
        until(() -> "沃可视导航仪N7".equals(text(detail, R.id.tv_productName)));
    }

    @Test
    public void searchRefusesAnEmptyKeywordSaysWhenNothingIsFoundAndKeepsFourWords() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final SearchDelegate search = openSearch(activity);
        final View stub = search.getView().findViewById(R.id.ll_stub);
        final RecyclerView results = search.getView().findViewById(R.id.rv_sort);
        final RecyclerView history = search.getView().findViewById(R.id.rv_search);

        // With an empty keyword the toast is there as soon as the tap returns, and no history
        // entry is added.
        type(search, "");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(history));

        // Clearing the latest toast lets the wait below see only a toast raised by this search.
        ShadowToast.reset();
        type(search, "拖车绳");
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有搜索到数据", ShadowToast.getTextOfLatestToast());
        // An empty result shows the stub with its message and hides the result list, and both are
        // checked.
        assertEquals("没有搜索到宝贝", text(search, R.id.tv_tor));
        assertEquals(View.VISIBLE, stub.getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        // a tapped hot word is searched too; history keeps the last four, newest last
        final RecyclerView hotWords = search.getView().findViewById(R.id.rv_hot_search);
        until(() -> count(hotWords) == 4);
        assertEquals("拖车绳", rowText(history, 0, R.id.tv_search_item));
        // Hot word row 0 is searched like a typed keyword and added to history. Trace of history:
        // the failed keyword, then this word, then three typed keywords makes five entries, so
        // keeping four drops the first.
        tapRow(hotWords, 0);
        until(() -> count(results) == 3 && results.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stub.getVisibility());
        type(search, "支架");
        until(() -> count(results) == 1);
        type(search, "存储卡");
        until(() -> count(results) == 1 && "高速存储卡 64G".equals(rowText(results, 0, R.id.tv_multiple)));
        type(search, "倒车雷达");
        // This keyword finds nothing, so the stub coming back is the sign the search finished.
        until(() -> stub.getVisibility() == View.VISIBLE);
        assertEquals(4, count(history));
        final String[] kept = {"记录仪", "支架", "存储卡", "倒车雷达"};
        for (int i = 0; i < kept.length; i++) {
            assertEquals(kept[i], rowText(history, i, R.id.tv_search_item));
        }
        assertFalse(texts(history).contains("拖车绳"));
    }

    // ---- product detail

    @Test
    public void detailShowsTabsAddsToCartAndBuysNow() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final HomeDelegate home = home(activity);
        final RecyclerView hot = home.getView().findViewById(R.id.rv_hot_goods);
        until(() -> count(hot) == 8);
        tapRow(hot, 0);
        final GoodsDetailDelegate detail = screen(activity, GoodsDetailDelegate.class);
        until(() -> "沃可视前装记录仪A1 黑色".equals(text(detail, R.id.tv_productName)));
        // The stock field reads 50 for this product.
        assertEquals("50", text(detail, R.id.tv_sl2));

        // tabs: introduction, parameters, warranty
        final View tabs = detail.getView().findViewById(R.id.magic_indicator);
        // The tab titles arrive with the detail data, so they are polled before any tab is
        // clicked.
        until(() -> texts(tabs).contains("商品参数"));
        // The first tab renders in a WebView, so its content is read from what the view was given
        // through loadDataWithBaseURL rather than from text views.
        until(() -> webPage(detail.getView().findViewById(R.id.fragment_container)).contains("原车风格安装"));
        clickText(tabs, "商品参数");
        until(() -> texts(detail.getView().findViewById(R.id.fragment_container)).contains("颜色"));
        clickText(tabs, "质保维护");
        until(() -> texts(detail.getView().findViewById(R.id.fragment_container)).contains("整机保修两年。"));

        // add two to the cart: the badge rises, the cart lists the line the server holds
        final TextView badge = detail.getView().findViewById(R.id.tv_shopping_cart_amount);
        // Before adding, the cart badge is either hidden or reads 0.
        assertTrue(badge.getVisibility() != View.VISIBLE || "0".equals(badge.getText().toString()));
        tap(detail.getView().findViewById(R.id.rl_add_shop_cart));
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.fl_dialog).getVisibility());
        // One plus from the panel's starting count of 1 gives the 2 checked next.
        tap(detail.getView().findViewById(R.id.icon_item_plus));
        assertEquals("2", text(detail, R.id.tv_item_shop_cart_count));
        tap(detail.getView().findViewById(R.id.btn_ok));
        // The badge reads 1 although two units were added, and the panel closes once the add
        // completes.
        until(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        assertEquals(View.GONE, detail.getView().findViewById(R.id.fl_dialog).getVisibility());

        tap(detail.getView().findViewById(R.id.rl_shop_cart));
        final ShopCartDelegate cart = screen(activity, ShopCartDelegate.class);
        final RecyclerView lines = cart.getView().findViewById(R.id.rv_shop_cart);
        until(() -> count(lines) > 0);
        // The newest cart line is taken to be the last row.
        final View line = rowView(lines, count(lines) - 1);
        assertEquals("沃可视前装记录仪A1 黑色", ((TextView) line.findViewById(R.id.tv_item_shop_cart_title)).getText().toString());
        assertEquals("2", ((TextView) line.findViewById(R.id.tv_item_shop_cart_count)).getText().toString());

        // back to the detail, buy now opens the order confirmation in its place
        back(activity);
        // Looking up the detail again confirms the back press returned to it.
        screen(activity, GoodsDetailDelegate.class);
        // Pending answers for the detail page land here, before buy-now moves away from it.
        settle();
        tap(detail.getView().findViewById(R.id.rl_go_pay));
        // Buy-now opens the same quantity panel, and its OK opens the confirmation.
        tap(detail.getView().findViewById(R.id.btn_ok));
        final OrderConfirmDelegate confirm = screen(activity, OrderConfirmDelegate.class);
        until(() -> texts(confirm.getView()).contains("沃可视前装记录仪A1 黑色"));
        // The confirmation replaces the detail instead of stacking over it, so the detail is no
        // longer added.
        assertFalse(detail.isAdded());
    }

    @Test
    public void quantityKeepsItsMinimumAndStockAndUnbuyableOrEmptyStockIsRefused() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final HomeDelegate home = home(activity);
        final RecyclerView hot = home.getView().findViewById(R.id.rv_hot_goods);
        until(() -> count(hot) == 8);

        // 后视镜记录仪M3: minimum 2, stock 20
        tapRow(hot, 2);
        GoodsDetailDelegate detail = screen(activity, GoodsDetailDelegate.class);
        final GoodsDetailDelegate m3 = detail;
        until(() -> "沃可视后视镜记录仪M3".equals(text(m3, R.id.tv_productName)));
        tap(detail.getView().findViewById(R.id.rl_add_shop_cart));
        // The panel opens at this product's minimum of 2, not at 1.
        assertEquals("2", text(detail, R.id.tv_item_shop_cart_count));
        tap(detail.getView().findViewById(R.id.icon_item_minus));
        // Going below the minimum is refused with a toast and the count stays at 2.
        assertEquals("该商品最小购买数量为：2", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(detail, R.id.tv_item_shop_cart_count));
        ShadowToast.reset();
        // Trace: 17 taps from 2 reach 19 with no toast; the next tap is refused with the stock
        // message and the count stays at 19.
        for (int i = 0; i < 17; i++) {
            tap(detail.getView().findViewById(R.id.icon_item_plus));
        }
        assertEquals("19", text(detail, R.id.tv_item_shop_cart_count));
        // A null toast text after the reset proves none of the 17 taps raised a toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        tap(detail.getView().findViewById(R.id.icon_item_plus));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("19", text(detail, R.id.tv_item_shop_cart_count));
        tap(detail.getView().findViewById(R.id.icon_item_minus));
        assertEquals("18", text(detail, R.id.tv_item_shop_cart_count));
        // Cancel closes the panel without adding anything.
        tap(detail.getView().findViewById(R.id.iv_cancel));
        assertEquals(View.GONE, detail.getView().findViewById(R.id.fl_dialog).getVisibility());
        // Lets the detail's own requests finish before the back press leaves it.
        settle();
        back(activity);
        screen(activity, EcBottomDelegate.class);

        // 降压线 (电源线 tile): no stock, the panel's OK is refused
        final RecyclerView tiles = home.getView().findViewById(R.id.rv_content);
        until(() -> count(tiles) == 8);
        // Tile index 3 is the power-cable category.
        tapRow(tiles, 3);
        final ProductListDelegate list = screen(activity, ProductListDelegate.class);
        final RecyclerView rows = list.getView().findViewById(R.id.rv_sort);
        until(() -> count(rows) == 1);
        tapRow(rows, 0);
        detail = screen(activity, GoodsDetailDelegate.class);
        final GoodsDetailDelegate cable = detail;
        // With no stock the stock field shows the no-stock text instead of a number.
        until(() -> "暂无库存".equals(text(cable, R.id.tv_sl2)));
        ShadowToast.reset();
        tap(detail.getView().findViewById(R.id.rl_add_shop_cart));
        // OK is refused with the no-stock toast and the panel closes anyway.
        tap(detail.getView().findViewById(R.id.btn_ok));
        assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.getView().findViewById(R.id.fl_dialog).getVisibility());
        // Two back presses return from the detail to the list and then to the bottom bar.
        back(activity);
        screen(activity, ProductListDelegate.class);
        back(activity);
        screen(activity, EcBottomDelegate.class);

        // a product that can't be bought (found by search) shows neither button
        final SearchDelegate search = openSearch(activity);
        // The presale product is reached through search.
        type(search, "预售");
        final RecyclerView results = search.getView().findViewById(R.id.rv_sort);
        until(() -> count(results) == 1);
        tapRow(results, 0);
        detail = screen(activity, GoodsDetailDelegate.class);
        final GoodsDetailDelegate presale = detail;
        until(() -> "车载充电器Q1 预售".equals(text(presale, R.id.tv_productName)));
        // A product that cannot be bought hides both buy buttons and shows the no-shop view in
        // their place.
        assertEquals(View.GONE, detail.getView().findViewById(R.id.rl_add_shop_cart).getVisibility());
        assertEquals(View.GONE, detail.getView().findViewById(R.id.rl_go_pay).getVisibility());
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.rl_no_shop).getVisibility());
    }

    // ---- categories and product lists

    @Test
    public void tilesAndAllCategoriesOpenTheListsTheirPropertiesDecide() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        final HomeDelegate home = home(activity);
        final RecyclerView tiles = home.getView().findViewById(R.id.rv_content);
        until(() -> count(tiles) == 8);

        // 前装记录仪 has the properties 黑色||白色: tabs 全部 / 黑色 / 白色
        tapRow(tiles, 0);
        final SortListPageDelegate page = screen(activity, SortListPageDelegate.class);
        until(() -> texts(page.getView()).contains("白色") && texts(page.getView()).contains("沃可视前装记录仪A1 黑色"));
        assertTrue(texts(page.getView()).contains("全部"));
        assertTrue(texts(page.getView()).contains("前装记录仪"));
        // the 白色 tab lists that colour only; its row opens the product over the tabs
        clickText(page.getView().findViewById(R.id.magic_indicator), "白色");
        // shownList is null until the tab's fragment has a view, so the null check must come
        // before count.
        until(() -> shownList(page) != null && count(shownList(page)) == 1);
        assertEquals("沃可视前装记录仪A1 白色", rowText(shownList(page), 0, R.id.tv_multiple));
        tapRow(shownList(page), 0);
        final GoodsDetailDelegate white = screen(activity, GoodsDetailDelegate.class);
        until(() -> "沃可视前装记录仪A1 白色".equals(text(white, R.id.tv_productName)));
        back(activity);
        screen(activity, SortListPageDelegate.class);
        back(activity);
        screen(activity, EcBottomDelegate.class);

        // 车载支架 has none: the plain list; a row opens the product
        tapRow(tiles, 2);
        final ProductListDelegate list = screen(activity, ProductListDelegate.class);
        final RecyclerView rows = list.getView().findViewById(R.id.rv_sort);
        until(() -> count(rows) == 1);
        // The plain list's title is the category name.
        assertEquals("车载支架", text(list, R.id.tv_title_text));
        assertEquals("专车专用支架2#", rowText(rows, 0, R.id.tv_multiple));
        tapRow(rows, 0);
        final GoodsDetailDelegate detail = screen(activity, GoodsDetailDelegate.class);
        until(() -> "专车专用支架2#".equals(text(detail, R.id.tv_productName)));
        back(activity);
        screen(activity, ProductListDelegate.class);
        back(activity);
        screen(activity, EcBottomDelegate.class);

        // 倒车影像 holds 11 products: 10 a page, the eleventh comes on scrolling to the end
        tapRow(tiles, 6);
        final ProductListDelegate cameras = screen(activity, ProductListDelegate.class);
        final RecyclerView cameraRows = cameras.getView().findViewById(R.id.rv_sort);
        until(() -> count(cameraRows) == 10);
        assertEquals("倒车影像套装C2", rowText(cameraRows, 0, R.id.tv_multiple));
        // Scrolling row 9, the last of page one, into view asks for page two.
        rowView(cameraRows, 9);
        until(() -> count(cameraRows) == 11);
        assertEquals("倒车摄像头R10", rowText(cameraRows, 10, R.id.tv_multiple));
        back(activity);
        screen(activity, EcBottomDelegate.class);

        // 全部分类: sections with their sub-category grids, routed the same way
        tapRow(tiles, 7);
        final SortAllDelegate all = screen(activity, SortAllDelegate.class);
        final RecyclerView sections = all.getView().findViewById(R.id.rv_sort);
        until(() -> texts(sections).contains("行车记录仪") && texts(sections).contains("存储卡"));
        // Each section row holds its own RecyclerView grid of sub-categories, found inside the
        // laid-out row.
        final RecyclerView accessories = (RecyclerView) rowView(sections, 2).findViewById(R.id.rv_list_content);
        assertEquals("配件", rowText(sections, 2, R.id.tv_vertical_item_name));
        assertEquals("存储卡", rowText(accessories, 1, R.id.tv_multiple));
        tapRow(accessories, 1);
        final ProductListDelegate cards = screen(activity, ProductListDelegate.class);
        final RecyclerView cardRows = cards.getView().findViewById(R.id.rv_sort);
        until(() -> count(cardRows) == 1);
        assertEquals("高速存储卡 64G", rowText(cardRows, 0, R.id.tv_multiple));
        back(activity);
        screen(activity, SortAllDelegate.class);

        // Section 0's first sub-category has properties, so it opens the tabbed page, routed the
        // same way as its home tile.
        final RecyclerView recorders = (RecyclerView) rowView(sections, 0).findViewById(R.id.rv_list_content);
        tapRow(recorders, 0);
        final SortListPageDelegate recorderPage = screen(activity, SortListPageDelegate.class);
        until(() -> shownList(recorderPage) != null && count(shownList(recorderPage)) > 0);
        back(activity);
        screen(activity, SortAllDelegate.class);

        // its message icon opens the notices
        tap(all.getView().findViewById(R.id.icon_index_message));
        screen(activity, NewsListPageDelegate.class);
    }

    // ---- the user's way there

    private static LaunchActivity signIn(String user) throws Exception {
        final LaunchActivity activity = signedIn(user);
        return activity;
    }

    private static HomeDelegate home(LaunchActivity activity) throws Exception {
        // The home delegate is a child of the bottom bar and appears after it, so the wait comes
        // first, then a fresh lookup returns it.
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);
        waitFor(() -> child(bottom, HomeDelegate.class) != null);
        return child(bottom, HomeDelegate.class);
    }

    /** Focusing the home search box opens the search screen. */
    private static SearchDelegate openSearch(LaunchActivity activity) throws Exception {
        // The search box on the home page does not take text; gaining focus is what opens the
        // search screen.
        final View box = home(activity).getView().findViewById(R.id.et_search_view);
        // Clearing focus first makes sure requestFocus is a real focus change even when the box
        // already held focus.
        if (box.hasFocus()) {
            box.clearFocus();
        }
        box.requestFocus();
        return screen(activity, SearchDelegate.class);
    }

    /** Types the keyword and taps 搜索. */
    private static void type(SearchDelegate search, String keyword) throws Exception {
        ((EditText) search.getView().findViewById(R.id.et_search_view)).setText(keyword);
        // The tap runs the search that the text alone does not start.
        tap(search.getView().findViewById(R.id.tv_top_search));
        // The condition holds on the first check, so this advances the looper 50 ms once and
        // returns, letting work queued by the search run.
        until(() -> true);
    }

    /** The product list of the tab shown on a tabbed list page. */
    private static RecyclerView shownList(Fragment page) {
        // The first child list fragment that is not hidden and has a view wins; null means no tab
        // has shown its list yet.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ProductListFragmentDelegate && !f.isHidden() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_sort);
            }
        }
        return null;
    }

    private static String text(Fragment f, int id) {
        // Assumes the id names a TextView inside the fragment's view.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty rather than failing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View rowView(RecyclerView rv, int position) throws Exception {
        // scrollToPosition only asks for a layout, so the row view is polled until the layout
        // manager has placed it.
        rv.scrollToPosition(position);
        until(() -> rv.getLayoutManager().findViewByPosition(position) != null);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String rowText(RecyclerView rv, int position, int id) throws Exception {
        return ((TextView) rowView(rv, position).findViewById(id)).getText().toString();
    }

    /** A finger tap on the row at the adapter position, as the RecyclerView's touch listeners see it. */
    private static void tapRow(RecyclerView rv, int position) throws Exception {
        final View row = rowView(rv, position);
        // getLeft and getTop are relative to the RecyclerView, so this is the row's centre in the
        // list's own coordinates, which dispatchTouchEvent expects.
        final float x = row.getLeft() + row.getWidth() / 2f;
        final float y = row.getTop() + row.getHeight() / 2f;
        final long t = SystemClock.uptimeMillis();
        final MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // Up follows down 50 ms later at the same point, so it reads as a tap, not a long press or
        // a drag.
        final MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
        // The events are recycled only after both dispatches have returned.
        down.recycle();
        up.recycle();
    }

    /** A finger pulling the list down from its top. */
    private static void pullDown(View v) {
        // Trace: a down at y 20, then 30 moves of 20 px each end at y 620, 600 px down over 300
        // ms, then an up at 400 ms.
        final float x = v.getWidth() / 2f;
        float y = 20;
        final long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            y += 20;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The page the first shown WebView under root was given. */
    private static String webPage(View v) {
        // A hidden view and everything under it yields an empty string, so a WebView in a hidden
        // tab is skipped.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof WebView) {
            // The shadow keeps the last loadDataWithBaseURL call; a WebView that has not been
            // given one yields an empty string.
            final ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            return page == null ? "" : page.data;
        }
        // Depth-first over the children, the first non-empty page is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                final String page = webPage(((ViewGroup) v).getChildAt(i));
                if (!page.isEmpty()) {
                    return page;
                }
            }
        }
        return "";
    }

    /** Clicks the view under root whose text is the given one. */
    private static void clickText(View root, String text) {
        final View v = find(root, text);
        // Fails the test with the missing text named, instead of a null pointer inside tap.
        assertTrue("no view with text " + text, v != null);
        tap(v);
    }

    /**
     * A click, then the main looper runs what is due: ButterKnife's click listeners take no further click until
     * their posted re-enable has run, as it would between two taps of a finger.
     */
    private static void tap(View v) {
        // idle runs only the tasks already due without moving the clock, which lets ButterKnife's
        // posted re-enable run before the next tap.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers to a page's own requests land before the user leaves it (its callbacks touch its views). */
    private static void settle() throws Exception {
        // Twenty rounds move the looper clock by 1 s in total while real time passes about 0.5 s,
        // so answers from other threads can be posted and then run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        // answersLanded comes from the base class and finishes the wait after the timed rounds.
        answersLanded();
    }

    /** As waitFor, but the app's clock runs on too (the screens post their requests with delays). */

    private static void until(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds, 15 s of looper time and about 7.5 s of real sleep; the condition is
        // checked after each clock step, before sleeping.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            // The real sleep lets work on other threads progress between looper steps.
            Thread.sleep(25);
        }
        // One last check after the rounds run out reports failure with a message instead of
        // returning quietly.
        assertTrue("condition not reached", condition.call());
    }
}
