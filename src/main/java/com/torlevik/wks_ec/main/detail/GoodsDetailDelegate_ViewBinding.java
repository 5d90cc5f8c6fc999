/*
 * Connects a goods-detail layout to a GoodsDetailDelegate. The constructor finds each required
 * view under source by id, casts it to the field's type and stores it in target. For clickable
 * views it also installs a debouncing click listener that calls one of target's handler methods.
 * Each view that got a listener is kept in a private field of this binding, because unbind needs
 * it to detach that listener. The constructor must run on the UI thread, and unbind may run only
 * once: it empties every target field, removes the listeners, and drops target so a second call
 * fails.
 */
package com.torlevik.wks_ec.main.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flj.latte.ui.widget.CircleTextView;
import com.torlevik.wks_ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Generic in T so the same binding can fill any GoodsDetailDelegate subtype; it only touches
 * fields and methods declared on GoodsDetailDelegate.
 */
public class GoodsDetailDelegate_ViewBinding<T extends GoodsDetailDelegate> implements Unbinder {
  /**
   * The delegate being filled; non-null from construction until unbind, and null afterwards serves
   * as the already-cleared marker.
   */
  protected T target;

  /**
   * This and the seven fields below hold the views that received click listeners, one per handler,
   * so unbind can call setOnClickListener(null) on exactly those views.
   */
  private View view2131493362;

  private View view2131493374;

  private View view2131493369;

  private View view2131493183;

  private View view2131492938;

  private View view2131493121;

  private View view2131493123;

  private View view2131493111;

  @UiThread
  public GoodsDetailDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source or the view is not of the given
    // class, and the quoted text names the field in that error. A layout that drops any of these
    // views therefore fails here rather than later with a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'mBanner'", ConvenientBanner.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_detail, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_detail, "field 'mAppBar'", AppBarLayout.class);
    target.mIconFavor = Utils.findRequiredViewAsType(source, R.id.icon_favor, "field 'mIconFavor'", IconTextView.class);
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_amount, "field 'mCircleTextView'", CircleTextView.class);
    // Views that are both a field and a click source are found once with findRequiredView and then
    // cast, so the field and the listener refer to the same View instance.
    view = Utils.findRequiredView(source, R.id.rl_add_shop_cart, "field 'mRlAddShopCart' and method 'onClickShowCartDialog'");
    target.mRlAddShopCart = Utils.castView(view, R.id.rl_add_shop_cart, "field 'mRlAddShopCart'", RelativeLayout.class);
    view2131493362 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // dispatched, so a quick double tap calls onClickShowCartDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter captured by the listener, so the listener
        // keeps the delegate reachable for as long as the view holds it.
        target.onClickShowCartDialog();
      }
    });
    target.mIconShopCart = Utils.findRequiredViewAsType(source, R.id.icon_shop_cart, "field 'mIconShopCart'", IconTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_cart, "field 'mRlShopCart' and method 'onClickShopCart'");
    target.mRlShopCart = Utils.castView(view, R.id.rl_shop_cart, "field 'mRlShopCart'", RelativeLayout.class);
    view2131493374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShopCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_pay, "field 'mRlGoPay' and method 'onClickShowPayDialog'");
    target.mRlGoPay = Utils.castView(view, R.id.rl_go_pay, "field 'mRlGoPay'", RelativeLayout.class);
    view2131493369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShowPayDialog();
      }
    });
    target.mRlNoShop = Utils.findRequiredViewAsType(source, R.id.rl_no_shop, "field 'mRlNoShop'", RelativeLayout.class);
    target.mRlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'mRlDialog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onClickCloseDialg'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", AppCompatImageView.class);
    view2131493183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCloseDialg();
      }
    });
    target.mFlDialog = Utils.findRequiredViewAsType(source, R.id.fl_dialog, "field 'mFlDialog'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtn_ok' and method 'onClickAddShopOK'");
    target.mBtn_ok = Utils.castView(view, R.id.btn_ok, "field 'mBtn_ok'", AppCompatButton.class);
    view2131492938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddShopOK();
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_item_minus, "field 'mIconMinus' and method 'onClickMinus'");
    target.mIconMinus = Utils.castView(view, R.id.icon_item_minus, "field 'mIconMinus'", IconTextView.class);
    view2131493121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_item_plus, "field 'mIconPlus' and method 'onClickPlus'");
    target.mIconPlus = Utils.castView(view, R.id.icon_item_plus, "field 'mIconPlus'", IconTextView.class);
    view2131493123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPlus();
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_shop_cart_count, "field 'mTvCount'", AppCompatTextView.class);
    target.mtv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'mtv_productName'", AppCompatTextView.class);
    target.mtv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'mtv_sale_price'", AppCompatTextView.class);
    target.mtv_market_price = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mtv_market_price'", AppCompatTextView.class);
    target.mtv_saleCount = Utils.findRequiredViewAsType(source, R.id.tv_saleCount, "field 'mtv_saleCount'", AppCompatTextView.class);
    target.mtv_clickCount = Utils.findRequiredViewAsType(source, R.id.tv_clickCount, "field 'mtv_clickCount'", AppCompatTextView.class);
    target.mtv_shop_cart_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_sale_price, "field 'mtv_shop_cart_sale_price'", AppCompatTextView.class);
    target.mtv_sl2 = Utils.findRequiredViewAsType(source, R.id.tv_sl2, "field 'mtv_sl2'", AppCompatTextView.class);
    target.mtv_sl2_1 = Utils.findRequiredViewAsType(source, R.id.tv_sl2_1, "field 'mtv_sl2_1'", AppCompatTextView.class);
    target.mtv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mtv_unit'", AppCompatTextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The back icon has no field on target; only its listener is bound, so view2131493111 is the
    // sole reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is read first so the null check and the clearing work on one value; a second
    // unbind finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the delegate stop referring to views from a layout that is being
    // torn down.
    target.mToolbar = null;
    target.mBanner = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBar = null;
    target.mIconFavor = null;
    target.mCircleTextView = null;
    target.mRlAddShopCart = null;
    target.mIconShopCart = null;
    target.mRlShopCart = null;
    target.mRlGoPay = null;
    target.mRlNoShop = null;
    target.mRlDialog = null;
    target.mIvCancel = null;
    target.mFlDialog = null;
    target.mBtn_ok = null;
    target.mImage = null;
    target.mIconMinus = null;
    target.mIconPlus = null;
    target.mTvCount = null;
    target.mtv_productName = null;
    target.mtv_sale_price = null;
    target.mtv_market_price = null;
    target.mtv_saleCount = null;
    target.mtv_clickCount = null;
    target.mtv_shop_cart_sale_price = null;
    target.mtv_sl2 = null;
    target.mtv_sl2_1 = null;
    target.mtv_unit = null;
    target.magicIndicator = null;

    // Each listener is removed before its view field is nulled, because the removal needs that
    // reference; leaving the listeners in place would let the views keep target reachable through
    // the captured parameter.
    view2131493362.setOnClickListener(null);
    view2131493362 = null;
    view2131493374.setOnClickListener(null);
    view2131493374 = null;
    view2131493369.setOnClickListener(null);
    view2131493369 = null;
    view2131493183.setOnClickListener(null);
    view2131493183 = null;
    view2131492938.setOnClickListener(null);
    view2131492938 = null;
    view2131493121.setOnClickListener(null);
    view2131493121 = null;
    view2131493123.setOnClickListener(null);
    view2131493123 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    // Cleared last, after all views are released, so the guard above trips on any later call.
    this.target = null;
  }
}
