/*
 * Binds the views of a SaleTerminalInfoDelegate screen to the delegate's fields and wires two
 * click handlers, then undoes all of it in unbind. The constructor looks up each view by id inside
 * the source view and casts it to the field's type, using ButterKnife's required lookups that fail
 * when an id is missing. It keeps the two clickable views in its own fields so that unbind can
 * later detach their listeners. unbind must run once after construction: it nulls every bound
 * field and both listeners, then clears target, so a second call throws.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SaleTerminalInfoDelegate_ViewBinding<T extends SaleTerminalInfoDelegate> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind checks it first to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that calls gotoStoreMapLocation.
   */
  private View operatingAddressClickView;

  /**
   * The back icon has no field on the target, so this reference is the only way unbind can reach
   * its listener.
   */
  private View iconBackView;

  @UiThread
  public SaleTerminalInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    target.mImgsUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'mImgsUserAvatar'", CircleImageView.class);
    target.mTvNiceName = Utils.findRequiredViewAsType(source, R.id.tv_nice_name, "field 'mTvNiceName'", TextView.class);
    target.tv_areaId = Utils.findRequiredViewAsType(source, R.id.tv_areaId, "field 'tv_areaId'", AppCompatTextView.class);
    target.tv_qdsname = Utils.findRequiredViewAsType(source, R.id.tv_qdsname, "field 'tv_qdsname'", AppCompatTextView.class);
    View view;
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.operatingAddress, "field 'operatingAddress' and method 'gotoStoreMapLocation'");
    target.operatingAddress = Utils.castView(view, R.id.operatingAddress, "field 'operatingAddress'", AppCompatTextView.class);
    operatingAddressClickView = view;
    // The debouncing listener ignores further clicks until a re-enable step posted to the main
    // thread has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoStoreMapLocation();
      }
    });
    target.custPhone = Utils.findRequiredViewAsType(source, R.id.custPhone, "field 'custPhone'", AppCompatTextView.class);
    target.registAddress = Utils.findRequiredViewAsType(source, R.id.registAddress, "field 'registAddress'", AppCompatTextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", AppCompatTextView.class);
    target.custFullName = Utils.findRequiredViewAsType(source, R.id.custFullName, "field 'custFullName'", AppCompatTextView.class);
    target.intstaleroperatingAddress = Utils.findRequiredViewAsType(source, R.id.intstaleroperatingAddress, "field 'intstaleroperatingAddress'", AppCompatTextView.class);
    target.tv_installer_phone = Utils.findRequiredViewAsType(source, R.id.tv_installer_phone, "field 'tv_installer_phone'", AppCompatTextView.class);
    target.ll_usetTypeQDS = Utils.findRequiredViewAsType(source, R.id.ll_usetTypeQDS, "field 'll_usetTypeQDS'", LinearLayout.class);
    target.ll_usetType = Utils.findRequiredViewAsType(source, R.id.ll_usetType, "field 'll_usetType'", LinearLayout.class);
    target.ll_install = Utils.findRequiredViewAsType(source, R.id.ll_install, "field 'll_install'", LinearLayout.class);
    target.tv_usercnname = Utils.findRequiredViewAsType(source, R.id.tv_usercnname, "field 'tv_usercnname'", AppCompatTextView.class);
    target.tv_installer_name = Utils.findRequiredViewAsType(source, R.id.tv_installer_name, "field 'tv_installer_name'", AppCompatTextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", AppCompatTextView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", AppCompatTextView.class);
    // Bound only to a method, so unbind has no target field to clear for this view, only the
    // listener.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard a second unbind would fail with a NullPointerException on target instead
    // of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgsUserAvatar = null;
    target.mTvNiceName = null;
    target.tv_areaId = null;
    target.tv_qdsname = null;
    target.operatingAddress = null;
    target.custPhone = null;
    target.registAddress = null;
    target.realName = null;
    target.custFullName = null;
    target.intstaleroperatingAddress = null;
    target.tv_installer_phone = null;
    target.ll_usetTypeQDS = null;
    target.ll_usetType = null;
    target.ll_install = null;
    target.tv_usercnname = null;
    target.tv_installer_name = null;
    target.tv_sum = null;
    target.tv_account_name = null;

    // The anonymous listeners capture target, so they are removed here so the views no longer keep
    // the delegate reachable.
    operatingAddressClickView.setOnClickListener(null);
    operatingAddressClickView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;

    this.target = null;
  }
}
