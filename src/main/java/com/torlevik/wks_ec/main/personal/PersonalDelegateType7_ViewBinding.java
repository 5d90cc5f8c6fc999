/*
 * Connects a PersonalDelegateType7 to the views of its layout and routes their clicks back to it.
 * The constructor looks up each view by resource id inside the given root view. It stores 25 of
 * them in fields of the delegate and gives 21 a click listener that calls one no-argument method
 * on the delegate. Each view with a listener is also kept in a private field. unbind later uses
 * those fields to detach the listeners and to clear every reference. Call the constructor once,
 * with the inflated layout, before any bound field is read, and call unbind at most once after
 * that.
 */
package com.torlevik.wks_ec.main.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flj.latte.ui.widget.CircleTextView;
import com.torlevik.wks_ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound T extends PersonalDelegateType7, so the same binding also serves subclasses of the
 * delegate, which inherit its fields and click methods.
 */
public class PersonalDelegateType7_ViewBinding<T extends PersonalDelegateType7> implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs; unbind sets it to null and checks for null to
   * detect a second call.
   */
  protected T target;

  /**
   * Each of the 21 private View fields below keeps a view that received a click listener, so
   * unbind can remove that listener. The 13 views that are only assigned to delegate fields get no
   * private field, because they have nothing to detach.
   */
  private View view2131493542;

  private View view2131493656;

  private View view2131493158;

  private View view2131493240;

  private View view2131493262;

  private View view2131493248;

  private View view2131493224;

  private View view2131493235;

  private View view2131493266;

  private View view2131493265;

  private View view2131493190;

  private View view2131493189;

  private View view2131493233;

  private View view2131493118;

  private View view2131493243;

  private View view2131493246;

  private View view2131493223;

  private View view2131493213;

  private View view2131493225;

  private View view2131493261;

  private View view2131493264;

  /**
   * Every lookup is required. If the layout under source lacks an id, or the view has the wrong
   * type, the Utils call throws, and its message names the field or method in the description
   * string. Binding then stops part way, with some delegate fields already set.
   */
  @UiThread
  public PersonalDelegateType7_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a delegate field and a listener: the view
    // is found once, cast into the field, saved privately, then given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one call; views bound only as fields, with no
    // click method, use this form.
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_amount, "field 'mCircleTextView'", CircleTextView.class);
    target.mcart_serviceTextView = Utils.findRequiredViewAsType(source, R.id.tv_cart_service, "field 'mcart_serviceTextView'", CircleTextView.class);
    target.mRvSettings = Utils.findRequiredViewAsType(source, R.id.rv_personal_setting, "field 'mRvSettings'", RecyclerView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", IconTextView.class);
    // The description names both the field and the click method, so a missing id reports both
    // members that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'mTvtvAccountName' and method 'onClickGoTUserinfo'");
    target.mTvtvAccountName = Utils.castView(view, R.id.tv_account_name, "field 'mTvtvAccountName'", TextView.class);
    view2131493542 = view;
    // The anonymous listener captures the final constructor parameter target rather than
    // this.target. Only unbind detaching the listener stops it from reaching the delegate.
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoTUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nice_name, "field 'mTvNiceName' and method 'onClickGoUserinfo'");
    target.mTvNiceName = Utils.castView(view, R.id.tv_nice_name, "field 'mTvNiceName'", TextView.class);
    view2131493656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'mImgsUserAvatar' and method 'onClickUserAvatar'");
    target.mImgsUserAvatar = Utils.castView(view, R.id.img_user_avatar, "field 'mImgsUserAvatar'", CircleImageView.class);
    view2131493158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myteam, "field 'll_myteam' and method 'onClickMyteam'");
    target.ll_myteam = Utils.castView(view, R.id.ll_myteam, "field 'll_myteam'", LinearLayout.class);
    view2131493240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyteam();
      }
    });
    // These three layouts, like the badge and image views below, are only stored on the delegate
    // and react to no clicks here.
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.mLLUsetTypeQDS = Utils.findRequiredViewAsType(source, R.id.ll_usetTypeQDS, "field 'mLLUsetTypeQDS'", LinearLayout.class);
    target.mLLUsetTypeZDS = Utils.findRequiredViewAsType(source, R.id.ll_usetTypeZDS, "field 'mLLUsetTypeZDS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_usetTypeMaintainS, "field 'mLLUsetTypeMaintainS' and method 'onClickMaintainS'");
    target.mLLUsetTypeMaintainS = Utils.castView(view, R.id.ll_usetTypeMaintainS, "field 'mLLUsetTypeMaintainS'", LinearLayout.class);
    view2131493262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaintainS();
      }
    });
    target.mPayOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_order_sum, "field 'mPayOrderSum'", CircleTextView.class);
    target.mDeliveryOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_delivery_order_sum, "field 'mDeliveryOrderSum'", CircleTextView.class);
    target.mReceiptOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_receipt_order_sum, "field 'mReceiptOrderSum'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'mLLReturn' and method 'onClickReturn'");
    target.mLLReturn = Utils.castView(view, R.id.ll_return, "field 'mLLReturn'", LinearLayout.class);
    view2131493248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'mLLExchange' and method 'onClickExchange'");
    target.mLLExchange = Utils.castView(view, R.id.ll_exchange, "field 'mLLExchange'", LinearLayout.class);
    view2131493224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_install, "field 'mLLInstall' and method 'onClickInstall'");
    target.mLLInstall = Utils.castView(view, R.id.ll_install, "field 'mLLInstall'", LinearLayout.class);
    view2131493235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeUnbind, "field 'll_usetTypeUnbind' and method 'onClickUnbind'");
    target.ll_usetTypeUnbind = Utils.castView(view, R.id.ll_usetTypeUnbind, "field 'll_usetTypeUnbind'", LinearLayout.class);
    view2131493266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnbind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeSale, "field 'mLLUsetypeSale' and method 'onClickSale'");
    target.mLLUsetypeSale = Utils.castView(view, R.id.ll_usetTypeSale, "field 'mLLUsetypeSale'", LinearLayout.class);
    view2131493265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSale();
      }
    });
    // The field named mIcZD is wired to onClickMySale; the pairing follows the strings given here,
    // not the similarity of names.
    view = Utils.findRequiredView(source, R.id.iv_my_zd, "field 'mIcZD' and method 'onClickMySale'");
    target.mIcZD = Utils.castView(view, R.id.iv_my_zd, "field 'mIcZD'", IconTextView.class);
    view2131493190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMySale();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_installer, "field 'mIcMyInstaller' and method 'onClickGoInstallerListDelegate'");
    target.mIcMyInstaller = Utils.castView(view, R.id.iv_my_installer, "field 'mIcMyInstaller'", IconTextView.class);
    view2131493189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoInstallerListDelegate();
      }
    });
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_rv_item, "field 'mImageView'", AppCompatImageView.class);
    target.image_rv_item_title = Utils.findRequiredViewAsType(source, R.id.image_rv_item_title, "field 'image_rv_item_title'", AppCompatImageView.class);
    // From here on, views are bound for clicks only: nothing is set on the delegate, and the
    // private field is the only reference kept for later cleanup.
    view = Utils.findRequiredView(source, R.id.ll_index_service_record, "method 'onClickServiceRecord'");
    view2131493233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_index_message, "method 'onClickMsg'");
    view2131493118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClickALLPay'");
    view2131493243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickALLPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive, "method 'onClickreceive'");
    view2131493246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickreceive();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClickevaluate'");
    view2131493223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickevaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_market, "method 'onClickafter_market'");
    view2131493213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickafter_market();
      }
    });
    // The method called is onClicFind, spelled as on the delegate; the string and the call must
    // match that name.
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClicFind'");
    view2131493225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicFind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeChange, "method 'onClickSaleChange'");
    view2131493261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaleChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeReturn, "method 'onClickSaleReturn'");
    view2131493264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaleReturn();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The local copy is read once. A second unbind finds null, because the last step below clears
    // this.target, and fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all 25 delegate fields lets the delegate outlive its views without holding them in
    // memory; after this, any delegate code that reads these fields sees null.
    target.mCircleTextView = null;
    target.mcart_serviceTextView = null;
    target.mRvSettings = null;
    target.mIvSetting = null;
    target.mTvtvAccountName = null;
    target.mTvNiceName = null;
    target.mImgsUserAvatar = null;
    target.ll_myteam = null;
    target.ll_check = null;
    target.mLLUsetTypeQDS = null;
    target.mLLUsetTypeZDS = null;
    target.mLLUsetTypeMaintainS = null;
    target.mPayOrderSum = null;
    target.mDeliveryOrderSum = null;
    target.mReceiptOrderSum = null;
    target.mLLReturn = null;
    target.mLLExchange = null;
    target.mLLInstall = null;
    target.ll_usetTypeUnbind = null;
    target.mLLUsetypeSale = null;
    target.mIcZD = null;
    target.mIcMyInstaller = null;
    target.tv_check = null;
    target.mImageView = null;
    target.image_rv_item_title = null;

    // Each of the 21 listeners references the delegate, so it is removed from its view before the
    // private reference is dropped. Otherwise a view that is still alive could call a delegate
    // whose fields are now null.
    view2131493542.setOnClickListener(null);
    view2131493542 = null;
    view2131493656.setOnClickListener(null);
    view2131493656 = null;
    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
    view2131493262.setOnClickListener(null);
    view2131493262 = null;
    view2131493248.setOnClickListener(null);
    view2131493248 = null;
    view2131493224.setOnClickListener(null);
    view2131493224 = null;
    view2131493235.setOnClickListener(null);
    view2131493235 = null;
    view2131493266.setOnClickListener(null);
    view2131493266 = null;
    view2131493265.setOnClickListener(null);
    view2131493265 = null;
    view2131493190.setOnClickListener(null);
    view2131493190 = null;
    view2131493189.setOnClickListener(null);
    view2131493189 = null;
    view2131493233.setOnClickListener(null);
    view2131493233 = null;
    view2131493118.setOnClickListener(null);
    view2131493118 = null;
    view2131493243.setOnClickListener(null);
    view2131493243 = null;
    view2131493246.setOnClickListener(null);
    view2131493246 = null;
    view2131493223.setOnClickListener(null);
    view2131493223 = null;
    view2131493213.setOnClickListener(null);
    view2131493213 = null;
    view2131493225.setOnClickListener(null);
    view2131493225 = null;
    view2131493261.setOnClickListener(null);
    view2131493261 = null;
    view2131493264.setOnClickListener(null);
    view2131493264 = null;

    // Marks the binding as cleared; this is the state the null check at the top relies on.
    this.target = null;
  }
}
