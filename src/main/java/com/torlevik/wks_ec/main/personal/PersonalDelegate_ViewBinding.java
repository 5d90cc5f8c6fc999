/*
 * Binds the views of a personal-page layout into the fields of a PersonalDelegate and routes
 * clicks on many of those views to the delegate's no-argument handler methods. The constructor
 * looks up each view by id under a root view, assigns it to the matching target field, and for
 * clickable views installs a debouncing listener and keeps the view in a private field. unbind()
 * later reverses this: it nulls the target's view fields, detaches every stored listener, and
 * drops the target. The two calls must come in that order, and unbind() may succeed only once per
 * instance.
 */
package com.torlevik.wks_ec.main.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * The type parameter lets the same binding serve PersonalDelegate or any subclass, since all
 * lookups and handler calls go through fields and methods declared on PersonalDelegate.
 */
public class PersonalDelegate_ViewBinding<T extends PersonalDelegate> implements Unbinder {
  /**
   * Holds the bound delegate from construction until unbind(); a null value here is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Each private view field keeps one view that received a click listener, so unbind() can detach
   * it. Views bound only to a field, such as ll_check or ll_table, get no such field because they
   * have no listener to remove.
   */
  private View view2131493656;

  private View view2131493158;

  private View view2131493240;

  private View view2131493266;

  private View view2131493262;

  private View view2131493248;

  private View view2131493224;

  private View view2131493235;

  private View view2131493265;

  private View view2131493190;

  private View view2131493189;

  private View view2131493250;

  private View view2131493227;

  private View view2131493595;

  private View view2131493233;

  private View view2131493271;

  private View view2131493243;

  private View view2131493246;

  private View view2131493223;

  private View view2131493213;

  private View view2131493225;

  private View view2131493261;

  private View view2131493264;

  /**
   * Must run on the UI thread, with source being a root view whose subtree contains every id used
   * below. A missing id or a view of the wrong class makes the Utils lookup throw immediately,
   * leaving target only partly bound and no cleanup possible through this instance.
   */
  @UiThread
  public PersonalDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener, so the lookup
    // happens once and the same object is cast, stored and wired.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text appears
    // only in the exception message when the view is absent or has another class.
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_amount, "field 'mCircleTextView'", CircleTextView.class);
    target.mcart_serviceTextView = Utils.findRequiredViewAsType(source, R.id.tv_cart_service, "field 'mcart_serviceTextView'", CircleTextView.class);

    target.mRvSettings = Utils.findRequiredViewAsType(source, R.id.rv_personal_setting, "field 'mRvSettings'", RecyclerView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", IconTextView.class);
    target.mTvtvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvtvAccountName'", TextView.class);
    // The description names both the field and the handler, so an error message for this id points
    // at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_nice_name, "field 'mTvNiceName' and method 'onClickUserinfo'");
    target.mTvNiceName = Utils.castView(view, R.id.tv_nice_name, "field 'mTvNiceName'", TextView.class);
    // Kept only so unbind() can later call setOnClickListener(null) on this exact view.
    view2131493656 = view;
    // DebouncingOnClickListener turns onClick into doClick and drops clicks that arrive while an
    // earlier click is still being dispatched, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored; every handler on the delegate takes no arguments, so one
        // handler cannot tell which view fired it.
        target.onClickUserinfo();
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
    // Bound to a field only, with no listener, so it needs no stored view and unbind() clears just
    // the target field.
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_usetTypeUnbind, "field 'll_usetTypeUnbind' and method 'onClickUnbind'");
    target.ll_usetTypeUnbind = Utils.castView(view, R.id.ll_usetTypeUnbind, "field 'll_usetTypeUnbind'", LinearLayout.class);
    view2131493266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnbind();
      }
    });
    target.ll_table = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'll_table'", LinearLayout.class);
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
    // These three badges are bound with the same CircleTextView type as the cart badges above; a
    // layout that declares them with another class fails the cast at bind time.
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
    view = Utils.findRequiredView(source, R.id.ll_usetTypeSale, "field 'mLLUsetypeSale' and method 'onClickSale'");
    target.mLLUsetypeSale = Utils.castView(view, R.id.ll_usetTypeSale, "field 'mLLUsetypeSale'", LinearLayout.class);
    view2131493265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSale();
      }
    });
    // The field name, the id and the handler name differ here: a click on iv_my_zd calls
    // onClickMySale and the view lands in mIcZD, so renaming any one of them needs the other two
    // checked.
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
    view = Utils.findRequiredView(source, R.id.ll_share_img, "field 'mll_share_img' and method 'onClickGetShareIMG'");
    target.mll_share_img = Utils.castView(view, R.id.ll_share_img, "field 'mll_share_img'", LinearLayout.class);
    view2131493250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetShareIMG();
      }
    });
    // From here on the views get a listener but no target field. The stored view field is then the
    // only reference this binding keeps, and it is still needed so unbind() can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_getInventoryDelegate, "method 'onClickGetInventoryDelegate'");
    view2131493227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetInventoryDelegate();
      }
    });
    // The handler name must match the delegate's method exactly as written, including its
    // spelling, because the call below is compiled against it.
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "method 'onClicgokUserinfo'");
    view2131493595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicgokUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_index_service_record, "method 'onClickServiceRecord'");
    view2131493233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceRecord();
      }
    });
    // The id here lacks the underscore used by the other ids, so it has to match the layout's
    // spelling exactly or the required lookup throws.
    view = Utils.findRequiredView(source, R.id.llindex_message, "method 'onClickMsg'");
    view2131493271 = view;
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call, or one after a failed clear, lands here because target was set to
    // null at the end of the first successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the delegate outlive its view hierarchy without holding the old
    // views; code in the delegate that reads them after unbind() will see null.
    target.mCircleTextView = null;
    target.mcart_serviceTextView = null;
    target.mRvSettings = null;
    target.mIvSetting = null;
    target.mTvtvAccountName = null;
    target.mTvNiceName = null;
    target.mImgsUserAvatar = null;
    target.ll_myteam = null;
    target.ll_check = null;
    target.ll_usetTypeUnbind = null;
    target.ll_table = null;
    target.mLLUsetTypeQDS = null;
    target.mLLUsetTypeZDS = null;
    target.mLLUsetTypeMaintainS = null;
    target.mPayOrderSum = null;
    target.mDeliveryOrderSum = null;
    target.mReceiptOrderSum = null;
    target.mLLReturn = null;
    target.mLLExchange = null;
    target.mLLInstall = null;
    target.mLLUsetypeSale = null;
    target.mIcZD = null;
    target.mIcMyInstaller = null;
    target.tv_check = null;
    target.mll_share_img = null;

    // Each listener is an inner class that captures target, so leaving it on the view would keep
    // the delegate reachable through the view; detaching and then dropping the field breaks both
    // links. The sequence must stay in step with the listeners set in the constructor, or a view
    // will keep its listener.
    view2131493656.setOnClickListener(null);
    view2131493656 = null;
    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
    view2131493266.setOnClickListener(null);
    view2131493266 = null;
    view2131493262.setOnClickListener(null);
    view2131493262 = null;
    view2131493248.setOnClickListener(null);
    view2131493248 = null;
    view2131493224.setOnClickListener(null);
    view2131493224 = null;
    view2131493235.setOnClickListener(null);
    view2131493235 = null;
    view2131493265.setOnClickListener(null);
    view2131493265 = null;
    view2131493190.setOnClickListener(null);
    view2131493190 = null;
    view2131493189.setOnClickListener(null);
    view2131493189 = null;
    view2131493250.setOnClickListener(null);
    view2131493250 = null;
    view2131493227.setOnClickListener(null);
    view2131493227 = null;
    view2131493595.setOnClickListener(null);
    view2131493595 = null;
    view2131493233.setOnClickListener(null);
    view2131493233 = null;
    view2131493271.setOnClickListener(null);
    view2131493271 = null;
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

    // Set last, so that if a listener removal above throws, the guard still sees a non-null target
    // on a retry.
    this.target = null;
  }
}
