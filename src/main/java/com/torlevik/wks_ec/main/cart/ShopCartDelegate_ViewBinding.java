/*
 * Binds ShopCartDelegate's annotated fields and click methods to its layout. The constructor looks
 * up each view in source by id, stores it in the delegate's field and attaches a
 * DebouncingOnClickListener that calls the delegate's click method. Views that have click handlers
 * are also kept in private fields so that unbind can detach their listeners. unbind clears the
 * delegate's fields, the listeners and the target, and calling it a second time throws.
 */
package com.torlevik.wks_ec.main.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ShopCartDelegate_ViewBinding<T extends ShopCartDelegate> implements Unbinder {
  protected T target;

  /**
   * The five view fields exist only so unbind can remove the click listeners it added.
   */
  private View view2131493128;

  private View view2131493715;

  private View view2131493736;

  private View view2131493116;

  private View view2131493735;

  @UiThread
  public ShopCartDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart, "field 'mRecyclerView'", RecyclerView.class);
    // One view serves both as a field and as a click target, so the description names both for any
    // failure message.
    view = Utils.findRequiredView(source, R.id.icon_shop_cart_select_all, "field 'mIconSelectAll' and method 'onClickSelectAll'");
    target.mIconSelectAll = Utils.castView(view, R.id.icon_shop_cart_select_all, "field 'mIconSelectAll'", IconTextView.class);
    view2131493128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAll();
      }
    });
    target.mStubNoItem = Utils.findRequiredViewAsType(source, R.id.stub_no_item, "field 'mStubNoItem'", ViewStubCompat.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_total_price, "field 'mTvTotalPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_cart_pay, "field 'mTvShopPay' and method 'onClickPay'");
    target.mTvShopPay = Utils.castView(view, R.id.tv_shop_cart_pay, "field 'mTvShopPay'", AppCompatTextView.class);
    view2131493715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_shop_cart_edit, "field 'tvShopCartEdit' and method 'onClickEdit'");
    target.tvShopCartEdit = Utils.castView(view, R.id.tv_top_shop_cart_edit, "field 'tvShopCartEdit'", AppCompatTextView.class);
    view2131493736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    // The back and clear views are bound for clicks only; the delegate has no fields for them.
    view = Utils.findRequiredView(source, R.id.icon_goods_back, "method 'onClickBack'");
    view2131493116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_shop_cart_clear, "method 'onClickClear'");
    view2131493735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mIconSelectAll = null;
    target.mStubNoItem = null;
    target.mTvTotalPrice = null;
    target.mTvShopPay = null;
    target.tvShopCartEdit = null;

    // Removing the listeners drops the views' references to the delegate before the stored views
    // are released.
    view2131493128.setOnClickListener(null);
    view2131493128 = null;
    view2131493715.setOnClickListener(null);
    view2131493715 = null;
    view2131493736.setOnClickListener(null);
    view2131493736 = null;
    view2131493116.setOnClickListener(null);
    view2131493116 = null;
    view2131493735.setOnClickListener(null);
    view2131493735 = null;

    // Clearing the target makes a second unbind reach the check above.
    this.target = null;
  }
}
