/*
 * Tests the personal tab's member lists, profile screen and team store assignment under
 * Robolectric, each signing in as a different account. Every helper follows one pattern: act on a
 * view, let the main looper run what that action posted, then poll for the screen, list size,
 * dialog or toast it leads to. List rows are found by their text rather than by position, so the
 * order in which rows are listed does not matter to the assertions. Toast counts are taken before
 * an action so that a new toast can be told from an older one with the same text.
 */
package com.dordera.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.personal.distributionShop.EditMyTerminalListDelegate;
import com.torlevik.wks_ec.main.personal.distributionShop.MyTeamListDelegate;
import com.torlevik.wks_ec.main.personal.distributionShop.SelectMyTerminalListDelegate;
import com.torlevik.wks_ec.main.personal.settings.MyInstallerListDelegate;
import com.torlevik.wks_ec.main.personal.settings.PersonInfoDelegate;
import com.torlevik.wks_ec.main.personal.settings.SettingsDelegate;
import com.torlevik.wks_ec.main.warranty.StoreAddressMapDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the avatar tests read to check
 * colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamJobsTest extends AppRun {

    /** Signs in from the launcher and opens the bottom tab "我的"; the camera was allowed on this device. */
    private static LaunchActivity personal(String user) throws Exception {
        // The camera permission is granted before sign-in so that the avatar flow can open its
        // photo chooser without stopping on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final LaunchActivity activity = signedIn(user);
        openPersonal(activity);
        return activity;
    }

    private static View personalView(LaunchActivity activity, int id) throws Exception {
        return personalPage(activity).getView().findViewById(id);
    }

    /** A click, then the looper idled (ButterKnife lets one click through per frame). */
    private static void tap(View v) throws Exception {
        // performClick returns false when no click listener ran, so tapping a view that ignores
        // clicks fails here rather than as a later timeout.
        assertTrue(v.performClick());
        // Even with an always-true condition, waitFor is what runs the looper work the click
        // posted, so handlers have finished when tap returns.
        waitFor(() -> true);
    }

    /** Taps and waits for the next toast; returns its text. */
    private static String tapForToast(View v) throws Exception {
        // The count is read before the tap so that a toast repeating an earlier toast's text still
        // counts as new; comparing texts alone could pass on a stale toast.
        final int before = ShadowToast.shownToastCount();
        tap(v);
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, or with a
        // NullPointerException if root does not contain it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's rows, once it shows the given number of them. */
    private static RecyclerView rows(Fragment list, int count) throws Exception {
        // Every list screen used here (installers, team, store selection and store editing) uses
        // the rv_installer_list id, so one helper serves all of them.
        final RecyclerView rv = list.getView().findViewById(R.id.rv_installer_list);
        // All three conditions must hold. The adapter count alone could match before rows are laid
        // out, which row() needs. For example, after an add the adapter still reports 2 until the
        // reload, so rows(list, 3) keeps polling.
        waitFor(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == count
                && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** The row showing the given text, or null. */
    private static View row(RecyclerView rv, String text) {
        // Only children that are currently laid out are searched, so a row that is not laid out
        // returns null, exactly like a missing row.
        for (int i = 0; i < rv.getChildCount(); i++) {
            // This is a substring match on the joined texts, so the first row whose text contains
            // the given text wins.
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The member form on top: fills name and phone and confirms. */
    private static Dialog form(String name, String phone) {
        // Takes whichever dialog was shown last, so it must be called right after the action that
        // opens the form. In the edit flow the test reads that dialog itself first and then calls
        // form to fill it.
        final Dialog d = ShadowDialog.getLatestDialog();
        // Filling a dialog that has already closed would go unnoticed, so the dialog must still be
        // showing.
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edt_customer_name)).setText(name);
        ((EditText) d.findViewById(R.id.edt_customer_phone)).setText(phone);
        return d;
    }

    private static AlertDialog confirmDialog(String title) {
        // The cast fails if the latest dialog is not a support AlertDialog, for example when a
        // member form is still the newest dialog.
        final AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The title is looked up among all texts of the dialog's window, so the wrong confirmation
        // is never clicked.
        assertTrue(texts(d.getWindow().getDecorView()).contains(title));
        return d;
    }

    // ---- my installers ----

    private static MyInstallerListDelegate installers(LaunchActivity activity) throws Exception {
        final View icon = personalView(activity, R.id.iv_my_installer);
        // performClick ignores visibility, so the entry's visibility for this account is asserted
        // separately before tapping it.
        assertEquals(View.VISIBLE, icon.getVisibility());
        tap(icon);
        return screen(activity, MyInstallerListDelegate.class);
    }

    @Test
    public void installersAreListedAddedEditedAndDeleted() throws Exception {
        // Each member row shows name, account, phone, edit and delete, one text per line, as the
        // joined texts below expect.
        final LaunchActivity activity = personal("zds001");
        final MyInstallerListDelegate list = installers(activity);
        // This account starts with two installers. The other tests rely on the same starting pair.
        RecyclerView rv = rows(list, 2);
        assertEquals("王安装\nzds001-1\n13800000003\n修改\n删除\n", texts(row(rv, "王安装")));
        assertNotNull(row(rv, "陈安装"));

        // add
        tap(list.getView().findViewById(R.id.tv_add));
        Dialog d = form("刘安装", "13900001111");
        assertEquals("新增成员", text(d.getWindow().getDecorView(), R.id.tv_title_text));
        // The server's success toast is what tapForToast returns, so a refused add fails here with
        // the refusal text shown.
        assertEquals("新增用户成功!", tapForToast(d.findViewById(R.id.btn_confirm)));
        // The new member gets the next account suffix (-3), as the row assertion below expects.
        rv = rows(list, 3);
        // The dialog is checked only after the list has reached three rows, so closing it is part
        // of the successful add.
        assertFalse(d.isShowing());
        assertEquals("刘安装\nzds001-3\n13900001111\n修改\n删除\n", texts(row(rv, "刘安装")));

        // edit: the form comes filled with the member's name and phone
        tap(row(rv, "刘安装").findViewById(R.id.tv_edit));
        // The edit form is a new dialog, so d is read again. form() below fills this same latest
        // dialog with the new values.
        d = ShadowDialog.getLatestDialog();
        assertEquals("修改成员信息", text(d.getWindow().getDecorView(), R.id.tv_title_text));
        assertEquals("刘安装", ((EditText) d.findViewById(R.id.edt_customer_name)).getText().toString());
        assertEquals("13900001111", ((EditText) d.findViewById(R.id.edt_customer_phone)).getText().toString());
        form("刘师傅", "13900002222");
        assertEquals("更新用户信息成功!", tapForToast(d.findViewById(R.id.btn_confirm)));
        // The row count stays at 3 after an edit, so rows() alone could pass on the old list.
        // Waiting for the new name first makes sure the reloaded rows are the ones read.
        waitFor(() -> row(list.getView().findViewById(R.id.rv_installer_list), "刘师傅") != null);
        rv = rows(list, 3);
        assertEquals("刘师傅\nzds001-3\n13900002222\n修改\n删除\n", texts(row(rv, "刘师傅")));

        // delete, confirmed
        tap(row(rv, "陈安装").findViewById(R.id.tv_del));
        // The positive button confirms the delete. The list must then drop to two rows with only
        // the chosen member gone.
        tap(confirmDialog("确定删除成员？").getButton(DialogInterface.BUTTON_POSITIVE));
        rv = rows(list, 2);
        assertNull(row(rv, "陈安装"));
        assertNotNull(row(rv, "王安装"));
        assertNotNull(row(rv, "刘师傅"));
    }

    @Test
    public void installerFormRefusesBadOrUsedPhonesFromTheSettingsEntry() throws Exception {
        final LaunchActivity activity = personal("zds001");
        // Here the installer list is reached through the settings screen instead of the personal
        // page icon, covering the second way in.
        tap(personalView(activity, R.id.iv_setting));
        final SettingsDelegate settings = screen(activity, SettingsDelegate.class);
        tap(settings.getView().findViewById(R.id.rl_my_installerList));
        final MyInstallerListDelegate list = screen(activity, MyInstallerListDelegate.class);
        rows(list, 2);

        tap(list.getView().findViewById(R.id.tv_add));
        // A seven-digit phone is refused with a format toast, and the form stays open for
        // correction.
        final Dialog d = form("刘安装", "1390000");
        assertEquals("手机号码格式不正确", tapForToast(d.findViewById(R.id.btn_confirm)));
        assertTrue(d.isShowing());
        // a phone held by another store's account: refused by the check, the form stays
        form("刘安装", "13800000001");
        // The refusal for a phone used by another account keeps the dialog open. assertTrue below
        // is what tells this path from the next one.
        assertEquals("该手机号已被使用", tapForToast(d.findViewById(R.id.btn_confirm)));
        assertTrue(d.isShowing());
        // a phone one of the store's own members holds: refused when adding, the form closes
        form("刘安装", "13800000011");
        // This is the same message as above, but this time the dialog closes. The two refusal
        // paths differ only in that.
        assertEquals("该手机号已被使用", tapForToast(d.findViewById(R.id.btn_confirm)));
        assertFalse(d.isShowing());
        // The refused add created no member, so the list still holds its two rows.
        RecyclerView rv = rows(list, 2);

        // editing the name alone keeps the member's own phone, which the check lets through
        tap(row(rv, "陈安装").findViewById(R.id.tv_edit));
        // The phone given is the member's current one, so the edit must succeed even though the
        // same phone was refused for a new member.
        final Dialog e = form("陈师傅", "13800000011");
        assertEquals("更新用户信息成功!", tapForToast(e.findViewById(R.id.btn_confirm)));
        // The row count does not change on an edit, so the wait is on the new name appearing.
        waitFor(() -> row(list.getView().findViewById(R.id.rv_installer_list), "陈师傅") != null);

        // a delete cancelled leaves the member
        rv = rows(list, 2);
        tap(row(rv, "王安装").findViewById(R.id.tv_del));
        // The negative button cancels the delete, so the member must still be listed afterwards.
        tap(confirmDialog("确定删除成员？").getButton(DialogInterface.BUTTON_NEGATIVE));
        rv = rows(list, 2);
        assertNotNull(row(rv, "王安装"));
    }

    // ---- personal info and avatar ----

    private static PersonInfoDelegate personInfo(LaunchActivity activity) throws Exception {
        tap(personalView(activity, R.id.img_user_avatar));
        // Tapping the avatar on the personal page opens the profile screen. The tests below reach
        // the profile this way.
        return screen(activity, PersonInfoDelegate.class);
    }

    private static void waitText(View root, int id, String expected) throws Exception {
        // The profile fields are filled only after its data loads, so one field is polled. The
        // fields after it are then read directly.
        waitFor(() -> expected.equals(text(root, id)));
    }

    /** The map screen opened: one marker at the given place. */
    private static void assertMap(LaunchActivity activity, String title, double lat, double lng) throws Exception {
        // screen() waits for the map screen to be on top before its MapView is read.
        final StoreAddressMapDelegate map = screen(activity, StoreAddressMapDelegate.class);
        final AMap aMap = ((MapView) map.getView().findViewById(R.id.mv_store)).getMap();
        // Exactly one marker is required, so a marker left over from an earlier open, or a second
        // point, would fail the test.
        final List<Marker> markers = aMap.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(title, markers.get(0).getTitle());
        // A tolerance of 1e-6 degrees is roughly 0.11 m of latitude, so the marker must sit at the
        // given place, not just nearby.
        assertEquals(lat, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(lng, markers.get(0).getPosition().longitude, 1e-6);
        answersLanded();
        // Going back returns to the profile screen. Callers call screen() again to wait for it to
        // be on top.
        tap(map.getView().findViewById(R.id.img_btn_back));
    }

    /** A picture file of one colour, as a camera would leave it. */
    private static Uri picture(int rgb, boolean empty) throws Exception {
        // System.nanoTime in the name gives each picture its own file, so a second picture in one
        // test never overwrites the first.
        final File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot_" + System.nanoTime() + ".jpg");
        if (empty) {
            // createNewFile makes a zero-byte file and returns false if the file already exists,
            // which the assertion turns into a failure.
            assertTrue(f.createNewFile());
        } else {
            // Every pixel of the 64×64 image gets the same colour. JPEG may shift it slightly,
            // which is why red() uses thresholds rather than an exact value.
            final BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ImageIO.write(img, "jpg", f);
        }
        // A file Uri is handed back, as a camera app writing to a file would hand it.
        return Uri.fromFile(f);
    }

    /** Taps the avatar row, and the camera/picker the framework opens hands back the picture. */
    private static void takePhoto(LaunchActivity activity, PersonInfoDelegate info, Uri photo) throws Exception {
        tap(info.getView().findViewById(R.id.ll_herdimg));
        // getNextStartedActivityForResult returns the next recorded start-for-result and removes
        // it. If nothing was started it returns null and the next line fails.
        final ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The avatar row is expected to start a chooser rather than one camera or gallery intent
        // directly.
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // receiveResult delivers RESULT_OK with the picture Uri to the activity, as if the user
        // had picked it. No real camera or picker runs.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** The colour in the middle of the picture an image view shows, or 0 while it shows none loaded. */
    private static int shown(ImageView v) {
        final Drawable d = v.getDrawable();
        // A placeholder, a non-bitmap drawable or no drawable at all gives 0. That is black, so
        // red() rejects it.
        if (!(d instanceof BitmapDrawable)) {
            return 0;
        }
        final Bitmap b = ((BitmapDrawable) d).getBitmap();
        // For a 64×64 bitmap this reads the pixel at (32, 32), which is the given colour
        // throughout a one-colour picture.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static boolean red(int c) {
        // For example, 0xFF0000 decodes as (255, 0, 0), which passes, while 0 gives (0, 0, 0),
        // which fails. The margins allow for JPEG drift.
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    @Test
    public void personInfoShowsTheStoreAndChannelAndTakesANewAvatar() throws Exception {
        final LaunchActivity activity = personal("zds001");
        PersonInfoDelegate info = personInfo(activity);
        final View v = info.getView();
        // The first field is polled until the profile data has loaded. The fields after it are
        // then read with plain assertEquals.
        waitText(v, R.id.custFullName, "广州市天河区天河车品店");
        assertEquals("zds001", text(v, R.id.tv_account_name));
        assertEquals("李门店", text(v, R.id.tv_nice_name));
        assertEquals("广东省广州市天河区", text(v, R.id.tv_areaId));
        assertEquals("体育西路8号", text(v, R.id.registAddress));
        assertEquals("李门店", text(v, R.id.realName));
        assertEquals("广州市天河区体育西路8号", text(v, R.id.operatingAddress));
        assertEquals("13800000002", text(v, R.id.custPhone));
        // For this account the installer block is hidden and the channel block below is shown.
        assertEquals(View.GONE, v.findViewById(R.id.ll_install).getVisibility());
        // the channel block: the store's channel provider
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_usetTypeQDS).getVisibility());
        assertEquals("广州市天河区天河路100号", text(v, R.id.tv_qdsnameadd));
        assertEquals("广州沃可视汽车用品有限公司", text(v, R.id.tv_qdscustFullName));

        // the store address opens the map at the store
        tap(v.findViewById(R.id.operatingAddress));
        // assertMap ends by going back, so screen() is called again to wait for the profile to be
        // on top before its views are used.
        assertMap(activity, "广州市天河区体育西路8号", 23.1350, 113.3210);
        info = screen(activity, PersonInfoDelegate.class);
        // the channel's address opens the map at the channel
        tap(info.getView().findViewById(R.id.tv_qdsnameadd));
        assertMap(activity, "广州市天河区天河路100号", 23.1372, 113.3245);
        info = screen(activity, PersonInfoDelegate.class);

        // a new avatar from the camera is uploaded and shown
        final ImageView avatar = info.getView().findViewById(R.id.img_user_avatar);
        // The avatar must not already be red, otherwise the wait after the upload would pass
        // without any change.
        assertFalse(red(shown(avatar)));
        // A pure red picture is returned from the chooser. The avatar turning red shows that the
        // uploaded picture is now displayed.
        takePhoto(activity, info, picture(0xFF0000, false));
        waitFor(() -> red(shown(avatar)));

        // the server keeps it: the profile (user/toEdit) and the personal page show it again
        answersLanded();
        tap(info.getView().findViewById(R.id.icon_back));
        // The cast is needed because personalView returns a plain View.
        final ImageView pageAvatar = (ImageView) personalView(activity, R.id.img_user_avatar);
        waitFor(() -> red(shown(pageAvatar)));
        // Reopening the profile makes it show the avatar again, so red here shows the stored
        // picture, not the one set locally before.
        info = personInfo(activity);
        final ImageView again = info.getView().findViewById(R.id.img_user_avatar);
        waitFor(() -> red(shown(again)));
    }

    @Test
    public void personInfoOfAnInstallerMapsItsStoreAndAnEmptyPictureIsRefused() throws Exception {
        // This account is an installer of the store account, and its profile shows the installer
        // block instead of the user-type block.
        final LaunchActivity activity = personal("zds001-1");
        final PersonInfoDelegate info = personInfo(activity);
        final View v = info.getView();
        // For this account the address is shown in intstaleroperatingAddress rather than
        // operatingAddress, so that field is polled and tapped.
        waitText(v, R.id.intstaleroperatingAddress, "广州市天河区体育西路8号");
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_install).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_usetType).getVisibility());
        assertEquals("王安装", text(v, R.id.tv_installer_name));
        assertEquals("13800000003", text(v, R.id.installercustPhone));

        // the installer's (store's) address opens the map at the store
        tap(v.findViewById(R.id.intstaleroperatingAddress));
        // The installer's address opens the same store location as the store account's own
        // profile.
        assertMap(activity, "广州市天河区体育西路8号", 23.1350, 113.3210);
        screen(activity, PersonInfoDelegate.class);

        // an empty picture is refused by the server; the avatar stays as it was
        final ImageView avatar = v.findViewById(R.id.img_user_avatar);
        // The drawable object is kept so that the identity check later proves no new image was
        // set, even one that looks the same.
        final Drawable before = avatar.getDrawable();
        // Toasts shown so far are counted so that only a toast caused by this upload ends the
        // wait.
        final int toasts = ShadowToast.shownToastCount();
        takePhoto(activity, info, picture(0, true));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("图像上传失败", ShadowToast.getTextOfLatestToast());
        // Reference equality is used on purpose: the refused upload must leave the very same
        // drawable in place.
        assertTrue(avatar.getDrawable() == before);
    }

    @Test
    public void personInfoOfStaffShowsTheRoleAndMapsTheChannel() throws Exception {
        final LaunchActivity activity = personal("qds001-1");
        final View v = personInfo(activity).getView();
        // The staff account shows the channel's address as its own operating address.
        waitText(v, R.id.intstaleroperatingAddress, "广州市天河区天河路100号");
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_account_type).getVisibility());
        // The account type block is visible for staff and shows the role, here a deputy general
        // manager.
        assertEquals("副总经理", text(v, R.id.tv_account_type));
        assertEquals("赵总监", text(v, R.id.tv_installer_name));
        tap(v.findViewById(R.id.intstaleroperatingAddress));
        assertMap(activity, "广州市天河区天河路100号", 23.1372, 113.3245);
    }

    @Test
    public void personInfoOfAChannelHasNoChannelBlockAndItsAvatarComesFromTheServer() throws Exception {
        final LaunchActivity activity = personal("qds001");
        final PersonInfoDelegate info = personInfo(activity);
        final View v = info.getView();
        // The channel account's own profile shows its full name, so the channel block is hidden.
        waitText(v, R.id.custFullName, "广州沃可视汽车用品有限公司");
        assertEquals("广州市天河区天河路100号", text(v, R.id.operatingAddress));
        assertEquals(View.GONE, v.findViewById(R.id.ll_usetTypeQDS).getVisibility());
        // the stand-in's picture for a stored head path: a grey frame
        final ImageView avatar = v.findViewById(R.id.img_user_avatar);
        // Images load asynchronously, so the test waits until a bitmap has replaced any
        // placeholder.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        final Bitmap b = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // The corner pixel must be grey: each channel is within 0x18 of 0x80, so anything from 104
        // to 152 passes, which allows for scaling and compression.
        final int corner = b.getPixel(0, 0);
        assertEquals(0x80, Color.red(corner), 0x18);
        assertEquals(0x80, Color.green(corner), 0x18);
        assertEquals(0x80, Color.blue(corner), 0x18);
    }

    // ---- my team and store assignment ----

    private static MyTeamListDelegate team(LaunchActivity activity) throws Exception {
        final View entry = personalView(activity, R.id.ll_myteam);
        // The team entry must be visible for the account, because performClick would reach a
        // hidden view's listener too.
        assertEquals(View.VISIBLE, entry.getVisibility());
        tap(entry);
        return screen(activity, MyTeamListDelegate.class);
    }

    @Test
    public void teamIsListedAddedEditedDeletedAndAssignedStores() throws Exception {
        final LaunchActivity activity = personal("qds001");
        final MyTeamListDelegate list = team(activity);
        // The channel account starts with four team members. Only the business manager's row has
        // the assign-stores action, as the two row texts below show.
        RecyclerView rv = rows(list, 4);
        assertEquals("赵总监\n项目总监\nqds001-1\n13800000004\n修改\n删除\n", texts(row(rv, "赵总监")));
        assertEquals("钱经理\n业务经理\nqds001-2\n13800000005\n分配终端\n修改\n删除\n", texts(row(rv, "钱经理")));
        assertTrue(texts(row(rv, "孙专员")).contains("商务专员"));
        assertTrue(texts(row(rv, "周客服")).contains("客服专员"));

        // add with a role from the picker
        tap(list.getView().findViewById(R.id.tv_add));
        Dialog d = form("吴专员", "13900003333");
        final View form = d.getWindow().getDecorView();
        // The first role option is offered to this account, and the description shown by default
        // is the first role's.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_type1).getVisibility());
        assertEquals("项目总监权限描述：", text(form, R.id.tv_type_name));
        // Tapping the third role changes the description. The new member's row then shows that
        // role.
        tap(d.findViewById(R.id.tv_type3));
        assertEquals("商务专员权限描述：", text(form, R.id.tv_type_name));
        assertEquals("新增用户成功!", tapForToast(d.findViewById(R.id.btn_confirm)));
        rv = rows(list, 5);
        // The fifth member gets account suffix -5.
        assertEquals("吴专员\n商务专员\nqds001-5\n13900003333\n修改\n删除\n", texts(row(rv, "吴专员")));

        // edit: the role is not offered again
        tap(row(rv, "吴专员").findViewById(R.id.tv_edit));
        d = ShadowDialog.getLatestDialog();
        assertEquals("修改成员信息", text(d.getWindow().getDecorView(), R.id.tv_title_text));
        // The role picker is hidden when editing, so only name and phone can change.
        assertEquals(View.GONE, d.findViewById(R.id.ll_role).getVisibility());
        form("吴经理", "13900003333");
        assertEquals("更新用户信息成功!", tapForToast(d.findViewById(R.id.btn_confirm)));
        // The row count stays at five on an edit, so the wait is on the new name appearing.
        waitFor(() -> row(list.getView().findViewById(R.id.rv_installer_list), "吴经理") != null);

        // delete, confirmed
        rv = rows(list, 5);
        tap(row(rv, "周客服").findViewById(R.id.tv_del));
        tap(confirmDialog("确定删除成员？").getButton(DialogInterface.BUTTON_POSITIVE));
        // After the confirmed delete the list drops to four rows.
        rv = rows(list, 4);
        assertNull(row(rv, "周客服"));

        // the business manager's stores: one assigned; add the other one
        tap(row(rv, "钱经理").findViewById(R.id.tv_tozd));
        final SelectMyTerminalListDelegate select = screen(activity, SelectMyTerminalListDelegate.class);
        // The selection screen lists the stores assigned to the manager. It starts with one.
        RecyclerView shops = rows(select, 1);
        assertTrue(texts(shops).contains("天河车品店"));
        tap(select.getView().findViewById(R.id.tv_edit));
        final EditMyTerminalListDelegate edit = screen(activity, EditMyTerminalListDelegate.class);
        final RecyclerView all = rows(edit, 2);
        // The edit screen lists both stores with the assigned one already counted, so the sum
        // starts at 1 before anything is tapped.
        waitFor(() -> "1".equals(text(edit.getView(), R.id.tv_sum)));
        // Selecting the second store raises the sum to 2.
        tap(row(all, "越秀车品店").findViewById(R.id.icon_item_sel));
        waitFor(() -> "2".equals(text(edit.getView(), R.id.tv_sum)));
        tap(edit.getView().findViewById(R.id.tv_ok));
        // OK asks for confirmation. The positive button sends the assignment, and the success
        // toast is read from it.
        assertEquals("分配成功", tapForToast(confirmDialog("确定分配当前选择的终端门店给？").getButton(DialogInterface.BUTTON_POSITIVE)));
        // Identity with select shows that the flow returns to the same selection screen object
        // rather than opening a new one.
        assertTrue(screen(activity, SelectMyTerminalListDelegate.class) == select);
        // The returned selection screen must reload and list both stores.
        shops = rows(select, 2);
        assertNotNull(row(shops, "天河车品店"));
        assertNotNull(row(shops, "越秀车品店"));
    }

    @Test
    public void aProjectDirectorCannotAddADirectorAndAStoreUnassignedLeavesTheManager() throws Exception {
        final LaunchActivity activity = personal("qds001-1");
        final MyTeamListDelegate list = team(activity);
        // The director sees three members, since its own row is not listed.
        RecyclerView rv = rows(list, 3);
        assertNull(row(rv, "赵总监"));

        tap(list.getView().findViewById(R.id.tv_add));
        // The name is left empty on purpose. The role section is checked first, then the empty
        // name is submitted.
        final Dialog d = form("", "13900004444");
        // The director role is hidden for a director, so the default role description becomes the
        // business manager's.
        assertEquals(View.GONE, d.findViewById(R.id.ll_type1).getVisibility());
        assertEquals("业务经理权限描述：", text(d.getWindow().getDecorView(), R.id.tv_type_name));
        // no name: the server refuses it
        assertEquals("用户信息不完整", tapForToast(d.findViewById(R.id.btn_confirm)));
        // The add action is tapped again to open a fresh form, and d2 is that latest dialog.
        tap(list.getView().findViewById(R.id.tv_add));
        final Dialog d2 = form("郑经理", "13900004444");
        assertEquals("新增用户成功!", tapForToast(d2.findViewById(R.id.btn_confirm)));
        // The valid add brings the list to four rows, and the new member takes the manager role.
        rv = rows(list, 4);
        assertTrue(texts(row(rv, "郑经理")).contains("业务经理"));

        // the manager's only store taken away: the store list is empty and offers to add
        assertEquals(View.VISIBLE, row(rv, "钱经理").findViewById(R.id.tv_tozd).getVisibility());
        // Only manager rows show the assign action. A commissioner's row hides it.
        assertEquals(View.GONE, row(rv, "孙专员").findViewById(R.id.tv_tozd).getVisibility());
        tap(row(rv, "钱经理").findViewById(R.id.tv_tozd));
        final SelectMyTerminalListDelegate select = screen(activity, SelectMyTerminalListDelegate.class);
        rows(select, 1);
        tap(select.getView().findViewById(R.id.tv_edit));
        final EditMyTerminalListDelegate edit = screen(activity, EditMyTerminalListDelegate.class);
        final RecyclerView all = rows(edit, 2);
        // Tapping the manager's only selected store deselects it, so the assignment sent is empty.
        tap(row(all, "天河车品店").findViewById(R.id.icon_item_sel));
        tap(edit.getView().findViewById(R.id.tv_ok));
        assertEquals("分配成功", tapForToast(confirmDialog("确定分配当前选择的终端门店给？").getButton(DialogInterface.BUTTON_POSITIVE)));
        // screen() waits for the selection screen to be back on top after the assignment.
        screen(activity, SelectMyTerminalListDelegate.class);
        // With no stores assigned, the list view is hidden and an empty-state text with an assign
        // action is shown instead.
        waitFor(() -> select.getView().findViewById(R.id.rv_installer_list).getVisibility() == View.GONE);
        assertTrue(texts(select.getView()).contains("暂无终端门店\n分配终端门店"));
    }
}
