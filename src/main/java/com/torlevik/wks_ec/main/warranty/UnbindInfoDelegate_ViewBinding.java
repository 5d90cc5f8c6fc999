/*
 * Binds the UnbindInfoDelegate screen. The constructor looks up seven required views in the source
 * view and stores them in the target's fields. It also wires the confirm and back buttons to the
 * target's clickConfirmBtn and clickBack through debouncing listeners. The two button views are
 * kept in private fields so unbind can detach their listeners later. unbind clears every target
 * field and listener and then drops the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.torlevik.wks_ec.main.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class UnbindInfoDelegate_ViewBinding<T extends UnbindInfoDelegate> implements Unbinder {
  protected T target;

  private View btnConfirm;

  private View imgBtnBack;

  @UiThread
  public UnbindInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted string names the field in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tv_barcode'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.ll_uname = Utils.findRequiredViewAsType(source, R.id.ll_uname, "field 'll_uname'", LinearLayout.class);
    target.ll_uphone = Utils.findRequiredViewAsType(source, R.id.ll_uphone, "field 'll_uphone'", LinearLayout.class);
    target.ll_umsg = Utils.findRequiredViewAsType(source, R.id.ll_umsg, "field 'll_umsg'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickConfirmBtn'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    imgBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so this check stops the bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_barcode = null;
    target.tv_msg = null;
    target.ll_uname = null;
    target.ll_uphone = null;
    target.ll_umsg = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds the target and would keep it reachable from the view.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    imgBtnBack.setOnClickListener(null);
    imgBtnBack = null;

    this.target = null;
  }
}
