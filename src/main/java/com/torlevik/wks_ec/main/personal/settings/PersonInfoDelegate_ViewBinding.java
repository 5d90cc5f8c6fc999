/*
 * Attaches PersonInfoDelegate to its inflated layout. The constructor finds each required view by
 * id and stores it in the matching target field. Five views also get debouncing click listeners
 * that call the delegate's handlers: three address links, the back icon and the avatar row. Those
 * five views are kept in private fields so unbind can remove their listeners. unbind runs once,
 * nulling the target's fields and the listeners; a second call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.personal.settings;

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

public class PersonInfoDelegate_ViewBinding<T extends PersonInfoDelegate> implements Unbinder {
  /**
   * The delegate being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * These private fields hold each view that gets a click listener, so unbind can clear every
   * listener even after the target's own fields are nulled. The back icon and the avatar row have
   * no field on the target at all.
   */
  private View qdsnameaddView;

  private View operatingAddressView;

  private View intstaleroperatingAddressView;

  private View iconBackView;

  private View llHerdimgView;

  @UiThread
  public PersonInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another type. A layout that loses one of these views
    // therefore fails here at bind time.
    target.mImgsUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'mImgsUserAvatar'", CircleImageView.class);
    target.mTvtvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvtvAccountName'", TextView.class);
    target.mTvNiceName = Utils.findRequiredViewAsType(source, R.id.tv_nice_name, "field 'mTvNiceName'", TextView.class);
    target.mtv_installer_name = Utils.findRequiredViewAsType(source, R.id.tv_installer_name, "field 'mtv_installer_name'", TextView.class);
    target.tv_areaId = Utils.findRequiredViewAsType(source, R.id.tv_areaId, "field 'tv_areaId'", AppCompatTextView.class);
    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast with castView. Its description names both uses, so any error mentions both.
    view = Utils.findRequiredView(source, R.id.tv_qdsnameadd, "field 'tv_qdsnameadd' and method 'gotoQdsnameaddStoreMapLocation'");
    target.tv_qdsnameadd = Utils.castView(view, R.id.tv_qdsnameadd, "field 'tv_qdsnameadd'", AppCompatTextView.class);
    qdsnameaddView = view;
    // The click goes through a DebouncingOnClickListener, which ignores a click right after
    // another, so a quick double tap starts one map screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoQdsnameaddStoreMapLocation();
      }
    });
    target.tv_qdscustFullName = Utils.findRequiredViewAsType(source, R.id.tv_qdscustFullName, "field 'tv_qdscustFullName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.operatingAddress, "field 'operatingAddress' and method 'gotoStoreMapLocation'");
    target.operatingAddress = Utils.castView(view, R.id.operatingAddress, "field 'operatingAddress'", AppCompatTextView.class);
    operatingAddressView = view;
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
    view = Utils.findRequiredView(source, R.id.intstaleroperatingAddress, "field 'intstaleroperatingAddress' and method 'gotooperatingAddStoreMapLocation'");
    target.intstaleroperatingAddress = Utils.castView(view, R.id.intstaleroperatingAddress, "field 'intstaleroperatingAddress'", AppCompatTextView.class);
    intstaleroperatingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotooperatingAddStoreMapLocation();
      }
    });
    target.installercustPhone = Utils.findRequiredViewAsType(source, R.id.installercustPhone, "field 'installercustPhone'", AppCompatTextView.class);
    target.ll_usetTypeQDS = Utils.findRequiredViewAsType(source, R.id.ll_usetTypeQDS, "field 'll_usetTypeQDS'", LinearLayout.class);
    target.ll_usetType = Utils.findRequiredViewAsType(source, R.id.ll_usetType, "field 'll_usetType'", LinearLayout.class);
    target.ll_install = Utils.findRequiredViewAsType(source, R.id.ll_install, "field 'll_install'", LinearLayout.class);
    target.ll_account_type = Utils.findRequiredViewAsType(source, R.id.ll_account_type, "field 'll_account_type'", LinearLayout.class);
    target.tv_account_type = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tv_account_type'", AppCompatTextView.class);
    // The back icon and the avatar row are click targets only, so they are found without a cast
    // and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_herdimg, "method 'onClickUserAvatar'");
    llHerdimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgsUserAvatar = null;
    target.mTvtvAccountName = null;
    target.mTvNiceName = null;
    target.mtv_installer_name = null;
    target.tv_areaId = null;
    target.tv_qdsnameadd = null;
    target.tv_qdscustFullName = null;
    target.operatingAddress = null;
    target.custPhone = null;
    target.registAddress = null;
    target.realName = null;
    target.custFullName = null;
    target.intstaleroperatingAddress = null;
    target.installercustPhone = null;
    target.ll_usetTypeQDS = null;
    target.ll_usetType = null;
    target.ll_install = null;
    target.ll_account_type = null;
    target.tv_account_type = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, each of which captures the target.
    qdsnameaddView.setOnClickListener(null);
    qdsnameaddView = null;
    operatingAddressView.setOnClickListener(null);
    operatingAddressView = null;
    intstaleroperatingAddressView.setOnClickListener(null);
    intstaleroperatingAddressView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    llHerdimgView.setOnClickListener(null);
    llHerdimgView = null;

    // Nulled last, after every step that reads it.
    this.target = null;
  }
}
