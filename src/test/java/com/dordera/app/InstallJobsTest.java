/*
 * End-to-end tests under Robolectric for the installer's jobs: sign in, open the scanner from the
 * personal page, read the barcode answer, fill the owner form, pick photos through the album
 * activity or take one with the app's camera, submit, then check the result, warranty and share
 * screens. signIn must run first in each test, because it sets mController and mActivity, which
 * the other helpers read. JUnit runs AppRun's @Before first, so the server data is reset before
 * device() grants permissions, empties the gallery and clears the app's static picture lists.
 * Network answers, toasts and timers all arrive on the main looper, so every check waits through
 * AppRun.waitFor, which lets that looper's clock run between tries. The camera test swaps in
 * ShadowNv21Jpeg so the saved picture is a real JPEG of the preview size.
 */
package com.dordera.app;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrorel.customercamera.CameraActivity;
import com.me.kareluo.imaging.IMGEditActivity;
import com.nui.multiphotopicker.util.IntentConstants;
import com.nui.multiphotopicker.view.ImageBucketChooseActivity;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.ReturnShareImgDelegate;
import com.torlevik.wks_ec.main.install.InstallBcdInfoDelegate;
import com.torlevik.wks_ec.main.install.InstallCstmInfoDelegate;
import com.torlevik.wks_ec.main.install.InstallResultDelegate;
import com.torlevik.wks_ec.main.install.InstallScannerDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyInfoDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.torlevik.wks_ec.sign.SignInDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register an installation, share the install report image, the app's camera for an install photo (the
 * device's NV21-to-JPEG encoder, native code Robolectric does not run, is the test's shadow of YuvImage).
 * The device here: permissions granted by the user, a location fix (Android's LocationManager, which the AMap
 * location client reads), photos in the device's gallery (a media provider holding the run's pictures).
 */
@RunWith(RobolectricTestRunner.class)
public class InstallJobsTest extends AppRun {

    /**
     * Controller of the host activity. Activities the app starts are only recorded by Robolectric,
     * so pickFromAlbum and the camera test build them by hand and pause and resume this one around
     * them.
     */
    private ActivityController<LaunchActivity> mController;
    /**
     * The host whose fragment manager top() and screen() read; only signIn sets it, so a test that
     * skips signIn fails on a null activity.
     */
    private LaunchActivity mActivity;

    @Before
    public void device() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the app's runtime permission checks pass without showing a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Emptied before the provider is registered, so the picker lists only the photos this test
        // adds through photo(); registering it under the authority "media" lets the picker's
        // queries reach it.
        Gallery.PHOTOS.clear();
        Robolectric.setupContentProvider(Gallery.class, "media");
        // a fresh process: the picture lists are the app's statics, and this sandbox's classes outlive one test
        IntentConstants.installImgList.clear();
        // Both lists are cleared, because a selection left from an earlier test would count toward
        // the three pictures the form asks for.
        IntentConstants.selectedImgsForWKS.clear();
        // ButterKnife takes one click per frame through a static flag that the main looper sets back; a test that
        // stops between the two leaves it off for the next test of this sandbox
        final java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Set back to true before the test's first tap, so that tap is not swallowed.
        enabled.setBoolean(null, true);
    }

    // ---- the user's way in

    private void signIn(String user) throws Exception {
        // Unlike AppRun.signedIn, this keeps the controller so the host can later be paused and
        // resumed.
        mController = Robolectric.buildActivity(LaunchActivity.class).setup();
        mActivity = mController.get();
        // The countdown may already have ended on a slow machine; skipLauncher does nothing then.
        skipLauncher(mActivity);
        final SignInDelegate signIn = screen(mActivity, SignInDelegate.class);
        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_account)).setText(user);
        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_password)).setText("123456");
        // tap instead of performClick, so the looper runs the posted re-enable of ButterKnife's
        // flag before the next click.
        tap(signIn.getView().findViewById(R.id.btn_sign_in));
        screen(mActivity, EcBottomDelegate.class);
    }

    /**
     * Reaches the scanner from the "我的" tab's install entry; the caller must have signed in.
     */
    private InstallScannerDelegate openScanner() throws Exception {
        tap(openPersonal(mActivity).getView().findViewById(R.id.ll_install));
        return screen(mActivity, InstallScannerDelegate.class);
    }

    /** The camera of the scanner that is previewing reads the barcode. */
    private void scan(String code) throws Exception {
        // waitFor repeats the call, idling the looper between tries, until it returns true, so a
        // scanner whose preview is not yet running gets more time; after about 15 s the test
        // fails.
        waitFor(() -> ZBarScannerView.scan(code));
    }

    /** Types the code on the scanner's manual entry and taps "下一步". */
    private void enter(InstallScannerDelegate scanner, String code) throws Exception {
        // Opens the manual entry panel; the edit box and "下一步" are read from the same scanner
        // view.
        tap(scanner.getView().findViewById(R.id.tv_input_barcode));
        ((EditText) scanner.getView().findViewById(R.id.edt_input_barcode)).setText(code);
        tap(scanner.getView().findViewById(R.id.btn_next_step));
    }

    /** The barcode screen's answer, once it has one. */
    private String bcdInfo() throws Exception {
        // Waits twice: first for the barcode screen to be on top, then for its text to fill,
        // because the answer comes back from the server after the screen is shown.
        final InstallBcdInfoDelegate info = screen(mActivity, InstallBcdInfoDelegate.class);
        final TextView text = info.getView().findViewById(R.id.tv_install_bcd_info);
        waitFor(() -> text.getText().length() > 0);
        return text.getText().toString();
    }

    private String bcdButton() {
        // No waiting here: call it after bcdInfo, when the answer has set the button's label as
        // well as the message.
        return ((TextView) top(mActivity).getView().findViewById(R.id.btn_install_bcd_confirm)).getText().toString();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one click per frame). */
    private static void tap(View v) throws Exception {
        // One click only; ButterKnife ignores a second click until the looper has run its reset.
        v.performClick();
        // The condition is true at once, so this idles the main looper for one 25 ms step and then
        // returns.
        waitFor(() -> true);
    }

    private static void idleFor(long ms) {
        // Moves the looper's clock forward and runs every task that falls due in that span, with
        // no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String toast() throws Exception {
        // Waits for the next toast, since the app's checks run after the tap's posted work.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        final String text = ShadowToast.getTextOfLatestToast();
        // Clearing the shadow's record makes the next toast() wait for a new toast instead of
        // returning this one again.
        ShadowToast.reset();
        return text;
    }

    // ---- the device

    /** The device reports where it is. */
    private static void locate(double latitude, double longitude) {
        // Robolectric's LocationManager shadow hands the fix to the registered listeners and keeps
        // it as the last known location.
        final LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        final Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // An accuracy of 30 m with the current time makes this a fresh, precise fix.
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Puts a photo of about 1.6 MB (over the app's 1024 KB compression limit) in the device's gallery. */
    private static File photo(String name) throws Exception {
        // mkdirs returns false when the folder already exists; either way the folder is there for
        // the write below.
        final File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        final File file = new File(dir, name);
        // 2000 x 1300 pixels of random colours barely compress as JPEG, so the file stays large
        // enough that the app must shrink it before upload.
        final BufferedImage img = new BufferedImage(2000, 1300, BufferedImage.TYPE_INT_RGB);
        // Seeded from the name, so a given name gives the same picture, and file size, in every
        // run.
        final Random random = new Random(name.hashCode());
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        ImageIO.write(img, "jpg", file);
        // The absolute path is what the gallery provider serves; the returned File lets a test
        // compare sizes or delete it.
        Gallery.PHOTOS.add(file.getAbsolutePath());
        return file;
    }

    // ---- the install form

    private static void tapCell(GridView grid, int position) {
        // The view comes straight from the adapter, because the grid may not have laid out
        // children under Robolectric; the position is also passed as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Picks the gallery photos at the given positions for the form: add cell → "相册" → the album → photos → "完成". */
    private void pickFromAlbum(InstallCstmInfoDelegate form, int... positions) throws Exception {
        final GridView grid = form.getView().findViewById(R.id.gv_install_img);
        // The last cell is the add cell: with no pictures the count is 1 and this taps cell 0, as
        // the camera test does directly.
        tapCell(grid, grid.getAdapter().getCount() - 1);
        // The add cell opens a popup with the camera and album choices; the latest popup window is
        // that one.
        final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.item_popupwindows_Photo));
        // getNextStartedActivity removes the intent from the shadow's record, so a later check
        // sees only newer starts.
        final Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ImageBucketChooseActivity.class.getName(), intent.getComponent().getClassName());
        // Paused the way the system would pause it under a new activity; resume below brings the
        // form back.
        mController.pause();
        // Built with the started intent, so the picker gets the form's extras.
        final ActivityController<ImageBucketChooseActivity> picker = Robolectric.buildActivity(ImageBucketChooseActivity.class, intent).setup();
        final View root = picker.get().getWindow().getDecorView();
        final ListView albums = find(root, ListView.class);
        // Opens the first album; every photo() file is in the same folder.
        albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
        final GridView images = find(root, GridView.class);
        for (int i : positions) {
            // Positions count in the album grid's order; each click toggles that photo's
            // selection.
            images.performItemClick(images.getAdapter().getView(i, null, images), i, i);
        }
        for (TextView t : all(root, TextView.class)) {
            // startsWith, because the button's label may carry a count after "完成"; every matching
            // text view is clicked.
            if (t.getText().toString().startsWith("完成")) {
                t.performClick();
            }
        }
        // The picker has finished, so its selection is in the app's static picture lists; no
        // activity result is delivered back here.
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();
        mController.resume();
        // Runs what the host's resume posted, so the form can show the new pictures.
        waitFor(() -> true);
    }

    /**
     * The first match in all()'s order, which is depth-first with a parent before its children;
     * null if there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        final List<T> found = all(v, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The root itself counts when it matches the type.
     */
    private static <T extends View> List<T> all(View v, Class<T> type) {
        final List<T> found = new ArrayList<>();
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

    /**
     * Sets the text directly, without key events, the way the other helpers fill fields.
     */
    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /**
     * The plate goes in through the web-page dialog and its bridge (AppRun.enterPlate), typed with
     * a space; the first test checks the form shows it without one. ll_fmale is tapped to pick the
     * owner's gender.
     */
    private static void fillOwnerAndCar(InstallCstmInfoDelegate form) throws Exception {
        type(form, R.id.edt_customer_name, "赵车主");
        type(form, R.id.edt_customer_phone, "13912345678");
        enterPlate(form, R.id.tv_license_plate_number, "粤A 88888");
        tap(form.getView().findViewById(R.id.ll_fmale));
        type(form, R.id.edt_car_brand, "大众");
        type(form, R.id.edt_car_series, "迈腾");
        type(form, R.id.edt_car_models, "2020款 380TSI");
        type(form, R.id.edt_car_bone, "LFV3A23C0L3000001");
        type(form, R.id.edt_car_moto, "DKV000001");
    }

    /**
     * Fetches over a plain HttpURLConnection, not the app's clients, so answersLanded does not
     * wait on it.
     */
    private static byte[] get(String url) throws Exception {
        final HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            final byte[] buf = new byte[8192];
            // Reads until read returns -1 at the end of the stream; a full buffer is never empty,
            // so 0 does not end the loop early.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Checked after the body is read; a wrong type fails even if bytes arrived.
            assertEquals("image/jpeg", c.getContentType());
            return out.toByteArray();
        }
    }

    /** Registers the barcode from the personal page on (a barcode the store may install at once). */
    private InstallResultDelegate register(String code) throws Exception {
        openScanner();
        scan(code);
        final InstallCstmInfoDelegate form = screen(mActivity, InstallCstmInfoDelegate.class);
        fillOwnerAndCar(form);
        // Photos are added only after the scan; the picker queries the gallery when it opens, so
        // they appear in time.
        photo("a.jpg");
        photo("b.jpg");
        photo("c.jpg");
        pickFromAlbum(form, 0, 1, 2);
        tap(form.getView().findViewById(R.id.btn_confirm));
        final InstallResultDelegate result = screen(mActivity, InstallResultDelegate.class);
        // tv_check_sum turns visible once the result has arrived, so the returned page is
        // complete.
        waitFor(() -> result.getView().findViewById(R.id.tv_check_sum).getVisibility() == View.VISIBLE);
        return result;
    }

    // ---- register an installation

    @Test
    public void registersAnInstallationThenRefusesTheSameBarcode() throws Exception {
        // zds001's seed store may install WKS1201, which another channel owns, after a warning;
        // the same code is used twice to show the second attempt is refused.
        signIn("zds001");
        locate(23.1352, 113.3212);
        // The originals are kept so each uploaded size can be compared with the file it came from.
        final File[] photos = {photo("a.jpg"), photo("b.jpg"), photo("c.jpg")};

        openScanner();
        scan("WKS1201");
        // This warning still allows the install, so the button reads "下一步" and not "重新输入".
        assertEquals("该设备归属于沃可视广州渠道，请先与上级渠道商沟通好后才能安装！", bcdInfo());
        assertEquals("下一步", bcdButton());
        tap(top(mActivity).getView().findViewById(R.id.btn_install_bcd_confirm));

        final InstallCstmInfoDelegate form = screen(mActivity, InstallCstmInfoDelegate.class);
        assertEquals("电子二维码：WKS1201", ((TextView) form.getView().findViewById(R.id.tv_install_barcode)).getText().toString());
        fillOwnerAndCar(form);
        assertEquals("粤A88888", ((TextView) form.getView().findViewById(R.id.tv_license_plate_number)).getText().toString());
        pickFromAlbum(form, 0, 1, 2);
        assertEquals(3, ((GridView) form.getView().findViewById(R.id.gv_install_img)).getAdapter().getCount());
        tap(form.getView().findViewById(R.id.btn_confirm));

        // Waits for either outcome, so a refused submit fails on the assertion below showing the
        // toast's text, rather than on a 15 s timeout.
        waitFor(() -> top(mActivity) instanceof InstallResultDelegate || ShadowToast.getLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        final InstallResultDelegate result = screen(mActivity, InstallResultDelegate.class);
        final TextView card = result.getView().findViewById(R.id.tv_install_barcode);
        waitFor(() -> card.getText().toString().contains("生成电子质保卡成功"));
        assertEquals("WKS1201\n生成电子质保卡成功", card.getText().toString());
        assertTrue(texts(result.getView()).contains("1. 指导客户绑定【智者行天下】微信公众号，激活微信互联功能。"));
        assertEquals(View.VISIBLE, result.getView().findViewById(R.id.tv_check_sum).getVisibility());

        // what went up is the compressed picture, not the 1.3 MB original
        final com.alibaba.fastjson.JSONObject report = com.alibaba.fastjson.JSON.parseObject(AccountManager.getReturnShareImg());
        final String host = System.getProperty("api.host");
        for (int i = 1; i <= 3; i++) {
            final byte[] uploaded = get(host + "/img/installPic/pc/" + report.getString("picPath" + i));
            // A non-empty upload smaller than its original shows the app compressed the picture
            // before sending it.
            assertTrue("picture " + i + " uploaded " + uploaded.length, uploaded.length > 0 && uploaded.length < photos[i - 1].length());
        }

        // Confirming leaves the result page for the tabs, and then the same barcode is scanned
        // again.
        tap(result.getView().findViewById(R.id.btn_install_result_confirm));
        waitFor(() -> top(mActivity) instanceof EcBottomDelegate);
        openScanner();
        scan("WKS1201");
        // The seed data now has WKS1201 as sold, so the scanner path is refused with "重新输入".
        assertEquals("该设备已出售，请重新输入！", bcdInfo());
        assertEquals("重新输入", bcdButton());
    }

    @Test
    public void barcodeChecksAndManualEntry() throws Exception {
        signIn("zds001");
        InstallScannerDelegate scanner = openScanner();

        // Blank input is caught on the device: a toast, and the scanner stays on top.
        enter(scanner, "  ");
        assertEquals("请输入电子二维码", toast());
        assertTrue(top(mActivity) instanceof InstallScannerDelegate);

        enter(scanner, "WKS1101");
        assertEquals("该设备归属于越秀车品店，您无权安装！", bcdInfo());
        assertEquals("重新输入", bcdButton());
        // "重新输入" goes back to the scanner; the fragment is looked up again because the old
        // reference may not be the one shown.
        tap(top(mActivity).getView().findViewById(R.id.btn_install_bcd_confirm));
        scanner = screen(mActivity, InstallScannerDelegate.class);

        enter(scanner, "WKS9999");
        assertEquals("该电子二维码不存在，请重新输入！", bcdInfo());
        tap(top(mActivity).getView().findViewById(R.id.btn_install_bcd_confirm));
        screen(mActivity, InstallScannerDelegate.class);

        // The camera path gives the same kind of refusal as manual entry.
        scan("WKS1301");
        assertEquals("该设备归属于恒远总公司，您无权安装！", bcdInfo());
        tap(top(mActivity).getView().findViewById(R.id.btn_install_bcd_confirm));
        screen(mActivity, InstallScannerDelegate.class);

        // a stock machine may go on: "下一步" leads to the form
        scan("WKS1701");
        assertEquals("该设备为库存机，由终端服务商承诺质保期。", bcdInfo());
        assertEquals("下一步", bcdButton());
        tap(top(mActivity).getView().findViewById(R.id.btn_install_bcd_confirm));
        final InstallCstmInfoDelegate form = screen(mActivity, InstallCstmInfoDelegate.class);
        assertEquals("电子二维码：WKS1701", ((TextView) form.getView().findViewById(R.id.tv_install_barcode)).getText().toString());
    }

    @Test
    public void formChecksInOrder() throws Exception {
        // The other seed user; no location fix is given yet, so the first check to fail is the
        // location one.
        signIn("zds001-1");
        openScanner();
        scan("WKS1001");
        final InstallCstmInfoDelegate form = screen(mActivity, InstallCstmInfoDelegate.class);
        final View confirm = form.getView().findViewById(R.id.btn_confirm);

        // The form's checks run one at a time: each tap shows the first failing rule, and the test
        // fixes it before tapping again.
        tap(confirm);
        assertEquals("定位失败，请确认权限是否已开启!", toast());
        locate(23.1351, 113.3211);
        // One looper step delivers the simulated fix to the app before the next tap.
        waitFor(() -> true);

        tap(confirm);
        assertEquals("请输入车主姓名", toast());
        type(form, R.id.edt_customer_name, "钱车主");
        tap(confirm);
        assertEquals("请输入车主电话", toast());
        // Ten digits: the phone must be exactly 11 digits, so the next message asks for a correct
        // number.
        type(form, R.id.edt_customer_phone, "1391234567");
        tap(confirm);
        assertEquals("请输入正确的11位数字电话号码", toast());
        type(form, R.id.edt_customer_phone, "13912345670");
        tap(confirm);
        assertEquals("请输入汽车品牌", toast());
        type(form, R.id.edt_car_brand, "丰田");
        tap(confirm);
        assertEquals("请输入汽车车系", toast());
        type(form, R.id.edt_car_series, "卡罗拉");
        tap(confirm);
        assertEquals("请添加3张图片", toast());

        photo("a.jpg");
        photo("b.jpg");
        final File third = photo("c.jpg");
        // Two pictures still fail the count check; picking one more brings the list to three.
        pickFromAlbum(form, 0, 1);
        tap(confirm);
        assertEquals("请添加3张图片", toast());
        pickFromAlbum(form, 2);
        assertEquals(3, IntentConstants.installImgList.size());
        // Deleted after it was picked: the count passes, but the form checks that each file
        // exists, so picture 3 is reported missing and the form stays on top.
        third.delete();
        tap(confirm);
        assertEquals("第3张图不存在，请重新添加!", toast());
        assertTrue(top(mActivity) instanceof InstallCstmInfoDelegate);
    }

    @Test
    public void resultChecksWarrantyOfTheNewCard() throws Exception {
        signIn("zds001");
        locate(23.1352, 113.3212);
        // register fills the owner as "赵车主"; the warranty page must show that name and the
        // barcode.
        final InstallResultDelegate result = register("WKS1002");
        tap(result.getView().findViewById(R.id.tv_check_warranty));
        final WarrantyInfoDelegate warranty = screen(mActivity, WarrantyInfoDelegate.class);
        waitFor(() -> texts(warranty.getView()).contains("赵车主"));
        assertTrue(texts(warranty.getView()).contains("WKS1002"));

        // back, and back again from the card: the barcode and form steps go with it
        back(mActivity);
        waitFor(() -> top(mActivity) instanceof InstallResultDelegate);
        // The second back from the result page goes straight to the tabs.
        back(mActivity);
        waitFor(() -> top(mActivity) instanceof EcBottomDelegate);
        // An empty back stack shows the scanner, barcode and form screens were popped, not only
        // hidden.
        assertEquals(0, mActivity.getSupportFragmentManager().getBackStackEntryCount());
    }

    // ---- share the install report image

    @Test
    public void sharesTheInstallReportFromTheResultAndThePersonalPage() throws Exception {
        signIn("zds001");
        // In this test's fresh server data there is no report yet, so the share entry on the
        // personal page is hidden.
        assertEquals(View.GONE, openPersonal(mActivity).getView().findViewById(R.id.ll_share_img).getVisibility());
        locate(23.1352, 113.3212);
        final InstallResultDelegate result = register("WKS1003");

        // tv_check_sum opens the report page, which also opens the share panel.
        tap(result.getView().findViewById(R.id.tv_check_sum));
        ReturnShareImgDelegate report = screen(mActivity, ReturnShareImgDelegate.class);
        waitFor(() -> true);
        // The report's texts come from the seed data of zds001's store and of the registered card.
        final String card = texts(report.getView());
        assertTrue(card, card.contains("【天河车品店】战报"));
        assertTrue(card, card.contains("恭喜您成为【天河车品店】"));
        assertTrue(card, card.contains("李门店"));
        assertTrue(card, card.contains("女士"));
        assertTrue(card, card.contains("17"));
        assertTrue(card, card.contains("广州市天河区天河车品店"));
        assertTrue(card, card.contains("广州市天河区体育西路8号"));
        assertTrue(card, card.contains("020-88880002"));
        final com.alibaba.fastjson.JSONObject map = com.alibaba.fastjson.JSON.parseObject(AccountManager.getReturnShareImg());
        for (int i = 1; i <= 3; i++) {
            get(System.getProperty("api.host") + "/img/installPic/pc/" + map.getString("picPath" + i));
        }
        // the share panel is open at once; no WeChat here
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.weixin));
        // Moves the clock 1.6 s, so work the app schedules after the tap runs before the toast is
        // awaited.
        idleFor(1600);
        assertEquals("您需要安装微信客户端", toast());

        tap(share.findViewById(R.id.tvBottomMenuCancel));
        // The panel's answers must run before the report page is left, because its callbacks touch
        // its views.
        answersLanded();
        tap(report.getView().findViewById(R.id.img_btn_back));
        tap(screen(mActivity, InstallResultDelegate.class).getView().findViewById(R.id.btn_install_result_confirm));
        waitFor(() -> top(mActivity) instanceof EcBottomDelegate);

        // The entry becomes visible once the personal page's data has loaded, so the test waits
        // for it.
        final View entry = openPersonal(mActivity).getView().findViewById(R.id.ll_share_img);
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        tap(entry);
        report = screen(mActivity, ReturnShareImgDelegate.class);
        waitFor(() -> true);
        assertTrue(texts(report.getView()).contains("【天河车品店】战报"));
        // tv_share opens the panel again on a report reached from the personal page.
        tap(report.getView().findViewById(R.id.tv_share));
        share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The second share target gives the same refusal as the first.
        tap(share.findViewById(R.id.weixin_circle));
        idleFor(1600);
        assertEquals("您需要安装微信客户端", toast());
    }

    // ---- the app's camera for an install photo

    /** The device is held with its left side down (landscape) or upright (portrait): accelerometer and compass. */
    private static void hold(boolean landscape) {
        final SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        // Gravity of 9.8 along x means the left side is down; along y, the phone is upright.
        final SensorEvent gravity = SensorEventBuilder.newBuilder(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                landscape ? new float[]{9.8f, 0f, 0f} : new float[]{0f, 9.8f, 0f}).build();
        // A fixed field reading; an orientation from the sensor pair needs both accelerometer and
        // magnetic readings.
        final SensorEvent field = SensorEventBuilder.newBuilder(sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                new float[]{0f, 30f, -30f}).build();
        // The field is sent first, so the last event the listener sees is the gravity reading for
        // the pose asked.
        shadowOf(sm).sendSensorEventToListeners(field);
        shadowOf(sm).sendSensorEventToListeners(gravity);
    }

    @Test
    @Config(shadows = ShadowNv21Jpeg.class)
    public void photoCellOpensTheAppsCameraWhoseShutterWorksInLandscape() throws Exception {
        final SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        // Without these, getDefaultSensor returns null and hold() would have no sensors to build
        // events for.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        final Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A back camera whose sensor is turned 90 degrees, registered as camera 0.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);

        signIn("zds001-1");
        openScanner();
        scan("WKS1004");
        final InstallCstmInfoDelegate form = screen(mActivity, InstallCstmInfoDelegate.class);
        final GridView grid = form.getView().findViewById(R.id.gv_install_img);
        // With no pictures the grid holds only the add cell, at position 0.
        tapCell(grid, 0);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera));
        final Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        // The form sets this static path before it starts the camera; the camera saves there.
        final String path = IntentConstants.imgPath;
        assertTrue(path, path.startsWith(Environment.getExternalStorageDirectory() + "/Torlevik/") && path.endsWith(".jpg"));

        mController.pause();
        final ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        final SurfaceView preview = camera.get().findViewById(R.id.surfaceView);
        final SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // surfaceCreated is called by hand, because the fake holder does not create a surface; the
        // list is copied in case a callback changes it during the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The camera the activity opened, read from the library's singleton so its parameters and
        // preview can be checked.
        final Camera device = com.cyrorel.customercamera.CameraManager.get().getCamera();
        assertTrue(shadowOf(device).isPreviewing());
        // the flash cycles torch, auto, off
        tap(camera.get().findViewById(R.id.flash_light));
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, device.getParameters().getFlashMode());
        tap(camera.get().findViewById(R.id.flash_light));
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, device.getParameters().getFlashMode());
        tap(camera.get().findViewById(R.id.flash_light));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, device.getParameters().getFlashMode());
        // upright the shutter only asks to turn the phone
        hold(false);
        tap(camera.get().findViewById(R.id.img_camera));
        // The hint asks the user to turn the phone; the shutter takes no picture while upright.
        assertEquals(View.VISIBLE, camera.get().findViewById(R.id.txt_rotation).getVisibility());
        hold(true);
        // Turning to landscape hides the hint with no tap, through the sensor listener.
        assertEquals(View.GONE, camera.get().findViewById(R.id.txt_rotation).getVisibility());
        tap(camera.get().findViewById(R.id.img_camera));
        // the shutter asks the camera for one preview frame; the device delivers it (NV21, of the preview size)
        final Camera.Size size = device.getParameters().getPreviewSize();
        // The preview callback receives the frame the shutter asked for; its size must match, or
        // the encoder shadow treats it as grey.
        shadowOf(device).invokePreviewCallback(nv21(size.width, size.height));
        // One looper step runs what the callback posted: the save and the start of the editor.
        waitFor(() -> true);
        // the picture is saved where the form asked and opens in the editor
        final File saved = new File(path);
        assertTrue(saved.length() > 0);
        final Intent edit = shadowOf(camera.get()).getNextStartedActivity();
        assertEquals(IMGEditActivity.class.getName(), edit.getComponent().getClassName());
        camera.pause();
        final ActivityController<IMGEditActivity> editor = Robolectric.buildActivity(IMGEditActivity.class, edit).setup();
        final View editRoot = editor.get().getWindow().getDecorView();
        final android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) find(editRoot, ImageView.class).getDrawable()).getBitmap();
        // The editor shows the picture at the preview size, so the landscape shot was saved at
        // that size.
        assertEquals(size.width, shown.getWidth());
        assertEquals(size.height, shown.getHeight());
        // "完成" hands the picture to the form and closes the camera
        for (TextView t : all(editRoot, TextView.class)) {
            if ("完成".equals(t.getText().toString())) {
                tap(t);
            }
        }
        // Both closing shows "完成" handed the picture back through the camera to the form.
        assertTrue(editor.get().isFinishing());
        assertTrue(camera.get().isFinishing());
        editor.pause().stop().destroy();
        // The camera was paused when the editor was built, so only stop and destroy remain.
        camera.stop().destroy();
        mController.resume();
        waitFor(() -> true);
        assertTrue(top(mActivity) instanceof InstallCstmInfoDelegate);
        assertEquals(1, IntentConstants.installImgList.size());
        assertEquals(path, IntentConstants.installImgList.get(0).sourcePath);
        // One picture plus the add cell.
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** A preview frame in NV21: a luma ramp left to right over a bluish chroma. */
    private static byte[] nv21(int width, int height) {
        // NV21 holds a full-size luma plane and then V/U pairs at quarter resolution: for 640 x
        // 480 that is 307200 + 153600 = 460800 bytes.
        final byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Luma runs 16 at the left to 16 + 219 * 639 / 640 = 234 at x = 639 of a 640-wide
                // frame, within the 16 to 235 video range.
                frame[y * width + x] = (byte) (16 + 219 * x / width);
            }
        }
        for (int i = width * height; i < frame.length; i += 2) {
            // NV21 stores V before U; V = 110 (below 128) and U = 160 (above 128) give the bluish
            // tint. 160 wraps to a negative byte, and the shadow's & 0xff restores it.
            frame[i] = (byte) 110;
            frame[i + 1] = (byte) 160;
        }
        return frame;
    }

    /**
     * The device's JPEG encoder for camera frames (YuvImage.compressToJpeg is native code): NV21 to ARGB by the
     * BT.601 arithmetic, then a JPEG of the asked rectangle. A frame whose bytes do not fill width x height
     * (none, or too few) is taken as a grey frame of that size.
     */
    @Implements(YuvImage.class)
    public static class ShadowNv21Jpeg {
        /**
         * Set by the shadowed constructor and read by compressToJpeg; the real image's native
         * state is never made.
         */
        private byte[] data;
        private int format;
        private int width;
        private int height;

        /**
         * Stands in for YuvImage's constructor; the strides are not kept, so rows are taken as
         * width bytes long.
         */
        @Implementation
        protected void __constructor__(byte[] yuv, int format, int width, int height, int[] strides) {
            this.data = yuv;
            this.format = format;
            this.width = width;
            this.height = height;
        }

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            // Only NV21 is converted; other formats, or a null stream or rect, give false like a
            // failed encode.
            if (format != ImageFormat.NV21 || stream == null || rect == null) {
                return false;
            }
            // The rect is clipped to the frame: (-10, 0, 650, 480) on 640 x 480 becomes left 0, w
            // 640, h 480.
            final int left = Math.max(0, rect.left);
            final int top = Math.max(0, rect.top);
            final int w = Math.min(width, rect.right) - left;
            final int h = Math.min(height, rect.bottom) - top;
            // A rect that lies wholly outside the frame, or is empty, makes no JPEG.
            if (w <= 0 || h <= 0) {
                return false;
            }
            // Both planes must be present; otherwise every pixel keeps the grey defaults below.
            final boolean whole = data != null && data.length >= width * height * 3 / 2;
            final int[] argb = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    final int px = left + x;
                    final int py = top + y;
                    // 128 everywhere is mid grey with neutral chroma.
                    int lum = 128;
                    int v = 128;
                    int u = 128;
                    if (whole) {
                        // Chroma row py / 2 is width bytes long, and px & ~1 finds the pair's even
                        // column: for width 640, px 5, py 3 this is 307200 + 640 + 4 = 307844,
                        // with V there and U next.
                        final int uv = width * height + (py / 2) * width + (px & ~1);
                        lum = data[py * width + px] & 0xff;
                        v = data[uv] & 0xff;
                        u = data[uv + 1] & 0xff;
                    }
                    // For the test frame's chroma at luma 128: r = 128 + 1.402 * (-18) gives 103,
                    // g = 128 - 0.344 * 32 + 0.714 * 18 gives 130, b = 128 + 1.772 * 32 gives 185,
                    // a blue-grey.
                    final int r = clamp(Math.round(lum + 1.402f * (v - 128)));
                    final int g = clamp(Math.round(lum - 0.344f * (u - 128) - 0.714f * (v - 128)));
                    final int b = clamp(Math.round(lum + 1.772f * (u - 128)));
                    // Opaque alpha, then 8-bit red, green, blue, as ARGB_8888 expects.
                    argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            // The caller's quality goes straight to Bitmap.compress, whose result is this method's
            // result.
            return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        /**
         * Keeps the rounded sums inside 0 to 255, since strong chroma can push them outside that
         * range.
         */
        private static int clamp(int c) {
            return c < 0 ? 0 : (c > 255 ? 255 : c);
        }
    }
}
