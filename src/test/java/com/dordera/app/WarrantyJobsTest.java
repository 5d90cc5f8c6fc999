/*
 * Runs the warranty-card lookup and the barcode-unbind flows under Robolectric from a signed-in
 * personal tab. Each test types codes into a scanner's manual entry and then checks card fields,
 * repair records, the store map marker, the share dialogs, or the unbind messages. personal grants
 * the camera and reuses AppRun's signedIn and openPersonal. The tap here waits through waitFor
 * after each click rather than idling once. The unbind test changes server state: after WKS2002 is
 * unbound, a second lookup of it finds no user.
 */
package com.dordera.app;

import android.Manifest;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.warranty.StoreAddressMapDelegate;
import com.torlevik.wks_ec.main.warranty.UnbindInfoDelegate;
import com.torlevik.wks_ec.main.warranty.UnbindScannerDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyEerrorDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyInfoDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyScannerDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test signs in anew through personal, and the user decides which entries appear: qds001-3
 * gets the unbind entry.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantyJobsTest extends AppRun {

    /** Signs in from the launcher and opens the bottom tab "我的"; the camera was allowed on this device. */
    private static LaunchActivity personal(String user) throws Exception {
        // The camera is granted before signedIn, so the permission holds from the Activity's first
        // start.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA);
        final LaunchActivity activity = signedIn(user);
        openPersonal(activity);
        return activity;
    }

    /**
     * The personal page is fetched again on each call, so the view comes from whichever page
     * instance is current.
     */
    private static View personalView(LaunchActivity activity, int id) throws Exception {
        return personalPage(activity).getView().findViewById(id);
    }

    /** On a scanner screen: "手动输入", type the code, "下一步" (ButterKnife lets one click through per frame). */
    private static void typeBarcode(Fragment scanner, String code) throws Exception {
        tap(scanner.getView().findViewById(R.id.tv_input_barcode));
        ((EditText) scanner.getView().findViewById(R.id.edt_input_barcode)).setText(code);
        tap(scanner.getView().findViewById(R.id.btn_next_step));
    }

    private static void tap(View v) throws Exception {
        v.performClick();
        waitFor(() -> true);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static WarrantyScannerDelegate warrantyScanner(LaunchActivity activity) throws Exception {
        // The click is made directly without waiting, and screen then finds the scanner that it
        // opens.
        personalView(activity, R.id.ll_usetTypeMaintainS).performClick();
        return screen(activity, WarrantyScannerDelegate.class);
    }

    /** The dialog on top and its message text. */
    private static String dialogMessage() {
        final android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or when the dialog has no message view, so
        // waitFor can poll it safely before the dialog appears.
        final TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    @Test
    public void warrantyByTypedBarcodeShowsTheCardAndItsRecordsAndSharing() throws Exception {
        final LaunchActivity activity = personal("zds001");
        final WarrantyScannerDelegate scanner = warrantyScanner(activity);
        typeBarcode(scanner, "WKS2101");
        final WarrantyInfoDelegate info = screen(activity, WarrantyInfoDelegate.class);

        assertEquals("ZB20230110001", text(info, R.id.tv_warranty_card_No));
        assertEquals("WKS2101", text(info, R.id.tv_device_barcide));
        assertEquals("WKS-A1", text(info, R.id.tv_device_model));
        // The owner's phone is shown masked, with its last four digits starred.
        assertEquals("何车主 1390000****", text(info, R.id.tv_OwnerInfo));
        assertEquals("速腾 粤A45678", text(info, R.id.tv_CarInfo));
        assertEquals("天河车品店 13800000002", text(info, R.id.tv_StoreInfo));
        assertEquals("广州市天河区体育西路8号", text(info, R.id.tv_StoreAddress));
        assertEquals("2023.01.10", text(info, R.id.tv_install_date));
        assertEquals("2023.01.10-2025.01.10", text(info, R.id.tv_warranty_date_1));
        final ListView records = info.getView().findViewById(R.id.lv_maintain);
        assertEquals(1, records.getAdapter().getCount());
        // The adapter already reports one record, but the row view is laid out later, so the test
        // waits for it before reading its text.
        waitFor(() -> records.getChildCount() == 1);
        assertEquals("2024-02-01\n维修服务： 天河车品店\n旧条码： WKS0901\n新条码： WKS2101\n", texts(records));

        // the store address opens the map, marked at the store
        tap(info.getView().findViewById(R.id.ll_location));
        final StoreAddressMapDelegate map = screen(activity, StoreAddressMapDelegate.class);
        final AMap aMap = ((MapView) map.getView().findViewById(R.id.mv_store)).getMap();
        final List<Marker> markers = aMap.getMapScreenMarkers();
        // Exactly one marker is expected, titled with the store address and placed at the store's
        // coordinates.
        assertEquals(1, markers.size());
        assertEquals("广州市天河区体育西路8号", markers.get(0).getTitle());
        assertEquals(23.1350, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(113.3210, markers.get(0).getPosition().longitude, 1e-6);
        assertEquals(23.1350, aMap.getCameraPosition().target.latitude, 1e-3);
        assertEquals(113.3210, aMap.getCameraPosition().target.longitude, 1e-3);
        answersLanded();
        tap(map.getView().findViewById(R.id.img_btn_back));
        // Back from the map returns to the very same card instance, not to a newly built one.
        assertTrue(screen(activity, WarrantyInfoDelegate.class) == info);

        // share to a WeChat friend: there is no WeChat app here
        tap(info.getView().findViewById(R.id.tv_share));
        final android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.weixin));
        // Advancing the clock 1600 ms lets the delayed share step run, after which the toast
        // reports the missing app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());

        // moments, and the page left before the share starts: the loader closes
        tap(share.findViewById(R.id.weixin_circle));
        final android.app.Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        tap(share.findViewById(R.id.tvBottomMenuCancel));
        tap(info.getView().findViewById(R.id.img_btn_back));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Cancelling the menu and leaving the card before the delayed share runs must still close
        // the loader that was opened for it.
        assertTrue(!loader.isShowing());
    }

    @Test
    public void warrantyRefusesAnEmptyCodeShowsNoCardForAnUnknownOneAndNegotiatedTerms() throws Exception {
        final LaunchActivity activity = personal("zds001");
        WarrantyScannerDelegate scanner = warrantyScanner(activity);
        // A code of only spaces gets the same toast as an empty one, and the scanner stays on top.
        typeBarcode(scanner, "  ");
        assertEquals("请输入电子二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(top(activity) instanceof WarrantyScannerDelegate);

        typeBarcode(scanner, "NOPE");
        final WarrantyEerrorDelegate none = screen(activity, WarrantyEerrorDelegate.class);
        assertTrue(texts(none.getView()).contains("未查询到该设备的电子质保卡信息"));
        answersLanded();
        tap(none.getView().findViewById(R.id.img_btn_back));
        screen(activity, EcBottomDelegate.class);

        // a card under negotiated warranty shows its terms instead of the dates
        scanner = warrantyScanner(activity);
        typeBarcode(scanner, "WKS2003");
        final WarrantyInfoDelegate info = screen(activity, WarrantyInfoDelegate.class);
        assertEquals("黄车主 1390000****", text(info, R.id.tv_OwnerInfo));
        assertEquals("协商保修：主机保修一年，配件保修半年。", text(info, R.id.tv_warranty_date_1));
        // A negotiated-warranty card hides iv_warranty, and this card has no repair records.
        assertEquals(View.GONE, info.getView().findViewById(R.id.iv_warranty).getVisibility());
        assertEquals(0, ((ListView) info.getView().findViewById(R.id.lv_maintain)).getAdapter().getCount());
    }

    private static UnbindInfoDelegate unbind(LaunchActivity activity, String code) throws Exception {
        personalView(activity, R.id.ll_usetTypeUnbind).performClick();
        final UnbindScannerDelegate scanner = screen(activity, UnbindScannerDelegate.class);
        typeBarcode(scanner, code);
        return screen(activity, UnbindInfoDelegate.class);
    }

    @Test
    public void unbindShowsTheBoundUserAndUnbindsTheBarcode() throws Exception {
        final LaunchActivity activity = personal("qds001-3");
        assertEquals(View.VISIBLE, personalView(activity, R.id.ll_usetTypeUnbind).getVisibility());
        final UnbindInfoDelegate info = unbind(activity, "WKS2002");
        waitFor(() -> text(info, R.id.tv_name).length() > 0);
        assertEquals("林车主", text(info, R.id.tv_name));
        assertEquals("13900000002", text(info, R.id.tv_phone));
        assertEquals("WKS2002", text(info, R.id.tv_barcode));

        tap(info.getView().findViewById(R.id.btn_confirm));
        // The success dialog comes after the server answers, so the test polls its message before
        // it presses OK.
        waitFor(() -> "解绑成功".equals(dialogMessage()));
        tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        screen(activity, EcBottomDelegate.class);

        // the service now has no user on it
        final UnbindInfoDelegate again = unbind(activity, "WKS2002");
        waitFor(() -> text(again, R.id.tv_msg).length() > 0);
        assertEquals("该设备未绑定用户", text(again, R.id.tv_msg));
        // With no user bound, the name row is hidden and only the message shows.
        assertEquals(View.GONE, again.getView().findViewById(R.id.ll_uname).getVisibility());
    }

    @Test
    public void unbindRefusesAnEmptyCodeAndShowsTheServiceMessageForAnUnknownOne() throws Exception {
        final LaunchActivity activity = personal("qds001-3");
        personalView(activity, R.id.ll_usetTypeUnbind).performClick();
        final UnbindScannerDelegate scanner = screen(activity, UnbindScannerDelegate.class);
        typeBarcode(scanner, "");
        assertEquals("请输入电子二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(top(activity) instanceof UnbindScannerDelegate);

        typeBarcode(scanner, "NOPE");
        final UnbindInfoDelegate info = screen(activity, UnbindInfoDelegate.class);
        waitFor(() -> text(info, R.id.tv_msg).length() > 0);
        // For an unknown code, the unbind flow shows the service's message on its own info screen,
        // and confirm returns to the host.
        assertEquals("设备不存在", text(info, R.id.tv_msg));
        tap(info.getView().findViewById(R.id.btn_confirm));
        screen(activity, EcBottomDelegate.class);
    }
}
