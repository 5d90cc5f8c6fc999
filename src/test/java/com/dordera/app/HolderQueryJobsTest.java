/*
 * Robolectric tests that drive the holder query module from start to finish. Each test signs in
 * through the host app, opens the module from the personal page and walks its screens against
 * StandInServer's seed data, checking the texts shown, the intents started, the toasts and what
 * the server stored. The test moves between Activities itself: next() reads the intent the current
 * Activity started and builds the target from it, so earlier screens stay alive and the test can
 * keep using them. Waits go through AppRun.waitFor, which advances the main looper so network
 * callbacks run there. The feedback tests also set up a device with permissions and Gallery
 * photos, play the album picker and the camera, then read StandInServer.feedback().
 */
package com.dordera.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nui.multiphotopicker.view.ImageBucketChooseActivity;
import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.VoxHolderQueryApplication;
import com.torlevik.voxholderquery.activity.CarDetailActivity;
import com.torlevik.voxholderquery.activity.CarInfoActivity;
import com.torlevik.voxholderquery.activity.CarSeriesActivity;
import com.torlevik.voxholderquery.activity.FeedBackActivity;
import com.torlevik.voxholderquery.activity.FeedBackMoreActivity;
import com.torlevik.voxholderquery.activity.HolderCarSeriesActivity;
import com.torlevik.voxholderquery.activity.HolderDisplayActivity;
import com.torlevik.voxholderquery.activity.InstallProcessActivity;
import com.torlevik.voxholderquery.activity.InstallResultActivity;
import com.torlevik.voxholderquery.activity.MainActivity;
import com.torlevik.voxholderquery.activity.MoreDetailActivity;
import com.torlevik.voxholderquery.activity.MoreDetailSecdActivity;
import com.torlevik.voxholderquery.activity.SearchCarResultActivity;
import com.torlevik.voxholderquery.activity.SearchHolderRstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HolderQueryJobsTest extends AppRun {

    /** Taps "支架查询" on the personal page and shows the module's home that it starts. */
    private static MainActivity openModule(LaunchActivity activity) throws Exception {
        // The module is started from the host LaunchActivity, because the personal page is a
        // fragment inside it; next() reads the started intent from that Activity.
        tap(openPersonal(activity).getView().findViewById(R.id.ll_find));
        return next(activity, MainActivity.class);
    }

    /** Signs in, opens the module and waits for its three pages. */
    private static MainActivity home(String user) throws Exception {
        final MainActivity main = openModule(signedIn(user));
        // progress_view turns GONE only after the loads succeed; on failure it stays visible with
        // the refresh text, so this wait also proves that all three pages loaded.
        waitFor(() -> main.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        return main;
    }

    /** The Activity the given one started, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the next call
        // returns a later start or null; the "nothing started" checks in the tests depend on this.
        final Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the started intent, so its extras reach the new Activity; the starting
        // Activity is not finished, which lets a test return to it simply by using it again.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(View v) throws Exception {
        // performClick returns false when no click listener ran, so a view the app never wired
        // fails here.
        assertTrue(v.performClick());
        // A condition that holds at once still advances the main looper by one 25 ms idle, so work
        // the click posted gets to run.
        waitFor(() -> true);
    }

    /** Clicks the list row showing the text, as a finger would. */
    private static void tapRow(AdapterView<?> list, String text) throws Exception {
        // Adapters fill after the network answers, so the row may not exist yet when the list is
        // first checked.
        waitFor(() -> rowOf(list, text) != null);
        final View row = rowOf(list, text);
        final int position = list.getPositionForView(row);
        // Going through performItemClick with the adapter's position and id calls the list's
        // OnItemClickListener, as a touch would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        waitFor(() -> true);
    }

    private static View rowOf(AdapterView<?> list, String text) {
        // Only laid-out children are searched, so rows scrolled out of view are not found; tapItem
        // covers lists taller than the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            // A substring match on all the row's texts: "330TSI" finds the row showing "2018款 帕萨特
            // 330TSI (在售)". The first matching row wins.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pass the toast count taken before the action: with before = 3, it waits until a fourth toast
     * appears, then returns the latest text.
     */
    private static String toastAfter(int before) throws Exception {
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- the holder query home ----

    @Test
    public void homeLoadsBrandsHoldersAndMoreAndCloseLeaves() throws Exception {
        // Counted before sign-in, so the later equality check shows that opening the module added
        // no toast, such as a lost-connection one.
        final int toasts = ShadowToast.shownToastCount();
        final MainActivity main = home("zds001");
        // the stand-in answers, so the module does not report a lost connection
        assertTrue(VoxHolderQueryApplication.netStatus);
        assertEquals(toasts, ShadowToast.shownToastCount());
        final View pager = main.findViewById(R.id.viewpager);
        // texts() joins the visible lines of all three pages in view-tree order, so each expected
        // fragment checks the order of its lines as well as their presence.
        assertTrue(texts(pager).contains("B\n本田\nD\n大众\nF\n丰田\n"));
        assertTrue(texts(pager).contains("1\n1#\n2\n2#[黑色]\n2#[白色]\n3\n3#\n5\n5#\n"));
        assertTrue(texts(pager).contains("安装常见问题\n产品使用说明\n售后服务政策\n安装视频\n更多问题反馈\n"));
        tap(main.findViewById(R.id.tab_more));
        // Pager pages are zero-based: the "more" tab shows page 2 and the holder tab page 1.
        assertEquals(2, ((ViewPager) pager).getCurrentItem());
        tap(main.findViewById(R.id.tab_holder));
        assertEquals(1, ((ViewPager) pager).getCurrentItem());

        tap(main.findViewById(R.id.img_btn_close));
        // The close button finishes the module's home.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFailedLoadOffersRefreshAndCloseFromASubScreenLeavesTheModule() throws Exception {
        final LaunchActivity activity = signedIn("zds001");
        final View find = openPersonal(activity).getView().findViewById(R.id.ll_find);
        // The server stops after the personal page is shown but before the tap, so only the
        // module's own first loads fail.
        StandInServer.stop();
        tap(find);
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        // The controller is kept so the test can later hand the home a new intent, as the system
        // does for an Activity already on the stack.
        final ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).setup();
        final MainActivity main = controller.get();
        waitFor(() -> main.findViewById(R.id.tv_click_to_refresh).getVisibility() == View.VISIBLE);
        assertEquals("加载失败，点击刷新", text(main, R.id.tv_click_to_refresh));
        // After a failure the progress view stays visible and carries the refresh text, so the
        // next tap on it retries the loads.
        assertEquals(View.VISIBLE, main.findViewById(R.id.progress_view).getVisibility());

        // server() starts again on the same port with fresh seed data, so the retried requests
        // reach it.
        server();
        tap(main.findViewById(R.id.progress_view));
        waitFor(() -> main.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertTrue(texts(main.findViewById(R.id.viewpager)).contains("大众"));

        // a brand's series screen: "close" goes back to the home, which then leaves
        tapRow(main.findViewById(R.id.lv_car_brand), "本田");
        final CarSeriesActivity series = next(main, CarSeriesActivity.class);
        tap(series.findViewById(R.id.img_btn_close));
        // "close" on a sub-screen starts the home with FLAG_ACTIVITY_CLEAR_TOP rather than
        // finishing itself.
        final Intent toMain = shadowOf(series).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Delivering that intent through the kept controller calls the existing home's
        // onNewIntent, and the home then finishes.
        controller.newIntent(toMain);
        assertTrue(main.isFinishing());
    }

    // ---- brand -> series -> cars -> car detail ----

    /** From the home: brand → series → the car list of that series. */
    private static CarInfoActivity cars(MainActivity main, String brand, String seriesName) throws Exception {
        tapRow(main.findViewById(R.id.lv_car_brand), brand);
        final CarSeriesActivity series = next(main, CarSeriesActivity.class);
        waitFor(() -> series.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        tapRow(series.findViewById(R.id.lv_car_series), seriesName);
        final CarInfoActivity cars = next(series, CarInfoActivity.class);
        waitFor(() -> cars.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        return cars;
    }

    /** Taps a car's name in the car list and shows its detail once the enabled items arrived. */
    private static CarDetailActivity detail(CarInfoActivity cars, String car) throws Exception {
        // The detail opens from the car's name view inside the row, so the tap goes to that view
        // and not to the row.
        tap(rowOf(cars.findViewById(R.id.lv_car_info), car).findViewById(R.id.name_car_info));
        final CarDetailActivity detail = next(cars, CarDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        return detail;
    }

    /** Taps the detail item at a position (the list is taller than the screen). */
    private static void tapItem(AdapterView<?> list, int position) throws Exception {
        // getView with a null convertView builds the row even when it is off screen; the position
        // doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, (ViewGroup) list), position, position);
        waitFor(() -> true);
    }

    @Test
    public void brandSeriesCarsAndCarDetail() throws Exception {
        final MainActivity main = home("zds001");
        tapRow(main.findViewById(R.id.lv_car_brand), "大众");
        final CarSeriesActivity series = next(main, CarSeriesActivity.class);
        waitFor(() -> series.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertEquals("大众车系", text(series, R.id.headline_car_series));
        // Exact equality: the list shows these two series and nothing more.
        assertEquals("帕萨特\n速腾\n", texts(series.findViewById(R.id.lv_car_series)));

        tapRow(series.findViewById(R.id.lv_car_series), "帕萨特");
        final CarInfoActivity cars = next(series, CarInfoActivity.class);
        waitFor(() -> cars.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertEquals("帕萨特", text(cars, R.id.headline_car_info));
        // Each car row shows its holder line first and then the car's name with its sale state.
        assertEquals("支架型号：2#[黑色]\n2018款 帕萨特 330TSI (在售)\n支架型号：1#\n2016款 帕萨特 280TSI (停售)\n",
                texts(cars.findViewById(R.id.lv_car_info)));

        final CarDetailActivity detail = detail(cars, "2018款 帕萨特 330TSI");
        assertEquals("2018款 帕萨特 330TSI (在售)", text(detail, R.id.headline_car_detail));
        assertEquals("适配支架：2#[黑色]", text(detail, R.id.holder_name_car_detail));
        // The detail's photo pager starts at the first of eight photos.
        assertEquals("1/8", text(detail, R.id.indicator_car_detail));
        final AdapterView<?> items = detail.findViewById(R.id.lv_car_detail);
        assertEquals(6, items.getAdapter().getCount());
        // Six items, and the last one is the feedback item, which the feedback helpers tap by that
        // position.
        assertEquals("用户反馈", items.getAdapter().getItem(5));
        // this car has every item: 原车效果图 opens its pictures
        tapItem(items, 0);
        final Intent pictures = shadowOf(detail).getNextStartedActivity();
        assertEquals(InstallResultActivity.class.getName(), pictures.getComponent().getClassName());
        // Both extras are read as strings, so getStringExtra would return null if the detail had
        // put them as numbers.
        assertEquals("101", pictures.getStringExtra("msg_type"));
        assertEquals("1", pictures.getStringExtra("car_id"));
    }

    @Test
    public void carDetailItemsWithoutDataSayNoData() throws Exception {
        final CarDetailActivity detail = detail(cars(home("zds001"), "大众", "帕萨特"), "2016款 帕萨特 280TSI");
        assertEquals("适配支架：1#", text(detail, R.id.holder_name_car_detail));
        final AdapterView<?> items = detail.findViewById(R.id.lv_car_detail);
        // The older car has none of the first five items: each tap must toast and start nothing.
        // The count is taken again on each pass, so every tap needs its own toast.
        for (int i = 0; i < 5; i++) {
            final int before = ShadowToast.shownToastCount();
            tapItem(items, i);
            assertEquals("暂无数据", toastAfter(before));
            // null shows that the tap started no Activity, since any earlier intent was already
            // taken off the queue.
            assertEquals(null, shadowOf(detail).getNextStartedActivity());
        }
        // the feedback item is always there
        tapItem(items, 5);
        assertEquals(FeedBackActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- search a car ----

    private static SearchCarResultActivity searchCar(MainActivity main, String term) throws Exception {
        ((EditText) main.findViewById(R.id.edt_search_car)).setText(term);
        tap(main.findViewById(R.id.btn_search_car));
        final SearchCarResultActivity result = next(main, SearchCarResultActivity.class);
        // The result screen shows its list, or its no-hit text, only after the search answer
        // arrives.
        waitFor(() -> result.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        return result;
    }

    @Test
    public void searchACarByBrandSeriesAndName() throws Exception {
        final MainActivity main = home("zds001");
        // a brand: its series
        final SearchCarResultActivity brands = searchCar(main, "丰田");
        // A brand hit lists only the brand; tapping it opens that brand's series.
        assertEquals("丰田\n", texts(brands.findViewById(R.id.lv_car_search_result)));
        tapRow(brands.findViewById(R.id.lv_car_search_result), "丰田");
        final CarSeriesActivity series = next(brands, CarSeriesActivity.class);
        waitFor(() -> series.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertEquals("凯美瑞\n卡罗拉\n", texts(series.findViewById(R.id.lv_car_series)));

        // a series: its cars
        final SearchCarResultActivity seriesHits = searchCar(main, "速腾");
        assertEquals("速腾\n", texts(seriesHits.findViewById(R.id.lv_car_search_result)));
        tapRow(seriesHits.findViewById(R.id.lv_car_search_result), "速腾");
        final CarInfoActivity cars = next(seriesHits, CarInfoActivity.class);
        waitFor(() -> cars.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        // A series hit opens the car list directly; the holder shown for this car is "3#(待定)".
        assertEquals("支架型号：3#(待定)\n2019款 速腾 280TSI (在售)\n", texts(cars.findViewById(R.id.lv_car_info)));

        // a car: its detail, with the items the car has
        final SearchCarResultActivity carHits = searchCar(main, "TSI");
        // "TSI" matches cars in two series, listed in this order.
        assertEquals("2018款 帕萨特 330TSI (在售)\n2016款 帕萨特 280TSI (停售)\n2019款 速腾 280TSI (在售)\n",
                texts(carHits.findViewById(R.id.lv_car_search_result)));
        tapRow(carHits.findViewById(R.id.lv_car_search_result), "330TSI");
        final CarDetailActivity detail = next(carHits, CarDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertEquals("2018款 帕萨特 330TSI (在售)", text(detail, R.id.headline_car_detail));
        assertEquals("适配支架：2#[黑色]", text(detail, R.id.holder_name_car_detail));
        final int before = ShadowToast.shownToastCount();
        // Position 4 of a car that has every item opens InstallProcessActivity for car 1 with no
        // toast.
        tapItem(detail.findViewById(R.id.lv_car_detail), 4);
        final Intent notice = shadowOf(detail).getNextStartedActivity();
        assertEquals(InstallProcessActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("1", notice.getStringExtra("car_id"));
        assertEquals(before, ShadowToast.shownToastCount());
    }

    @Test
    public void aSearchWithNoHitSaysSo() throws Exception {
        final SearchCarResultActivity none = searchCar(home("zds001"), "特斯拉");
        // With no hit the no-result text replaces the list.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_car_srch_rst).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.lv_car_search_result).getVisibility());
    }

    // ---- feedback on a car ----

    /** A small JPEG photo written to the given file. */
    private static File photo(File file, Color color) throws Exception {
        // getExternalFilesDir's folder may not exist yet in the sandbox; mkdirs' result is not
        // checked.
        file.getParentFile().mkdirs();
        // A plain 64×48 picture filled with one colour, so each photo has real JPEG bytes and a
        // known size for the upload check.
        final BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        final java.awt.Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        ImageIO.write(img, "jpg", file);
        return file;
    }

    private static File galleryPhoto(String name, Color color) throws Exception {
        // Written under the app's external files dir and registered in Gallery, so the album lists
        // it at the next free position.
        final File f = photo(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name), color);
        Gallery.PHOTOS.add(f.getAbsolutePath());
        return f;
    }

    /** The device: permissions granted, photos in the gallery. */
    private static void device() {
        // Granted up front, so the app's permission checks pass and no request dialog interrupts
        // the picker or camera flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Clears photos from an earlier test in the same sandbox before this test adds its own.
        Gallery.PHOTOS.clear();
        // Registers Gallery under the authority of MediaStore's content URIs, so the picker's
        // queries are answered from PHOTOS.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    private static <T extends View> List<T> all(View v, Class<T> type) {
        final List<T> found = new ArrayList<>();
        // Pre-order and depth-first, including v itself: a parent comes before its children in the
        // result.
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return found;
    }

    /** "+" → "相册" → the album → the photos at the positions → "完成", handed back to the feedback screen. */
    private static void pickFromAlbum(ActivityController<? extends Activity> form, int... positions) throws Exception {
        tap(form.get().findViewById(R.id.img_btn_add_img));
        // The "+" button opens a PopupWindow; the application's shadow keeps the most recent one.
        final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.item_popupwindows_Photo));
        final Intent intent = shadowOf(form.get()).getNextStartedActivity();
        assertEquals(ImageBucketChooseActivity.class.getName(), intent.getComponent().getClassName());
        // Paused as the system would pause it when the picker comes on top, so the later resume
        // runs its normal lifecycle.
        form.pause();
        final ActivityController<ImageBucketChooseActivity> picker = Robolectric.buildActivity(ImageBucketChooseActivity.class, intent).setup();
        final View root = picker.get().getWindow().getDecorView();
        // The first ListView is the album list; Gallery gives every photo the same album, so
        // position 0 opens it.
        final ListView albums = all(root, ListView.class).get(0);
        albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
        final GridView images = all(root, GridView.class).get(0);
        for (int i : positions) {
            // Each click on a grid position selects that photo; positions follow the order of
            // galleryPhoto calls.
            images.performItemClick(images.getAdapter().getView(i, null, images), i, i);
        }
        for (TextView t : all(root, TextView.class)) {
            // Matched by prefix, since the button's text can have more after "完成".
            if (t.getText().toString().startsWith("完成")) {
                t.performClick();
            }
        }
        // The picker hands the choice back by starting an Activity, not by a result, so the intent
        // comes from its started queue.
        final Intent back = shadowOf(picker.get()).getNextStartedActivity();
        picker.pause().stop().destroy();
        // The picker is destroyed first, then its intent goes to the form's onNewIntent and the
        // form resumes, as on return to an Activity already on the stack.
        form.newIntent(back).resume();
        waitFor(() -> true);
    }

    /** "+" → "拍照": the camera writes its picture where the app asked and answers OK. */
    private static void takePhoto(ActivityController<? extends Activity> form, Color color) throws Exception {
        tap(form.get().findViewById(R.id.img_btn_add_img));
        final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.item_popupwindows_camera));
        // The camera is started for a result; the shadow records the intent and its request code.
        final ShadowActivity.IntentForResult camera = shadowOf(form.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        final Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture goes where the app will look for it: the output Uri's last path segment,
        // inside the myimage folder of external storage.
        photo(new File(Environment.getExternalStorageDirectory() + "/myimage/", out.getLastPathSegment()), color);
        form.pause();
        // receiveResult matches the recorded intent to its request code and calls the form's
        // onActivityResult with RESULT_OK.
        shadowOf(form.get()).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        form.resume();
        waitFor(() -> true);
    }

    private static ActivityController<FeedBackActivity> feedbackFrom(CarDetailActivity detail) throws Exception {
        // Position 5 is the feedback item, which every car has.
        tapItem(detail.findViewById(R.id.lv_car_detail), 5);
        final Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup();
    }

    @Test
    public void feedbackOnACarWithTextAndPhotosReachesTheServer() throws Exception {
        device();
        final File a = galleryPhoto("a.jpg", Color.RED);
        galleryPhoto("b.jpg", Color.GREEN);
        final ActivityController<FeedBackActivity> form =
                feedbackFrom(detail(cars(home("zds001"), "大众", "帕萨特"), "2018款 帕萨特 330TSI"));
        final FeedBackActivity fb = form.get();
        // With the text still empty, submit is not clickable.
        assertFalse(fb.findViewById(R.id.btn_submit).isClickable());
        ((EditText) fb.findViewById(R.id.edt_feedback)).setText("支架卡扣偏松");
        assertTrue(fb.findViewById(R.id.btn_submit).isClickable());
        // The counter shows the six characters typed out of 200.
        assertEquals("文(6/200)", text(fb, R.id.tv_remain_text_fb));

        pickFromAlbum(form, 0);
        takePhoto(form, Color.BLUE);
        // One album photo plus one camera photo: two of at most three.
        assertEquals("图(2/3)", text(fb, R.id.tv_remain_pic_fb));
        // For two photos, the grid's adapter reports three entries.
        assertEquals(3, ((GridView) fb.findViewById(R.id.gridview_fb)).getAdapter().getCount());
        final int before = ShadowToast.shownToastCount();
        tap(fb.findViewById(R.id.btn_submit));
        assertEquals("提交成功，感谢您的反馈", toastAfter(before));
        assertTrue(fb.isFinishing());
        // The server was reset before the test, so the first stored entry is this submission.
        final JSONObject stored = JSON.parseArray(StandInServer.feedback()).getJSONObject(0);
        assertEquals("zds001", stored.getString("userName"));
        assertEquals("大众", stored.getString("carBrand"));
        assertEquals("帕萨特", stored.getString("carSeries"));
        assertEquals("2018款 帕萨特 330TSI (在售)", stored.getString("carName"));
        assertEquals("2#[黑色]", stored.getString("bracketNo"));
        assertEquals("支架卡扣偏松", stored.getString("feedback"));
        // the first slot had no picture; the album's and the camera's follow
        assertNull(stored.getString("picture1"));
        assertNotNull(stored.getString("picture2"));
        assertNotNull(stored.getString("picture3"));
        // The album photo reaches the server with a.jpg's size, so its bytes were uploaded at full
        // length.
        assertEquals(a.length(), download(stored.getString("picture2")).length);
    }

    private static byte[] download(String path) throws Exception {
        // Stored picture paths are relative and resolved against the server's base URL.
        try (java.io.InputStream in = new java.net.URL(StandInServer.baseUrl() + path).openStream()) {
            final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            final byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void feedbackChecksTextPhotoLimitAndConnection() throws Exception {
        device();
        galleryPhoto("a.jpg", Color.RED);
        galleryPhoto("b.jpg", Color.GREEN);
        galleryPhoto("c.jpg", Color.BLUE);
        // from a searched car the feedback still names the car
        final SearchCarResultActivity carHits = searchCar(home("zds001"), "2.5G");
        tapRow(carHits.findViewById(R.id.lv_car_search_result), "凯美瑞");
        final CarDetailActivity detail = next(carHits, CarDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        final ActivityController<FeedBackActivity> form = feedbackFrom(detail);
        final FeedBackActivity fb = form.get();

        // blank text enables nothing
        ((EditText) fb.findViewById(R.id.edt_feedback)).setText("   ");
        // Whitespace alone does not count as text, so submit stays off.
        assertFalse(fb.findViewById(R.id.btn_submit).isClickable());
        // three photos, no more
        pickFromAlbum(form, 0, 1, 2);
        assertEquals("图(3/3)", text(fb, R.id.tv_remain_pic_fb));
        // Photos alone are enough to enable submit.
        assertTrue(fb.findViewById(R.id.btn_submit).isClickable());
        int before = ShadowToast.shownToastCount();
        tap(fb.findViewById(R.id.img_btn_add_img));
        // A fourth photo is refused with a toast.
        assertEquals("最多只能添加3张图片", toastAfter(before));

        // offline: the net toast, nothing sent
        final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo connected = cm.getActiveNetworkInfo();
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION lets the app's receiver
        // see the loss and set netStatus to false.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> !VoxHolderQueryApplication.netStatus);
        before = ShadowToast.shownToastCount();
        tap(fb.findViewById(R.id.btn_submit));
        assertEquals("网络连接已断开，请检查网络", toastAfter(before));
        // The server still holds an empty array, so nothing was sent while offline.
        assertEquals("[]", StandInServer.feedback());

        shadowOf(cm).setActiveNetworkInfo(connected);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The original NetworkInfo is restored and announced the same way before the retry.
        waitFor(() -> VoxHolderQueryApplication.netStatus);
        before = ShadowToast.shownToastCount();
        tap(fb.findViewById(R.id.btn_submit));
        assertEquals("提交成功，感谢您的反馈", toastAfter(before));
        final JSONObject stored = JSON.parseArray(StandInServer.feedback()).getJSONObject(0);
        assertEquals("丰田", stored.getString("carBrand"));
        assertEquals("凯美瑞", stored.getString("carSeries"));
        assertEquals("2019款 凯美瑞 2.5G (在售)", stored.getString("carName"));
        assertEquals("5#", stored.getString("bracketNo"));
        // The blank text is stored as an empty feedback.
        assertEquals("", stored.getString("feedback"));
        // Three album photos fill the slots up to picture3.
        assertNotNull(stored.getString("picture1"));
        assertNotNull(stored.getString("picture3"));
    }

    // ---- search a holder, and the cars that fit it ----

    @Test
    public void searchAHolderAndTheCarsThatFitIt() throws Exception {
        final MainActivity main = home("zds001");
        // The holder search field lives on the holder tab.
        tap(main.findViewById(R.id.tab_holder));
        ((EditText) main.findViewById(R.id.edt_search_holder)).setText("2#");
        tap(main.findViewById(R.id.btn_search_holder));
        final SearchHolderRstActivity found = next(main, SearchHolderRstActivity.class);
        waitFor(() -> found.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        // "2#" matches both holder variants, listed in this order.
        assertEquals("2#[黑色]\n2#[白色]\n", texts(found.findViewById(R.id.lv_holder_search_result)));

        tapRow(found.findViewById(R.id.lv_holder_search_result), "2#[白色]");
        final HolderCarSeriesActivity fits = next(found, HolderCarSeriesActivity.class);
        waitFor(() -> fits.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertEquals("2#[白色]", text(fits, R.id.headline_holder_car_series));
        final AdapterView<?> list = fits.findViewById(R.id.lv_adapter_car_series);
        final String series = texts(list);
        assertTrue(series, series.contains("帕萨特") && series.contains("卡罗拉"));
        // Tapping a series stays on the same screen: the headline turns into brand and series, and
        // the list shows the cars.
        tapRow(list, "卡罗拉");
        assertEquals("丰田 卡罗拉", text(fits, R.id.headline_holder_car_series));
        assertTrue(texts(list).contains("2021款 卡罗拉 1.2T (在售)"));
        tapRow(list, "2021款 卡罗拉 1.2T");
        final CarDetailActivity detail = next(fits, CarDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertEquals("适配支架：2#[白色]", text(detail, R.id.holder_name_car_detail));
        // back shows the series again
        answersLanded();
        tap(fits.findViewById(R.id.img_btn_back));
        // Back on the fits screen swaps its list back to the series and restores the holder's name
        // in the headline.
        assertEquals("2#[白色]", text(fits, R.id.headline_holder_car_series));
    }

    @Test
    public void aHolderFromTheGridAndAHolderSearchWithoutHit() throws Exception {
        final MainActivity main = home("zds001");
        tap(main.findViewById(R.id.tab_holder));
        final AdapterView<?> groups = main.findViewById(R.id.lv_holder);
        waitFor(() -> rowOf(groups, "5#") != null);
        TextView five = null;
        for (TextView t : all(rowOf(groups, "5#"), TextView.class)) {
            // Only the name view showing exactly "5#" opens the holder, so it is picked by id and
            // text among the row's TextViews.
            if (t.getId() == R.id.name_vox_holder && "5#".contentEquals(t.getText())) {
                five = t;
            }
        }
        tap(five);
        final HolderCarSeriesActivity fits = next(main, HolderCarSeriesActivity.class);
        waitFor(() -> fits.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertTrue(texts(fits.findViewById(R.id.lv_adapter_car_series)).contains("凯美瑞"));

        ((EditText) main.findViewById(R.id.edt_search_holder)).setText("9#");
        tap(main.findViewById(R.id.btn_search_holder));
        final SearchHolderRstActivity none = next(main, SearchHolderRstActivity.class);
        waitFor(() -> none.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        // With no hit the no-result text is shown.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_holder_srch_rst).getVisibility());
    }

    // ---- holder photos ----

    @Test
    public void holderPhotosOpenFullScreen() throws Exception {
        final CarDetailActivity detail = detail(cars(home("zds001"), "大众", "帕萨特"), "2018款 帕萨特 330TSI");
        final ViewPager pager = detail.findViewById(R.id.viewpager_car_detail);
        // Jumps without animation, as if swiped; the indicator follows the pager to page 3 of 8.
        pager.setCurrentItem(2, false); // swiped to the third photo
        waitFor(() -> "3/8".equals(text(detail, R.id.indicator_car_detail)));
        // the page on screen: the one at the pager's scroll position
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager also keeps the pages next to the current one as children; only the child
            // whose left edge equals the scroll offset is on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        tap(page);
        final Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(HolderDisplayActivity.class.getName(), intent.getComponent().getClassName());
        final HolderDisplayActivity display = Robolectric.buildActivity(HolderDisplayActivity.class, intent).setup().get();
        assertEquals("3/8", text(display, R.id.indicator_holder_display));
        // AppConst.imageUrls is filled by the detail in photo order, so index 2 is the third
        // photo; '#' arrives as %23 while the brackets stay raw.
        assertEquals(StandInServer.baseUrl() + "/img/bracket/pc/2%23[黑色]/2%23[黑色]_3.jpg", AppConst.imageUrls.get(2));
        // the picture is there, fetched as Glide fetches it (its GlideUrl escapes what a URL may not hold)
        final String path = AppConst.imageUrls.get(2).substring(StandInServer.baseUrl().length());
        // Uri.encode with '%' among the allowed characters keeps the existing %23 and escapes the
        // brackets and the other non-ASCII characters, giving the URL the server is asked for.
        assertTrue(download(Uri.encode(path, "@#&=*+-_.,:!?()/~'%;$")).length > 0);
    }

    // ---- install process and result ----

    @Test
    public void installPicturesAndProcessForACar() throws Exception {
        final MainActivity main = home("zds001");
        final CarDetailActivity detail = detail(cars(main, "大众", "帕萨特"), "2018款 帕萨特 330TSI");
        final AdapterView<?> items = detail.findViewById(R.id.lv_car_detail);
        tapItem(items, 0);
        final InstallResultActivity pictures = next(detail, InstallResultActivity.class);
        waitFor(() -> pictures.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertEquals("原车效果图", text(pictures, R.id.tv_install_pic_title));
        assertEquals("2018款 帕萨特 330TSI (在售)", text(pictures, R.id.tv_install_result));
        // The pictures screen starts at the first of two pictures.
        assertEquals("1/2", text(pictures, R.id.indicator_install_result));
        // a tap on the picture hides the captions and the title bar, a second one shows them again
        final ViewPager pager = pictures.findViewById(R.id.viewpager_install_result);
        View picture = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                picture = pager.getChildAt(i);
            }
        }
        // The picture on screen is found the same way as in holderPhotosOpenFullScreen.
        tap(picture);
        assertEquals(View.GONE, pictures.findViewById(R.id.rl_install_rst).getVisibility());
        assertEquals(View.GONE, pictures.findViewById(R.id.top_view).getVisibility());
        tap(picture);
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.rl_install_rst).getVisibility());

        // The detail outlives the pictures screen, so its items can be tapped again.
        tapItem(items, 1);
        final InstallProcessActivity process = next(detail, InstallProcessActivity.class);
        waitFor(() -> process.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        final WebView web = process.findViewById(R.id.webview_more_detail);
        // The process arrives as HTML loaded with a base URL; its image paths come out as full
        // server URLs.
        final String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("沿A柱走线"));
        assertTrue(html, html.contains(StandInServer.baseUrl() + "/img/carInstall/1/102_1.jpg"));

        // a car whose process is a page
        final CarDetailActivity camry = detail(cars(main, "丰田", "凯美瑞"), "2019款 凯美瑞 2.5G");
        tapItem(camry.findViewById(R.id.lv_car_detail), 1);
        final InstallProcessActivity page = next(camry, InstallProcessActivity.class);
        waitFor(() -> page.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        // A process given as a page is loaded by URL instead of as HTML.
        assertEquals(StandInServer.baseUrl() + "/wks-web-portal/article?id=3",
                shadowOf((WebView) page.findViewById(R.id.webview_more_detail)).getLastLoadedUrl());
        // and no install pictures of the result
        final int before = ShadowToast.shownToastCount();
        tapItem(camry.findViewById(R.id.lv_car_detail), 3);
        // Item 3 has no data for this car, so it only toasts.
        assertEquals("暂无数据", toastAfter(before));
    }

    // ---- installation articles ----

    private static MoreDetailActivity article(MainActivity main, String type) throws Exception {
        tap(main.findViewById(R.id.tab_more));
        // The article type is chosen on the "more" tab's list.
        tapRow(main.findViewById(R.id.lv_more), type);
        final MoreDetailActivity more = next(main, MoreDetailActivity.class);
        waitFor(() -> more.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        return more;
    }

    @Test
    public void installationArticles() throws Exception {
        final MainActivity main = home("zds001");
        final MoreDetailActivity faq = article(main, "安装常见问题");
        final AdapterView<?> titles = faq.findViewById(R.id.lv_title);
        // A type with several articles lists their titles; a title opens that article as HTML.
        assertEquals("记录仪不开机怎么办\n支架松动怎么办\n", texts(titles));
        tapRow(titles, "支架松动怎么办");
        final MoreDetailSecdActivity one = next(faq, MoreDetailSecdActivity.class);
        final String html = shadowOf((WebView) one.findViewById(R.id.wv_more_detail_secd)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("更换对应型号支架"));

        // a single article is shown inline, as HTML or as its page
        final MoreDetailActivity manual = article(main, "产品使用说明");
        // A single article is shown directly on the type's screen, as HTML or as its page.
        assertTrue(shadowOf((WebView) manual.findViewById(R.id.webview_more_detail)).getLastLoadDataWithBaseURL().data
                .contains("长按电源键三秒开机"));
        final MoreDetailActivity policy = article(main, "售后服务政策");
        assertEquals(StandInServer.baseUrl() + "/wks-web-portal/article?id=1",
                shadowOf((WebView) policy.findViewById(R.id.webview_more_detail)).getLastLoadedUrl());
        // none says so
        final MoreDetailActivity none = article(main, "安装视频");
        // A type without articles shows the no-content text as HTML.
        assertTrue(shadowOf((WebView) none.findViewById(R.id.webview_more_detail)).getLastLoadDataWithBaseURL().data
                .contains("抱歉，暂无内容！"));
    }

    // ---- general feedback ----

    /**
     * Chooses the item once the spinner lists it and the answers to the spinner's first choice ("请选择") have
     * landed, so that no late list starts the next spinner again at "请选择".
     */
    private static void pick(Spinner spinner, String item) throws Exception {
        waitFor(() -> position(spinner, item) >= 0);
        settle();
        // Chosen by adapter position, since setSelection takes an index.
        spinner.setSelection(position(spinner, item));
        settle();
        assertEquals(item, spinner.getSelectedItem());
    }

    private static void settle() throws Exception {
        // A wall-clock pause lets the HTTP threads start the calls the last selection caused
        // before answersLanded counts the calls in flight.
        Thread.sleep(300);
        waitFor(() -> true);
        answersLanded();
    }

    private static int position(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        // -1 tells pick's wait that the item is not listed yet.
        return -1;
    }

    @Test
    public void generalFeedbackWithCarHolderContactAndPhoto() throws Exception {
        device();
        galleryPhoto("a.jpg", Color.RED);
        final MainActivity main = home("qds001");
        tap(main.findViewById(R.id.tab_more));
        tapRow(main.findViewById(R.id.lv_more), "更多问题反馈");
        final Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackMoreActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the picker can hand its photos back through newIntent.
        final ActivityController<FeedBackMoreActivity> form = Robolectric.buildActivity(FeedBackMoreActivity.class, intent).setup();
        try {
            sendGeneralFeedback(form);
        } finally {
            // the finished screen goes away (its onDestroy hands the module's requests back to the other screens)
            form.pause().stop().destroy();
        }
    }

    private static void sendGeneralFeedback(ActivityController<FeedBackMoreActivity> form) throws Exception {
        final FeedBackMoreActivity fb = form.get();
        final Spinner brand = fb.findViewById(R.id.sp_car_brand);
        // "请选择" plus the three seed brands.
        assertEquals(4, brand.getAdapter().getCount());
        assertEquals("请选择", brand.getAdapter().getItem(0));
        assertFalse(fb.findViewById(R.id.btn_submit2).isClickable());

        // Each choice loads the next spinner's list, so the three picks must run in this order.
        pick(brand, "大众");
        pick(fb.findViewById(R.id.sp_car_series), "帕萨特");
        pick(fb.findViewById(R.id.sp_car_info), "2016款 帕萨特 280TSI");
        final Spinner holder = fb.findViewById(R.id.sp_adapter_holder);
        // The holder spinner fills by itself with the car's only holder; it has no "请选择" entry.
        waitFor(() -> "1#".equals(holder.getAdapter().getItem(0)));
        assertEquals(1, holder.getAdapter().getCount());

        ((EditText) fb.findViewById(R.id.edt_feedback_more)).setText("找不到适配支架");
        ((EditText) fb.findViewById(R.id.edt_contact_name)).setText("李师傅");
        ((EditText) fb.findViewById(R.id.edt_contact_number)).setText("13912345678");
        // Submit turns clickable once the text, the name and the number are filled in.
        assertTrue(fb.findViewById(R.id.btn_submit2).isClickable());
        pickFromAlbum(form, 0);
        // This screen counts pictures in tv_remain_pic.
        assertEquals("图(1/3)", text(fb, R.id.tv_remain_pic));
        final int before = ShadowToast.shownToastCount();
        tap(fb.findViewById(R.id.btn_submit2));
        assertEquals("提交成功，感谢您的反馈", toastAfter(before));
        // The server was reset before the test, so the first stored entry is this submission.
        final JSONObject stored = JSON.parseArray(StandInServer.feedback()).getJSONObject(0);
        assertEquals("qds001", stored.getString("userName"));
        assertEquals("大众", stored.getString("carBrand"));
        assertEquals("帕萨特", stored.getString("carSeries"));
        assertEquals("2016款 帕萨特 280TSI", stored.getString("carName"));
        assertEquals("1#", stored.getString("bracketNo"));
        assertEquals("找不到适配支架", stored.getString("feedback"));
        assertEquals("李师傅", stored.getString("contact"));
        assertEquals("13912345678", stored.getString("contactNumber"));
        // The single album photo is stored in picture3.
        assertNotNull(stored.getString("picture3"));
        assertTrue(fb.isFinishing());
    }
}
