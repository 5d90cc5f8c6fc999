/*
 * Wires InstallMainDelegate's layout to its fields and click handlers, and undoes that wiring on
 * request. The constructor looks up each required view under the given root and casts the ones the
 * delegate keeps as fields. For each clickable view it also attaches a debouncing listener that
 * forwards to one of the delegate's handler methods, and it keeps that view in a private field
 * here. unbind() then nulls the delegate's fields, detaches every listener through those private
 * fields and drops the target. It must run after the constructor, and only once.
 */
package com.torlevik.wks_ec.main.install;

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
 * T lets a subclass of InstallMainDelegate be bound with the same lookups. The target field stays
 * non-null from construction until unbind(), which uses it to reject a second call.
 */
public class InstallMainDelegate_ViewBinding<T extends InstallMainDelegate> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, kept so unbind() can remove its listener. This matters most for
   * the record, message, pay, receive, evaluate, after-market and find views, for which the
   * delegate holds no field of its own.
   */
  private View accountNameView;

  private View niceNameView;

  private View userAvatarView;

  private View maintainSView;

  private View returnView;

  private View exchangeView;

  private View installView;

  private View unbindView;

  private View saleView;

  private View myZdView;

  private View myInstallerView;

  private View shareImgView;

  private View recordView;

  private View messageView;

  private View payView;

  private View receiveView;

  private View evaluateView;

  private View afterMarketView;

  private View findView;

  /**
   * Must run on the main thread, after source holds the inflated layout. Each lookup throws
   * IllegalStateException, quoting its field or method description, when the id is absent under
   * source. castView also throws when the view is not of the stated class, so a layout missing any
   * of these ids fails here rather than at first use.
   */
  @UiThread
  public InstallMainDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: it is found once, cast into the delegate's field
    // if there is one, remembered in a private field, then given its listener.
    View view;
    // These three views are only assigned to the delegate; no listener is attached to them.
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_amount, "field 'mCircleTextView'", CircleTextView.class);
    target.mRvSettings = Utils.findRequiredViewAsType(source, R.id.rv_personal_setting, "field 'mRvSettings'", RecyclerView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", IconTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'mTvtvAccountName' and method 'onClicgokUserinfo'");
    target.mTvtvAccountName = Utils.castView(view, R.id.tv_account_name, "field 'mTvtvAccountName'", TextView.class);
    accountNameView = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable has
    // run, so a quick double tap calls onClicgokUserinfo once. The listener captures target, which
    // is why unbind() has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicgokUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nice_name, "field 'mTvNiceName' and method 'onClickUserinfo'");
    target.mTvNiceName = Utils.castView(view, R.id.tv_nice_name, "field 'mTvNiceName'", TextView.class);
    niceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'mImgsUserAvatar' and method 'onClickUserAvatar'");
    target.mImgsUserAvatar = Utils.castView(view, R.id.img_user_avatar, "field 'mImgsUserAvatar'", CircleImageView.class);
    userAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserAvatar();
      }
    });
    // The QDS and ZDS layouts are bound as fields only; the MaintainS layout just below also gets
    // a click handler.
    target.mLLUsetTypeQDS = Utils.findRequiredViewAsType(source, R.id.ll_usetTypeQDS, "field 'mLLUsetTypeQDS'", LinearLayout.class);
    target.mLLUsetTypeZDS = Utils.findRequiredViewAsType(source, R.id.ll_usetTypeZDS, "field 'mLLUsetTypeZDS'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_usetTypeMaintainS, "field 'mLLUsetTypeMaintainS' and method 'onClickMaintainS'");
    target.mLLUsetTypeMaintainS = Utils.castView(view, R.id.ll_usetTypeMaintainS, "field 'mLLUsetTypeMaintainS'", LinearLayout.class);
    maintainSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaintainS();
      }
    });
    // These three count badges share mCircleTextView's class and, like it, get no handler.
    target.mPayOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_order_sum, "field 'mPayOrderSum'", CircleTextView.class);
    target.mDeliveryOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_delivery_order_sum, "field 'mDeliveryOrderSum'", CircleTextView.class);
    target.mReceiptOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_receipt_order_sum, "field 'mReceiptOrderSum'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'mLLReturn' and method 'onClickReturn'");
    target.mLLReturn = Utils.castView(view, R.id.ll_return, "field 'mLLReturn'", LinearLayout.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'mLLExchange' and method 'onClickExchange'");
    target.mLLExchange = Utils.castView(view, R.id.ll_exchange, "field 'mLLExchange'", LinearLayout.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_install, "field 'mLLInstall' and method 'onClickInstall'");
    target.mLLInstall = Utils.castView(view, R.id.ll_install, "field 'mLLInstall'", LinearLayout.class);
    installView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeUnbind, "field 'mLLUsetypeUnbind' and method 'onClickUnbind'");
    target.mLLUsetypeUnbind = Utils.castView(view, R.id.ll_usetTypeUnbind, "field 'mLLUsetypeUnbind'", LinearLayout.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnbind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeSale, "field 'mLLUsetypeSale' and method 'onClickSale'");
    target.mLLUsetypeSale = Utils.castView(view, R.id.ll_usetTypeSale, "field 'mLLUsetypeSale'", LinearLayout.class);
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSale();
      }
    });
    // This IconTextView and the one at iv_my_installer have the same class as mIvSetting but,
    // unlike it, are clickable.
    view = Utils.findRequiredView(source, R.id.iv_my_zd, "field 'mIcZD' and method 'onClickMySale'");
    target.mIcZD = Utils.castView(view, R.id.iv_my_zd, "field 'mIcZD'", IconTextView.class);
    myZdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMySale();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_installer, "field 'mIcMyInstaller' and method 'onClickGoInstallerListDelegate'");
    target.mIcMyInstaller = Utils.castView(view, R.id.iv_my_installer, "field 'mIcMyInstaller'", IconTextView.class);
    myInstallerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoInstallerListDelegate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_img, "field 'mll_share_img' and method 'onClickGetShareIMG'");
    target.mll_share_img = Utils.castView(view, R.id.ll_share_img, "field 'mll_share_img'", LinearLayout.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetShareIMG();
      }
    });
    // From here on the views carry only a handler. The delegate has no field for them, so they are
    // held only in this class's fields, and each description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClickLLRecord'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLLRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_index_message, "method 'onClickMsg'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClickALLPay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickALLPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive, "method 'onClickreceive'");
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickreceive();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClickevaluate'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickevaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_market, "method 'onClickafter_market'");
    afterMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickafter_market();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClicFind'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicFind();
      }
    });
  }

  /**
   * A second call finds target already null and throws IllegalStateException instead of touching
   * the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the delegate's fields first lets the views it held be released if the delegate
    // outlives its layout. Any later read of these fields by the delegate sees null.
    target.mCircleTextView = null;
    target.mRvSettings = null;
    target.mIvSetting = null;
    target.mTvtvAccountName = null;
    target.mTvNiceName = null;
    target.mImgsUserAvatar = null;
    target.mLLUsetTypeQDS = null;
    target.mLLUsetTypeZDS = null;
    target.mLLUsetTypeMaintainS = null;
    target.mPayOrderSum = null;
    target.mDeliveryOrderSum = null;
    target.mReceiptOrderSum = null;
    target.mLLReturn = null;
    target.mLLExchange = null;
    target.mLLInstall = null;
    target.mLLUsetypeUnbind = null;
    target.mLLUsetypeSale = null;
    target.mIcZD = null;
    target.mIcMyInstaller = null;
    target.mll_share_img = null;

    // Removing each listener breaks the reference from the view back to target, which the
    // anonymous listener holds. The private field is then nulled so this binding no longer pins
    // the view either. The constructor set all of these fields, so none is null on the first call.
    accountNameView.setOnClickListener(null);
    accountNameView = null;
    niceNameView.setOnClickListener(null);
    niceNameView = null;
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    maintainSView.setOnClickListener(null);
    maintainSView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    installView.setOnClickListener(null);
    installView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    saleView.setOnClickListener(null);
    saleView = null;
    myZdView.setOnClickListener(null);
    myZdView = null;
    myInstallerView.setOnClickListener(null);
    myInstallerView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    payView.setOnClickListener(null);
    payView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    afterMarketView.setOnClickListener(null);
    afterMarketView = null;
    findView.setOnClickListener(null);
    findView = null;

    // Clearing target last both releases the delegate and arms the already-cleared check at the
    // top.
    this.target = null;
  }
}
