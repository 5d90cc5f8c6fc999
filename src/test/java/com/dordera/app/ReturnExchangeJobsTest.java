/*
 * Runs the return and exchange flows end to end under Robolectric. Each test signs in through the
 * launcher, opens the personal tab and types or scans a barcode. It then checks the verdict
 * screen, the customer form, the confirm dialog and the result text. The helpers wrap AppRun's
 * screen lookup and waitFor so that each step waits for the server's answer before it reads views.
 * State that outlives a test is static: sController, which pickPhotos pauses and resumes, and the
 * app's picture lists in IntentConstants, which personal clears before it builds the Activity, so
 * personal must be each test's first call.
 */
package com.dordera.app;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nui.multiphotopicker.model.ImageItem;
import com.nui.multiphotopicker.util.IntentConstants;
import com.nui.multiphotopicker.view.ImageBucketChooseActivity;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeNewInfoDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeOldInfoDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeResultDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeScannerNewDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeScannerOldDelegate;
import com.torlevik.wks_ec.main.exchange.ExchgeCstmInfoDelegate;
import com.torlevik.wks_ec.main.returns.ReturnBcdInfoDelegate;
import com.torlevik.wks_ec.main.returns.ReturnCstmInfoDelegate;
import com.torlevik.wks_ec.main.returns.ReturnResultDelegate;
import com.torlevik.wks_ec.main.returns.ReturnScannerDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyInfoDelegate;
import com.torlevik.wks_ec.sign.SignInDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Return a product, exchange a product: from the launcher, through the personal tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReturnExchangeJobsTest extends AppRun {

    /** The running launcher Activity's controller (the photo picker pauses and resumes it). */
    private static ActivityController<LaunchActivity> sController;

    /**
     * Launch, skip, sign in (the user grants camera and location when asked; the device has a fix at the store),
     * then the "我的" tab.
     */
    private static LaunchActivity personal(String user) throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The permissions and the simulated location are set before buildActivity, so they are
        // already in place when the launcher Activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        final Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.1351);
        fix.setLongitude(113.3211);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // a fresh process: the picture lists are the app's statics, and this sandbox's classes outlive one test
        IntentConstants.exchangeImgList.clear();
        IntentConstants.selectedImgsForWKS.clear();
        // setup() drives create, start, resume and visible. The controller is kept in sController
        // so that pickPhotos can pause and resume this same Activity later.
        sController = Robolectric.buildActivity(LaunchActivity.class).setup();
        final LaunchActivity activity = sController.get();
        skipLauncher(activity);
        final SignInDelegate signIn = screen(activity, SignInDelegate.class);
        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_account)).setText(user);
        ((EditText) signIn.getView().findViewById(R.id.edit_sign_in_password)).setText("123456");
        signIn.getView().findViewById(R.id.btn_sign_in).performClick();
        openPersonal(activity);
        return activity;
    }

    /** As AppRun.screen, telling which screen and texts were shown instead. */
    private static <T extends Fragment> T at(LaunchActivity activity, Class<T> type) throws Exception {
        // On failure this rethrows an error that names the fragment on top, all of its texts and
        // the latest toast, so a test that lands on an error screen shows the server's message
        // rather than only the wanted type.
        try {
            return screen(activity, type);
        } catch (AssertionError e) {
            final Fragment f = top(activity);
            throw new AssertionError("wanted " + type.getSimpleName() + ", shown " + (f == null ? null
                    : f.getClass().getSimpleName() + ":\n" + texts(f.getView())) + "toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A tap; the looper runs after it, as between two real taps (ButterKnife's click debouncing clears there). */
    private static void tap(View v) {
        v.performClick();
        // Idling runs the tasks the click posted before the next step reads views or clicks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Fragment f, int id) {
        tap(f.getView().findViewById(id));
    }

    /** Types a code into the scanner's manual entry and goes on. */
    private static void typeCode(Fragment scanner, String code) {
        // Manual entry must be opened first, because the edit field is filled only after this tap.
        // Each tap idles the looper, so "下一步" accepts its click.
        tap(scanner, R.id.tv_input_barcode);
        ((EditText) scanner.getView().findViewById(R.id.edt_input_barcode)).setText(code);
        tap(scanner, R.id.btn_next_step);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void setText(Fragment f, int id, String value) {
        ((EditText) f.getView().findViewById(id)).setText(value);
    }

    /** Waits for the verdict on a return barcode and gives back the screen. */
    private static ReturnBcdInfoDelegate returnVerdict(LaunchActivity activity) throws Exception {
        final ReturnBcdInfoDelegate info = at(activity, ReturnBcdInfoDelegate.class);
        // The verdict button becoming visible marks the server's answer as arrived. Its label and
        // the info text change with the verdict, as the tests check.
        waitFor(() -> info.getView().findViewById(R.id.btn_return_bcd_confirm).isShown());
        return info;
    }

    private static AlertDialog latestDialog() {
        final Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown, when the latest one was dismissed, or when it is
        // not an AlertDialog. The missing reason check relies on this null.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    @Test
    public void j19ReturnAnInstalledProduct() throws Exception {
        final LaunchActivity activity = personal("zds001");
        tap(personalPage(activity), R.id.ll_return);
        typeCode(at(activity, ReturnScannerDelegate.class), "WKS2001");

        final ReturnCstmInfoDelegate form = at(activity, ReturnCstmInfoDelegate.class);
        // The owner name arriving marks the lookup for WKS2001 as finished, so the other fields
        // are read only after it.
        waitFor(() -> text(form, R.id.edt_customer_name).equals("陈车主"));
        assertEquals("电子二维码：WKS2001", text(form, R.id.tv_return_barcode));
        assertEquals("13900000001", text(form, R.id.edt_customer_phone));
        assertEquals("粤A12345", text(form, R.id.tv_return_license_plate_number));
        assertEquals("帕萨特", text(form, R.id.edt_car_series));
        enterPlate(form, R.id.tv_return_license_plate_number, "粤A 54321");
        // The plate typed with a space ("粤A 54321") reads back without it ("粤A54321").
        assertEquals("粤A54321", text(form, R.id.tv_return_license_plate_number));

        setText(form, R.id.edt_unbindReason, "客户换车");
        tap(form, R.id.btn_confirm);
        final AlertDialog dialog = latestDialog();
        assertEquals("退货后，该设备将作为库存机处理，您确定要退货吗？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Only the positive button sends the return. The negative one keeps the form, as
        // j19ChecksOfTheReturn shows.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        final ReturnResultDelegate result = at(activity, ReturnResultDelegate.class);
        waitFor(() -> result.getView().findViewById(R.id.btn_return_result_confirm).isShown());
        assertEquals("1. 电子二维码为WKS2001的WKS-A1已完成退货并解除绑定客户手机，质保失效；\n2. 请检查该产品及其配件，整理入库。",
                text(result, R.id.tv_return_result_info));
        tap(result, R.id.btn_return_result_confirm);
        // Confirming the result drops back to the bottom-tab host, which is where the next round
        // starts from.
        waitFor(() -> top(activity) instanceof EcBottomDelegate);

        // The barcode is stock again: a second return of it is refused as not sold.
        tap(personalPage(activity), R.id.ll_return);
        typeCode(at(activity, ReturnScannerDelegate.class), "WKS2001");
        assertEquals("该设备还未出售，请重新输入！", text(returnVerdict(activity), R.id.tv_return_bcd_info));
    }

    @Test
    public void j19ChecksOfTheReturn() throws Exception {
        final LaunchActivity activity = personal("zds001");
        tap(personalPage(activity), R.id.ll_return);
        // An empty code is refused by a toast, and the scanner stays on top, which is why the next
        // at call finds it again.
        typeCode(at(activity, ReturnScannerDelegate.class), "");
        assertEquals("请输入电子二维码", ShadowToast.getTextOfLatestToast());

        // A code the server does not know: "重新输入" opens the scanner again.
        typeCode(at(activity, ReturnScannerDelegate.class), "WKS9999");
        ReturnBcdInfoDelegate info = returnVerdict(activity);
        assertEquals("该电子二维码不存在，请重新输入！", text(info, R.id.tv_return_bcd_info));
        assertEquals("重新输入", text(info, R.id.btn_return_bcd_confirm));
        tap(info, R.id.btn_return_bcd_confirm);

        // Out of warranty: only "取 消", which leaves the flow.
        typeCode(at(activity, ReturnScannerDelegate.class), "WKS2101");
        info = returnVerdict(activity);
        assertEquals("该设备已过保修期，无法进行退货！", text(info, R.id.tv_return_bcd_info));
        assertEquals("取 消", text(info, R.id.btn_return_bcd_confirm));
        tap(info, R.id.btn_return_bcd_confirm);
        waitFor(() -> top(activity) instanceof EcBottomDelegate);

        // Sold by another store: sent there.
        tap(personalPage(activity), R.id.ll_return);
        typeCode(at(activity, ReturnScannerDelegate.class), "WKS2201");
        info = returnVerdict(activity);
        assertEquals("该设备由南山车品店售出，请前往该门店处理退货问题！", text(info, R.id.tv_return_bcd_info));
        tap(info, R.id.btn_return_bcd_confirm);
        waitFor(() -> top(activity) instanceof EcBottomDelegate);

        // A returnable one: no reason, no confirm dialog; cancelling the dialog leaves it installed.
        tap(personalPage(activity), R.id.ll_return);
        typeCode(at(activity, ReturnScannerDelegate.class), "WKS2003");
        final ReturnCstmInfoDelegate form = at(activity, ReturnCstmInfoDelegate.class);
        waitFor(() -> text(form, R.id.edt_customer_name).equals("黄车主"));
        tap(form, R.id.btn_confirm);
        assertEquals("请在退货原因栏输入退货原因！", ShadowToast.getTextOfLatestToast());
        assertNull(latestDialog());
        setText(form, R.id.edt_unbindReason, "设备不用了");
        tap(form, R.id.btn_confirm);
        // Cancelling the dialog leaves the form on top and sends nothing, so WKS2003 is still
        // installed when it is entered again below.
        tap(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(top(activity) instanceof ReturnCstmInfoDelegate);
        answersLanded();
        tap(form, R.id.img_btn_back);
        waitFor(() -> top(activity) instanceof EcBottomDelegate);
        tap(personalPage(activity), R.id.ll_return);
        typeCode(at(activity, ReturnScannerDelegate.class), "WKS2003");
        // The owner is looked up again for the same code, which proves the cancelled return did
        // not release it.
        final ReturnCstmInfoDelegate again = at(activity, ReturnCstmInfoDelegate.class);
        waitFor(() -> text(again, R.id.edt_customer_name).equals("黄车主"));

        // Returned, then left by the back key.
        setText(again, R.id.edt_unbindReason, "设备不用了");
        tap(again, R.id.btn_confirm);
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        final ReturnResultDelegate result = at(activity, ReturnResultDelegate.class);
        waitFor(() -> result.getView().findViewById(R.id.btn_return_result_confirm).isShown());
        // The back key on the result screen leads to the bottom-tab host, the same place its
        // confirm button leads to.
        back(activity);
        waitFor(() -> top(activity) instanceof EcBottomDelegate);
    }

    /** Waits for the verdict on an old or new exchange barcode. */
    private static <T extends Fragment> T exchangeVerdict(LaunchActivity activity, Class<T> type, int button) throws Exception {
        final T info = at(activity, type);
        // The caller names the button to wait on, because the verdict decides which buttons show:
        // an out-of-warranty verdict hides confirm and shows only cancel.
        waitFor(() -> info.getView().findViewById(button).isShown());
        return info;
    }

    /**
     * Add cell → "相册" (the album picker starts) → pictures as the picker hands them over: small image files, by
     * path, in selectedImgsForWKS; the launcher Activity pauses under the picker and resumes after it.
     */
    private static void pickPhotos(LaunchActivity activity, ExchgeCstmInfoDelegate form, int count) throws Exception {
        final GridView grid = form.getView().findViewById(R.id.gv_exchange_img);
        // The add cell is taken as the adapter's last position, getCount() - 1, so each call finds
        // it after the pictures already picked.
        final int add = grid.getAdapter().getCount() - 1;
        // performItemClick needs the item view, so one is built from the adapter with no view to
        // recycle.
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.item_popupwindows_Photo));
        // The picker is only recorded as started and never runs. The loop below does its part by
        // filling selectedImgsForWKS.
        assertEquals(ImageBucketChooseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        for (int i = 0; i < count; i++) {
            // Names are made from nanoTime, so a second call adds new map keys (the paths) and
            // never replaces pictures from an earlier call.
            final File f = new File(activity.getFilesDir(), "pick" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // An 8×8 bitmap compressed to JPEG at quality 90 gives a real image file on disk
                // at each path.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            final ImageItem item = new ImageItem();
            item.sourcePath = f.getAbsolutePath();
            IntentConstants.selectedImgsForWKS.put(item.sourcePath, item);
        }
        // Pausing and resuming acts as the return from the picker. After this, the tests read
        // exchangeImgList as grown by the pictures just added.
        sController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j20ExchangeAnInstalledProduct() throws Exception {
        final LaunchActivity activity = personal("zds001");
        tap(personalPage(activity), R.id.ll_exchange);
        typeCode(at(activity, ExchangeScannerOldDelegate.class), "WKS2002");
        final ExchangeOldInfoDelegate old = exchangeVerdict(activity, ExchangeOldInfoDelegate.class, R.id.btn_exchge_old_info_confirm);
        assertEquals("电子二维码输入成功！天河车品店。", text(old, R.id.tv_exchge_old_bcd_info));
        assertEquals("下一步", text(old, R.id.btn_exchge_old_info_confirm));
        tap(old, R.id.btn_exchge_old_info_confirm);

        // The new code by the camera.
        at(activity, ExchangeScannerNewDelegate.class);
        assertTrue(ZBarScannerView.scan("WKS1001"));
        final ExchgeCstmInfoDelegate form = at(activity, ExchgeCstmInfoDelegate.class);
        waitFor(() -> text(form, R.id.edt_exchge_customer_name).equals("林车主"));
        assertEquals("WKS1001", text(form, R.id.tv_exchge_cstm_info_new_bcd));
        assertEquals("13900000002", text(form, R.id.edt_exchge_customer_phone));
        assertEquals("凯美瑞", text(form, R.id.edt_exchge_car_series));
        enterPlate(form, R.id.tv_exchge_license_plate_number, "粤B 12345");
        assertEquals("粤B12345", text(form, R.id.tv_exchge_license_plate_number));

        pickPhotos(activity, form, 3);
        // Three pictures handed over by the picker show up as three entries in the form's list.
        assertEquals(3, IntentConstants.exchangeImgList.size());
        tap(form, R.id.btn_exchge_confirm);
        final ExchangeResultDelegate result = at(activity, ExchangeResultDelegate.class);
        waitFor(() -> result.getView().findViewById(R.id.btn_exchge_result_confirm).isShown());
        assertEquals("1. 电子二维码为WKS1001的WKS-A1已安装成功，请重新绑定客户手机；\n2. 请按《交车流程》要求重新完成相关设置；\n"
                + "3. 退回电子二维码为WKS2002的WKS-A1并解除绑定客户手机；\n4. 请将退回的产品整理入库，及时发回给渠道服务商。",
                text(result, R.id.tv_exchge_result_info));

        // The server moved the install and its warranty card to the new barcode.
        tap(result, R.id.tv_exchge_check_warranty);
        final WarrantyInfoDelegate card = at(activity, WarrantyInfoDelegate.class);
        // The card loads after the screen appears, so the test waits for the owner name before it
        // checks the new barcode.
        waitFor(() -> texts(card.getView()).contains("林车主"));
        assertTrue(texts(card.getView()).contains("WKS1001"));
    }

    @Test
    public void j20ChecksOfTheExchange() throws Exception {
        final LaunchActivity activity = personal("zds001");
        tap(personalPage(activity), R.id.ll_exchange);

        // Old code unknown: "重新输入" opens the old-code scanner again.
        typeCode(at(activity, ExchangeScannerOldDelegate.class), "WKS9999");
        ExchangeOldInfoDelegate old = exchangeVerdict(activity, ExchangeOldInfoDelegate.class, R.id.btn_exchge_old_info_confirm);
        assertEquals("该电子二维码不存在，请重新输入！", text(old, R.id.tv_exchge_old_bcd_info));
        tap(old, R.id.btn_exchge_old_info_confirm);

        // Out of warranty: only "取消".
        typeCode(at(activity, ExchangeScannerOldDelegate.class), "WKS2101");
        // This waits on the cancel button, because this verdict leaves confirm hidden.
        old = exchangeVerdict(activity, ExchangeOldInfoDelegate.class, R.id.btn_exchge_old_info_cancel);
        assertEquals("该设备已过保修期，无法进行换货!", text(old, R.id.tv_exchge_old_bcd_info));
        assertFalse(old.getView().findViewById(R.id.btn_exchge_old_info_confirm).isShown());
        tap(old, R.id.btn_exchge_old_info_cancel);
        waitFor(() -> top(activity) instanceof EcBottomDelegate);

        // A stock machine as the old device: "下一步" goes on to the new-code scanner.
        tap(personalPage(activity), R.id.ll_exchange);
        typeCode(at(activity, ExchangeScannerOldDelegate.class), "WKS1701");
        old = exchangeVerdict(activity, ExchangeOldInfoDelegate.class, R.id.btn_exchge_old_info_confirm);
        assertEquals("该设备为库存机，建议置换同型号库存机给客户。", text(old, R.id.tv_exchge_old_bcd_info));
        tap(old, R.id.btn_exchge_old_info_confirm);
        answersLanded();
        // Back from the new-code scanner returns to the old-code verdict, and its cancel leaves
        // the flow.
        tap(at(activity, ExchangeScannerNewDelegate.class), R.id.ic_back);
        tap(at(activity, ExchangeOldInfoDelegate.class), R.id.btn_exchge_old_info_cancel);
        waitFor(() -> top(activity) instanceof EcBottomDelegate);

        // New code of another model, then a stock machine of the same model ("下一步" goes on to the form).
        tap(personalPage(activity), R.id.ll_exchange);
        typeCode(at(activity, ExchangeScannerOldDelegate.class), "WKS2002");
        tap(exchangeVerdict(activity, ExchangeOldInfoDelegate.class, R.id.btn_exchge_old_info_confirm), R.id.btn_exchge_old_info_confirm);
        // WKS3001 is of another model, so it is refused on the new-code verdict, and confirm
        // reopens the new-code scanner.
        typeCode(at(activity, ExchangeScannerNewDelegate.class), "WKS3001");
        ExchangeNewInfoDelegate fresh = exchangeVerdict(activity, ExchangeNewInfoDelegate.class, R.id.btn_exchge_new_info_confirm);
        assertEquals("不是同型号设备，请重新输入电子二维码！", text(fresh, R.id.tv_exchge_new_bcd_info));
        tap(fresh, R.id.btn_exchge_new_info_confirm);
        typeCode(at(activity, ExchangeScannerNewDelegate.class), "WKS1701");
        fresh = exchangeVerdict(activity, ExchangeNewInfoDelegate.class, R.id.btn_exchge_new_info_confirm);
        assertEquals("该设备为库存机，由终端服务商承诺质保期。", text(fresh, R.id.tv_exchge_new_bcd_info));
        assertEquals("下一步", text(fresh, R.id.btn_exchge_new_info_confirm));
        tap(fresh, R.id.btn_exchge_new_info_confirm);

        // The form refuses an empty owner name and fewer than three pictures.
        final ExchgeCstmInfoDelegate form = at(activity, ExchgeCstmInfoDelegate.class);
        waitFor(() -> text(form, R.id.edt_exchge_customer_name).equals("林车主"));
        assertEquals("WKS1701", text(form, R.id.tv_exchge_cstm_info_new_bcd));
        // The name is checked before the pictures: with it empty, the toast asks for the owner's
        // name.
        setText(form, R.id.edt_exchge_customer_name, "");
        tap(form, R.id.btn_exchge_confirm);
        assertEquals("请输入车主姓名", ShadowToast.getTextOfLatestToast());
        setText(form, R.id.edt_exchge_customer_name, "林先生");
        pickPhotos(activity, form, 2);
        tap(form, R.id.btn_exchge_confirm);
        // Two pictures are refused. The next pickPhotos adds one more, which makes the three the
        // form requires.
        assertEquals("请添加3张图片", ShadowToast.getTextOfLatestToast());
        pickPhotos(activity, form, 1);
        tap(form, R.id.btn_exchge_confirm);
        final ExchangeResultDelegate result = at(activity, ExchangeResultDelegate.class);
        waitFor(() -> result.getView().findViewById(R.id.btn_exchge_result_confirm).isShown());
        assertTrue(text(result, R.id.tv_exchge_result_info).startsWith("1. 电子二维码为WKS1701的WKS-A1已安装成功"));
        // The back key leaves the finished exchange as its confirm button does.
        back(activity);
        waitFor(() -> top(activity) instanceof EcBottomDelegate);
        // Leaving the finished exchange empties the shared picture list, so a later exchange
        // starts with no pictures.
        assertEquals(0, IntentConstants.exchangeImgList.size());
    }
}
