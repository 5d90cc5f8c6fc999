/*
 * Tests the terminal order flows (sale, exchange sale and return), the terminal store list and
 * store card, and the service record page, each starting with sign-in and moving from screen to
 * screen by clicks. The click helpers follow the same pattern: click a view, let waitFor run the
 * looper work it posted, then call screen() for the screen now on top. Rows are reached by adapter
 * position: row() and tapRow() scroll first and wait for a view holder, because RecyclerView binds
 * only the rows in view. The chosen store lives in static fields of MyTerminalSalerListDelegate
 * that outlive a test, so a @Before method clears them before each test. Barcodes are added either
 * by typing them through type() or as a camera read through ZBarScannerView.scan.
 */
package com.dordera.app;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.MyTerminalSalerListDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleConfirmDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleDetailDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleScannerDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleChangeDetailDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleChangeSuccessDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleReturnDetailDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleReturnSuccessDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleSuccessDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleTerminalInfoDelegate;
import com.torlevik.wks_ec.main.personal.servicerecord.ServiceRecordListDelegate;
import com.torlevik.wks_ec.main.personal.servicerecord.ServiceRecordPageDelegate;
import com.torlevik.wks_ec.main.warranty.StoreAddressMapDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Terminal sale / exchange sale / return orders, my terminal stores, service records, each from the launcher as a
 * user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalJobsTest extends AppRun {

    /** Robolectric plays no sound: the scanner's beep (an asset WAV) is given a length so MediaPlayer accepts it. */
    @Before
    public void beepPlays() {
        // Every media source is reported as 300 ms long with no preparation delay, so preparing
        // the beep succeeds instead of failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    // ---- terminal orders

    @Test
    public void saleOrderPicksAStoreTakesTypedAndScannedCodesAndShowsTheStoredOrder() throws Exception {
        // This account's personal page shows the sale entry, which is asserted visible before it
        // is tapped.
        final LaunchActivity activity = signIn("qds001-3");
        final View sale = openPersonal(activity).getView().findViewById(R.id.ll_usetTypeSale);
        assertEquals(View.VISIBLE, sale.getVisibility());
        // A bare performClick is enough here, because screen() does the waiting for the next
        // screen.
        sale.performClick();
        SaleConfirmDelegate confirm = screen(activity, SaleConfirmDelegate.class);
        assertTrue(texts(confirm.getView()).contains("渠道销售单\n"));

        click(confirm.getView(), R.id.ll_zds_info);
        final MyTerminalSalerListDelegate stores = screen(activity, MyTerminalSalerListDelegate.class);
        final RecyclerView rv = stores.getView().findViewById(R.id.rv_installer_list);
        // The store list loads asynchronously and holds two stores before the search.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        ((EditText) stores.getView().findViewById(R.id.et_search_view)).setText("越秀");
        click(stores.getView(), R.id.tv_top_search);
        // Advancing the clock by 600 ms runs the search's 500 ms delayed post. Without it the list
        // would stay at two and the wait below would time out.
        idle(600);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The only match is the store whose name contains the search text, and its row shows name,
        // contact, code and phone.
        assertTrue(rowText(rv, 0).contains("越秀车品店\n吴门店\nzds002\n13800000008"));
        tapRow(rv, 0);
        confirm = screen(activity, SaleConfirmDelegate.class);
        // Picking a row returns to the confirm screen, which now shows the store as code-name plus
        // its contact, phone and address.
        assertTrue(texts(confirm.getView()).contains("zds002-越秀车品店\n吴门店\n13800000008\n广州市越秀区中山五路20号"));

        final SaleScannerDelegate scanner = openScanner(activity, confirm);
        type(scanner, "WKS1201");
        // scan returns true when the read was delivered to a scanner. A false return would mean no
        // scanner view was listening.
        assertTrue(ZBarScannerView.scan("WKS1202"));
        final TextView sum = scanner.getView().findViewById(R.id.tv_sum);
        // The counter includes both typed and scanned codes, so one of each gives 2.
        waitFor(() -> "2".equals(sum.getText().toString()));
        // tv_last shows the most recent code, here the scanned one.
        assertEquals("WKS1202", ((TextView) scanner.getView().findViewById(R.id.tv_last)).getText().toString());
        answersLanded();
        click(scanner.getView(), R.id.ic_back);
        confirm = screen(activity, SaleConfirmDelegate.class);
        // Codes are listed in the order they were added: the typed code, then the scanned code.
        assertEquals(list("WKS1201", "WKS1202"), codes(confirm));
        assertTrue(texts(confirm.getView()).contains("总共:2台"));

        click(confirm.getView(), R.id.tv_sale_order_confirm);
        assertEquals("提交成功后，这些电子二维码将归属于该终端门店，确定继续提交！", dialogText());
        // The positive button submits the order. The success screen shows that it was accepted.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final SaleSuccessDelegate success = screen(activity, SaleSuccessDelegate.class);
        assertTrue(texts(success.getView()).contains("单据已提交"));
        click(success.getView(), R.id.tv_godetail);
        final SaleDetailDelegate detail = screen(activity, SaleDetailDelegate.class);
        waitFor(() -> texts(detail.getView()).contains("WKS1202"));
        final String shown = texts(detail.getView());
        // (?s) lets .* cross newlines. XS\\d+ accepts any order number, and " +" allows any
        // padding between the columns of a code line.
        assertTrue(shown, shown.matches("(?s).*单号\nXS\\d+\n.*单据类型\n渠道销售单\n发货数量\n2\n制单人\n孙专员\n.*"
                + "门店名称\n越秀车品店\n门店编码\nzds002\n.*WKS-A1 +黑色 +WKS1201\n +WKS-A1 +黑色 +WKS1202\n.*"));
    }

    @Test
    public void storeAndCodeChecksRefuseEmptyDuplicateAndMalformedInput() throws Exception {
        final LaunchActivity activity = signIn("qds001-3");
        click(openPersonal(activity).getView(), R.id.ll_usetTypeSale);
        SaleConfirmDelegate confirm = screen(activity, SaleConfirmDelegate.class);
        // The toast record is reset so getTextOfLatestToast reflects only this click. If no toast
        // is shown it returns null and the assertion fails.
        ShadowToast.reset();
        click(confirm.getView(), R.id.tv_sale_order_confirm);
        assertEquals("请选择终端门店", ShadowToast.getTextOfLatestToast());

        click(confirm.getView(), R.id.ll_zds_info);
        final MyTerminalSalerListDelegate stores = screen(activity, MyTerminalSalerListDelegate.class);
        final RecyclerView rv = stores.getView().findViewById(R.id.rv_installer_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        ShadowToast.reset();
        // An empty search text is refused with a toast, and the list keeps both stores.
        click(stores.getView(), R.id.tv_top_search);
        assertEquals("搜索字段为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rv.getAdapter().getItemCount());
        tapRow(rv, 0);
        confirm = screen(activity, SaleConfirmDelegate.class);
        assertTrue(texts(confirm.getView()).contains("zds001-天河车品店"));
        ShadowToast.reset();
        click(confirm.getView(), R.id.tv_sale_order_confirm);
        // With a store chosen but no codes added, the next refusal asks for codes.
        assertEquals("请添加条码", ShadowToast.getTextOfLatestToast());

        final SaleScannerDelegate scanner = openScanner(activity, confirm);
        ShadowToast.reset();
        // A single space counts as no code and is refused.
        type(scanner, " ");
        assertEquals("请输入电子二维码", ShadowToast.getTextOfLatestToast());
        // After a refusal the entry field is closed with ic_close, and type() opens it again each
        // time.
        click(scanner.getView(), R.id.ic_close);
        type(scanner, "WKS1201");
        // This code is malformed but is still accepted by the scanner. Only the confirm screen's
        // copy action rejects it later.
        type(scanner, "WKS1A01");
        ShadowToast.reset();
        type(scanner, "WKS1201");
        // Typing a code already taken is refused, and the code is named in the message.
        assertEquals("WKS1201条码已经扫描过了", ShadowToast.getTextOfLatestToast());
        click(scanner.getView(), R.id.ic_close);
        ShadowToast.reset();
        assertTrue(ZBarScannerView.scan("WKS1201"));
        // The scanned duplicate's toast is posted asynchronously, so it is polled for instead of
        // read at once.
        waitFor(() -> "WKS1201条码已经扫描过了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ZBarScannerView.scan("AB"));
        final TextView sum = scanner.getView().findViewById(R.id.tv_sum);
        // The counter reaches 3: the first typed code, the malformed one and the short scanned
        // one.
        waitFor(() -> "3".equals(sum.getText().toString()));
        answersLanded();
        click(scanner.getView(), R.id.ic_back);
        confirm = screen(activity, SaleConfirmDelegate.class);
        final RecyclerView rows = confirm.getView().findViewById(R.id.rv_sale_barCodes);
        assertEquals(list("WKS1201", "WKS1A01", "AB"), codes(confirm));

        // The copy action on a row appends the next code, for example WKS1201 giving WKS1202, and
        // the total becomes 4.
        rowButton(rows, 0, R.id.tv_edit);
        assertEquals(list("WKS1201", "WKS1A01", "AB", "WKS1202"), codes(confirm));
        assertTrue(texts(confirm.getView()).contains("总共:4台"));
        ShadowToast.reset();
        // Copying the same row again would produce WKS1202, which is already listed, so it is
        // refused.
        rowButton(rows, 0, R.id.tv_edit);
        assertEquals("条码已存过，不能重复复制", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A two-character code cannot be copied and is reported as not valid.
        rowButton(rows, 2, R.id.tv_edit);
        assertEquals("该条码不合法，请删除", ShadowToast.getTextOfLatestToast());
        // a code whose last three characters are not all digits is not counted on
        rowButton(rows, 1, R.id.tv_edit);
        // This message differs from the one above only in its punctuation, and the assertion must
        // match the shown text exactly.
        assertEquals("该条码不合法,，请删除", ShadowToast.getTextOfLatestToast());
        // Deleting the short code leaves three codes and a total of 3.
        rowButton(rows, 2, R.id.tv_del);
        assertEquals(list("WKS1201", "WKS1A01", "WKS1202"), codes(confirm));
        assertTrue(texts(confirm.getView()).contains("总共:3台"));
    }

    @Test
    public void exchangeSaleListsABadCodeThenSubmitsAnOverdueOneAfterTheWarning() throws Exception {
        final LaunchActivity activity = signIn("qds001-3");
        click(openPersonal(activity).getView(), R.id.ll_usetTypeChange);
        SaleConfirmDelegate confirm = screen(activity, SaleConfirmDelegate.class);
        assertTrue(texts(confirm.getView()).contains("渠道换货单\n"));
        // The first store in the list is chosen for the exchange.
        confirm = pickStore(activity, confirm, 0);
        final SaleScannerDelegate scanner = openScanner(activity, confirm);
        type(scanner, "WKS1202");
        // This code is one the server does not recognise, which makes the first submit fail.
        type(scanner, "WKS9999");
        answersLanded();
        click(scanner.getView(), R.id.ic_back);
        confirm = screen(activity, SaleConfirmDelegate.class);

        click(confirm.getView(), R.id.tv_sale_order_confirm);
        assertEquals("提交失败，请参照错误详情修改电子二维码后重新提交！", dialogText());
        // The positive button only closes the failure dialog. The order stays on the confirm
        // screen with an error line for each failing code.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        final String errors = texts(confirm.getView().findViewById(R.id.ll_errordetail));
        assertTrue(errors, errors.matches("(?s).*WKS9999 +条码不存在\n.*"));
        assertTrue(top(activity) instanceof SaleConfirmDelegate);

        final RecyclerView rows = confirm.getView().findViewById(R.id.rv_sale_barCodes);
        // The unknown code is deleted first, then row 0 is copied, which adds WKS1203.
        rowButton(rows, 1, R.id.tv_del);
        rowButton(rows, 0, R.id.tv_edit);
        assertEquals(list("WKS1202", "WKS1203"), codes(confirm));
        click(confirm.getView(), R.id.tv_sale_order_confirm);
        // The second submit warns about overdue codes and lists them while the dialog is open. The
        // positive button submits anyway.
        assertEquals("以下条码周转期逾期，请谨慎点击确定发货，提交成功后，这些电子二维码将归属于该终端门店！", dialogText());
        final String overdue = texts(confirm.getView().findViewById(R.id.ll_errordetail));
        assertTrue(overdue, overdue.matches("(?s).*WKS1203 +库存周转逾期\n.*"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final SaleChangeSuccessDelegate success = screen(activity, SaleChangeSuccessDelegate.class);
        click(success.getView(), R.id.tv_godetail);
        final SaleChangeDetailDelegate detail = screen(activity, SaleChangeDetailDelegate.class);
        waitFor(() -> texts(detail.getView()).contains("WKS1203"));
        final String shown = texts(detail.getView());
        // The stored exchange order shows an HH number, the exchange type, the store code and both
        // codes.
        assertTrue(shown, shown.matches("(?s).*HH\\d+\n.*渠道换货单\n.*zds001\n.*WKS1202\n.*WKS1203\n.*"));
    }

    @Test
    public void returnOrderTakesCodesBackFromTheStoreAndAppearsInServiceRecords() throws Exception {
        final LaunchActivity activity = signIn("qds001-3");
        click(openPersonal(activity).getView(), R.id.ll_usetTypeReturn);
        SaleConfirmDelegate confirm = screen(activity, SaleConfirmDelegate.class);
        assertTrue(texts(confirm.getView()).contains("终端退货单\n"));
        // The return uses the second store, whose code the detail screen shows at the end.
        confirm = pickStore(activity, confirm, 1);
        final SaleScannerDelegate scanner = openScanner(activity, confirm);
        type(scanner, "WKS1101");
        answersLanded();
        click(scanner.getView(), R.id.ic_back);
        confirm = screen(activity, SaleConfirmDelegate.class);
        click(confirm.getView(), R.id.tv_sale_order_confirm);
        assertEquals("提交成功后，这些电子二维码将归属于该终端门店，确定继续提交！", dialogText());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final SaleReturnSuccessDelegate success = screen(activity, SaleReturnSuccessDelegate.class);
        // tv_finish on the return success screen goes back to the bottom-tab screen rather than to
        // a detail screen.
        click(success.getView(), R.id.tv_finish);
        final EcBottomDelegate bottom = screen(activity, EcBottomDelegate.class);

        click(bottom.getView(), R.id.ll_index_service_record);
        final ServiceRecordPageDelegate page = screen(activity, ServiceRecordPageDelegate.class);
        // The return tab is chosen by its text, since the tab has no id used here.
        clickText(page.getView(), "终端退货");
        final RecyclerView list = records(page, 2);
        // The new return is listed first, ahead of the return already stored for this account.
        assertTrue(rowText(list, 0).matches("(?s).*终端退货单\n越秀车品店\nTH\\d+\n1台\n.*"));
        assertTrue(rowText(list, 1).contains("TH20261108001"));
        // A plain performClick on the row is used here to open the detail screen.
        row(list, 0).performClick();
        final SaleReturnDetailDelegate detail = screen(activity, SaleReturnDetailDelegate.class);
        waitFor(() -> texts(detail.getView()).contains("WKS1101"));
        final String shown = texts(detail.getView());
        assertTrue(shown, shown.matches("(?s).*终端退货单\n.*zds002\n.*WKS-A1 +黑色 +WKS1101\n.*"));
    }

    // ---- my terminal stores

    @Test
    public void myTerminalStoresOpenAStoreCardWithItsFullName() throws Exception {
        final LaunchActivity activity = signIn("qds001-2");
        final View entry = openPersonal(activity).getView().findViewById(R.id.iv_my_zd);
        // The manager account shows the my-terminal entry, which is asserted visible because
        // performClick ignores visibility.
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        final MyTerminalSalerListDelegate stores = screen(activity, MyTerminalSalerListDelegate.class);
        final RecyclerView rv = stores.getView().findViewById(R.id.rv_installer_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertTrue(rowText(rv, 0).contains("天河车品店\n李门店\nzds001\n13800000002"));
        assertTrue(rowText(rv, 1).contains("越秀车品店\n吴门店\nzds002\n13800000008"));
        tapRow(rv, 0);
        final SaleTerminalInfoDelegate card = screen(activity, SaleTerminalInfoDelegate.class);
        final String shown = texts(card.getView());
        assertTrue(shown, shown.contains("终端门店信息\nzds001\n"));
        // The card shows the store's full name, its addresses and accumulated sales, followed by
        // the contact person's block.
        assertTrue(shown, shown.contains("门店名称\n广州市天河区天河车品店\n联系人\n联系电话\n"
                + "注册地址\n广州市天河区体育西路8号\n经营地址\n广州市天河区体育西路8号\n累计销售\n5\n"));
        assertTrue(shown, shown.contains("姓名\n李门店\n昵称\n天河车品店\n联系电话\n13800000002\n"));
        click(card.getView(), R.id.operatingAddress);
        final Fragment map = screen(activity, StoreAddressMapDelegate.class);
        // The card's address opens the store map screen, and its title text confirms it.
        assertTrue(texts(map.getView()).contains("门店位置"));
    }

    // ---- service records

    @Test
    public void serviceRecordsPageThroughAllTypesAndOpenEachDetail() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        click(openPersonal(activity).getView(), R.id.ll_index_service_record);
        final ServiceRecordPageDelegate page = screen(activity, ServiceRecordPageDelegate.class);
        // The first page shows six records. Scrolling to the end makes the list load the remaining
        // two.
        final RecyclerView list = records(page, 6);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        final List<String> rows = new ArrayList<>();
        // Each row is read through row(), which scrolls it into view first, so rows that were not
        // laid out are read too.
        for (int i = 0; i < 8; i++) {
            rows.add(rowText(list, i));
        }
        // Records of every type are listed newest first in one list.
        assertEquals(list(
                "2026-11-05 09:30:00\n渠道换货单\n天河车品店\nHH20261105001\n1台\n",
                "2026-11-01 09:30:00\n渠道销售单\n天河车品店\nXS20261101001\n2台\n",
                "2026-07-01 16:00:00\n协商退货WKS-A1\nWKS0801\n",
                "2026-05-01 09:30:00\n安装录入WKS-A1\nWKS2003\n",
                "2026-04-01 15:00:00\n安装录入WKS-A1\nWKS2002\n",
                "2026-03-01 10:20:00\n安装录入WKS-A1\nWKS2001\n",
                "2024-02-01 10:00:00\n联保换货WKS-A1\nWKS2101\n",
                "2023-01-10 11:00:00\n安装录入WKS-A1\nWKS2101\n"), rows);
        // row text, detail screen, what the detail must show (from the server's record)
        final String[][] expected = {
                {"HH20261105001", "SaleChangeDetailDelegate", "单号\nHH20261105001\n", "渠道换货单\n", "WKS-A1 +白色 +WKS1003\n"},
                {"XS20261101001", "SaleDetailDelegate", "单号\nXS20261101001\n", "渠道销售单\n", "WKS-A1 +黑色 +WKS1002\n"},
                {"WKS0801", "ReturnRecordDetailDelegate", "单号\nTH20260701001\n", "退货原因\n客户退车\n",
                        "发动机号\nCUF0000\\*+\n车架号\nLSVAA41\\*+\n"},
                {"WKS2003", "InstallRecordDetailDelegate", "AZ20260501001\n", "WKS2003\n", "发动机号\nL15B000003\n车架号\nLHGCV1\\*+\n"},
                {"联保换货", "ChangeRecordDetailDelegate", "HH20240201001\n", "WKS0901\n", "WKS2101\n",
                        "发动机号\nCSS0000\\*+\n车架号\nLFV2A21\\*+\n"},
        };
        // Each entry holds the row text used to find the row, the detail screen's class name, and
        // patterns to match. e[2] is also used as a plain substring for the wait, so it must not
        // contain regex escapes.
        for (String[] e : expected) {
            // position() finds the row by its text. The exchange record is looked up by type text,
            // since its code WKS2101 appears in two rows.
            row(list, position(list, e[0])).performClick();
            // The detail classes are compared by simple name, so they need not be imported.
            waitFor(() -> top(activity).getClass().getSimpleName().equals(e[1]));
            final Fragment detail = top(activity);
            waitFor(() -> texts(detail.getView()).contains(e[2]));
            final String shown = texts(detail.getView());
            // The patterns from e[2] on are used as regular expressions. \\*+ accepts the
            // asterisks that stand in for masked characters.
            for (int i = 2; i < e.length; i++) {
                assertTrue(e[1] + " " + e[i] + "\n" + shown, shown.matches("(?s).*" + e[i] + ".*"));
            }
            answersLanded();
            click(detail.getView(), R.id.icon_back);
            // After going back, screen() waits for the record page to be on top before the next
            // row is clicked.
            screen(activity, ServiceRecordPageDelegate.class);
        }
    }

    @Test
    public void serviceRecordTabsAndTimeFilterNarrowTheList() throws Exception {
        final LaunchActivity activity = signIn("zds001");
        click(openPersonal(activity).getView(), R.id.ll_index_service_record);
        final ServiceRecordPageDelegate page = screen(activity, ServiceRecordPageDelegate.class);
        // The default tab shows six records before any tab is chosen.
        records(page, 6);
        clickText(page.getView(), "安装录入");
        // The install tab narrows the list to four install records.
        RecyclerView list = records(page, 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(rowText(list, i).contains("安装录入WKS-A1"));
        }
        click(page.getView(), R.id.tv_service_time);
        final android.support.v7.app.AlertDialog times = dialog();
        // performItemClick with position 1 picks the second entry of the time dialog. A null view
        // is accepted by the call.
        times.getListView().performItemClick(null, 1, 1);
        waitFor(() -> true);
        assertEquals("今年", ((TextView) page.getView().findViewById(R.id.tv_service_time)).getText().toString());
        // "今年" keeps the records of the year the device clock gives (the seed's installs: 2026 x3, 2023)
        list = records(page, thisYear("2026", "2026", "2026", "2023"));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row starts with its time, so every row must begin with the clock's current
            // year.
            assertTrue(rowText(list, i).startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        }
        clickText(page.getView(), "联保换货");
        // thisYear("2024") is 1 only when the clock reads that year. Otherwise the tab must be
        // empty.
        records(page, thisYear("2024"));
        clickText(page.getView(), "渠道销售");
        list = records(page, thisYear("2026"));
        // The sale record is checked only when the clock year matches it, because otherwise the
        // list is empty.
        if (list.getAdapter().getItemCount() > 0) {
            assertTrue(rowText(list, 0).contains("XS20261101001"));
        }
    }

    // ---- helpers

    /** A fresh process holds no chosen store: the sandbox is reused between tests, its statics are not. */
    @Before
    public void noStoreChosen() {
        // These statics keep the store picked on the store list. Cleared, every test starts with
        // no store, which the empty-store refusal test relies on.
        MyTerminalSalerListDelegate.custCode = "";
        MyTerminalSalerListDelegate.custName = "";
        MyTerminalSalerListDelegate.tv_contact_nameS = "";
        MyTerminalSalerListDelegate.tv_contact_phoneS = "";
        MyTerminalSalerListDelegate.tv_contact_addrS = "";
    }

    /**
     * Opens the store list from the confirm screen, waits for both stores and taps the given row.
     * It returns the confirm screen, which now shows that store.
     */
    private static SaleConfirmDelegate pickStore(LaunchActivity activity, SaleConfirmDelegate confirm, int row) throws Exception {
        click(confirm.getView(), R.id.ll_zds_info);
        final MyTerminalSalerListDelegate stores = screen(activity, MyTerminalSalerListDelegate.class);
        final RecyclerView rv = stores.getView().findViewById(R.id.rv_installer_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        tapRow(rv, row);
        return screen(activity, SaleConfirmDelegate.class);
    }

    /** The camera permission granted, the add-code link opens the scanner. */
    private static SaleScannerDelegate openScanner(LaunchActivity activity, SaleConfirmDelegate confirm) throws Exception {
        // The permission is granted on the activity before the scanner opens, so the scanner can
        // start without a permission prompt.
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        final View add = confirm.getView().findViewById(R.id.tv_add_barcode);
        // Clicks whichever add-code control is visible: tv_add_barcode when shown, otherwise
        // ll_add_barcode.
        click(confirm.getView(), add.getVisibility() == View.VISIBLE ? R.id.tv_add_barcode : R.id.ll_add_barcode);
        return screen(activity, SaleScannerDelegate.class);
    }

    /** Manual entry on the scanner: open the field, type, next. */
    private static void type(SaleScannerDelegate scanner, String code) throws Exception {
        // The manual field has to be opened first, because the text is set on a field that this
        // tap reveals.
        click(scanner.getView(), R.id.tv_input_barcode);
        ((EditText) scanner.getView().findViewById(R.id.edt_input_barcode)).setText(code);
        click(scanner.getView(), R.id.btn_next_step);
    }

    /** The codes the confirm screen lists, as the user reads them row by row. */
    private static List<String> codes(SaleConfirmDelegate confirm) throws Exception {
        final RecyclerView rv = confirm.getView().findViewById(R.id.rv_sale_barCodes);
        final List<String> codes = new ArrayList<>();
        // A hidden list counts as no codes, so stale rows from an earlier state are never read.
        if (rv.getVisibility() != View.VISIBLE) {
            return codes;
        }
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // row() scrolls to each position, so codes below the visible area are read as well.
            codes.add(row(rv, i).<TextView>findViewById(R.id.tv_barcord).getText().toString());
        }
        return codes;
    }

    private static void rowButton(RecyclerView rv, int position, int id) throws Exception {
        // Clicks a view inside the row at that position, then runs the posted looper work.
        row(rv, position).findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static View row(RecyclerView rv, final int position) throws Exception {
        // Scrolling first is needed because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position) throws Exception {
        return texts(row(rv, position));
    }

    /**
     * Rows are searched in adapter order, and the first row whose text contains the given text is
     * returned. No match throws an AssertionError naming the text.
     */
    private static int position(RecyclerView rv, String text) throws Exception {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rowText(rv, i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The record list the service record page shows now, once it holds n rows. */
    private static RecyclerView records(final ServiceRecordPageDelegate page, final int n) throws Exception {
        // The shown tab is looked up again on every poll, since switching tabs changes which child
        // fragment is visible.
        waitFor(() -> {
            final ServiceRecordListDelegate tab = shownRecords(page);
            if (tab == null) {
                return false;
            }
            final RecyclerView rv = tab.getView().findViewById(R.id.rv_salerecord_list);
            final SwipeRefreshLayout refresh = tab.getView().findViewById(R.id.swipe_refresh_layout);
            // The wait also requires the refresh to have ended, so a count seen in the middle of a
            // reload does not end it early.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && !refresh.isRefreshing();
        });
        return shownRecords(page).getView().findViewById(R.id.rv_salerecord_list);
    }

    private static ServiceRecordListDelegate shownRecords(ServiceRecordPageDelegate page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // Returns the first child fragment that is a record list and is added, not hidden and
            // has a view. Hidden tabs keep their views, which is why isHidden is checked.
            if (f instanceof ServiceRecordListDelegate && f.isAdded() && !f.isHidden() && f.getView() != null) {
                return (ServiceRecordListDelegate) f;
            }
        }
        return null;
    }

    private static void scrollToEnd(RecyclerView rv) throws Exception {
        // Scrolling to the last row is what makes the page load its next records in the paging
        // test. An empty adapter would give position -1.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        // The extra 100 ms runs any short delayed post that follows the scroll.
        idle(100);
    }

    private static android.support.v7.app.AlertDialog dialog() throws Exception {
        // The latest dialog must be showing as well, so a dialog dismissed earlier is never
        // returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogText() throws Exception {
        final android.support.v7.app.AlertDialog d = dialog();
        // android.R.id.message is the message view of an AlertDialog. Its text is what the tests
        // compare.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static void clickText(View root, String text) throws Exception {
        // The view is found by its shown text, and a missing text fails with a message naming that
        // text.
        final View v = find(root, text);
        assertTrue("no " + text, v != null);
        v.performClick();
        waitFor(() -> true);
    }

    private static int thisYear(String... years) {
        int n = 0;
        for (String y : years) {
            // Counts how many of the given years equal the clock's year. For example, with
            // ("2026", "2026", "2026", "2023") the result is 3 in 2026, 1 in 2023 and 0 in any
            // other year.
            n += y.equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))) ? 1 : 0;
        }
        return n;
    }

    private static List<String> list(String... items) {
        // A mutable ArrayList is returned, and assertEquals compares it element by element with
        // the codes list.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static LaunchActivity signIn(String user) throws Exception {
        final LaunchActivity activity = signedIn(user);
        return activity;
    }

    /** A tap on the view, then the main looper runs what it posted (ButterKnife takes one tap per frame). */
    private static void click(View root, int id) throws Exception {
        final View v = root.findViewById(id);
        // A missing id fails with a message naming the id instead of a NullPointerException.
        assertTrue("no view " + id, v != null);
        v.performClick();
        waitFor(() -> true);
    }

    /** Lets the main looper's clock run on by ms (delayed posts such as a search's 500 ms wait). */
    private static void idle(long ms) throws Exception {
        // idleFor moves the main looper's clock forward by ms and runs every task that becomes due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        waitFor(() -> true);
    }

    private static void tapRow(RecyclerView rv, final int position) throws Exception {
        // Unlike row(), this sends a touch down and up through the RecyclerView's own touch
        // dispatch, which a bare performClick on the row would skip.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        final View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // The touch lands at the row's centre, for example x = 540 for a row spanning 0 to 1080.
        final float x = (row.getLeft() + row.getRight()) / 2f;
        final float y = (row.getTop() + row.getBottom()) / 2f;
        final long t = SystemClock.uptimeMillis();
        final MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event comes 50 ms after the down event at the same point, which makes the pair a
        // tap rather than a long press or a drag.
        final MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
        // The events are recycled once they have been dispatched.
        down.recycle();
        up.recycle();
        waitFor(() -> true);
    }
}
