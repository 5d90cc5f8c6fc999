/*
 * Wires the address form's views to AddOrEditAdressDelegate. It assigns the four edit texts and
 * three region text views, and attaches debounced click listeners for the three region pickers,
 * the back button and the confirm button. On unbind it clears those fields and listeners. Each
 * lookup uses findRequiredView or findRequiredViewAsType, which throw when the id is missing or
 * the view has the wrong type, so layout ids and the delegate's annotations must stay in step.
 */
package com.torlevik.wks_ec.main.adress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class AddOrEditAdressDelegate_ViewBinding<T extends AddOrEditAdressDelegate> implements Unbinder {
  protected T target;

  private View view2131493539;

  private View view2131493537;

  private View view2131493536;

  private View view2131493151;

  private View view2131492919;

  /**
   * Each region view serves twice, as a field the delegate reads text from and as a click target,
   * so each is found once, cast, and given its listener.
   */
  @UiThread
  public AddOrEditAdressDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edt_customer_name = Utils.findRequiredViewAsType(source, R.id.edt_customer_name, "field 'edt_customer_name'", EditText.class);
    target.edt_customer_phone = Utils.findRequiredViewAsType(source, R.id.edt_customer_phone, "field 'edt_customer_phone'", EditText.class);
    target.edt_addressDetail = Utils.findRequiredViewAsType(source, R.id.edt_addressDetail, "field 'edt_addressDetail'", EditText.class);
    target.edt_postscript = Utils.findRequiredViewAsType(source, R.id.edt_postscript, "field 'edt_postscript'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Province, "field 'tv_Province' and method 'onClickedProvince'");
    target.tv_Province = Utils.castView(view, R.id.tv_Province, "field 'tv_Province'", TextView.class);
    view2131493539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedProvince();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Ctiy, "field 'tv_Ctiy' and method 'onClickedCtiy'");
    target.tv_Ctiy = Utils.castView(view, R.id.tv_Ctiy, "field 'tv_Ctiy'", TextView.class);
    view2131493537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCtiy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_County, "field 'tv_County' and method 'onClickedCounty'");
    target.tv_County = Utils.castView(view, R.id.tv_County, "field 'tv_County'", TextView.class);
    view2131493536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCounty();
      }
    });
    // The back button gets a listener but no delegate field, since the delegate only needs its
    // click.
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'onClickBack'");
    view2131493151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Confirm routes to onClickedConfirm, which validates before any request is sent.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickedConfirm'");
    view2131492919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedConfirm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws. A single unbind nulls the delegate's view fields, so the delegate
    // must not use them afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_customer_name = null;
    target.edt_customer_phone = null;
    target.edt_addressDetail = null;
    target.edt_postscript = null;
    target.tv_Province = null;
    target.tv_Ctiy = null;
    target.tv_County = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // delegate through the anonymous listeners.
    view2131493539.setOnClickListener(null);
    view2131493539 = null;
    view2131493537.setOnClickListener(null);
    view2131493537 = null;
    view2131493536.setOnClickListener(null);
    view2131493536 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131492919.setOnClickListener(null);
    view2131492919 = null;

    this.target = null;
  }
}
