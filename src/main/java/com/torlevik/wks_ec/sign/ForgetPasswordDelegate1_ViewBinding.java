/*
 * Wires the first forgot-password step. The constructor looks up three text inputs and the code
 * button in the source view and stores them on the target. It then routes clicks on the code
 * button, back icon and next button to the target's onClickGetCode, onClickBack and onClickNext
 * through DebouncingOnClickListener, which may drop a rapid repeat tap. unbind undoes both steps:
 * it nulls the target's fields and detaches every listener, and it may run at most once.
 */
package com.torlevik.wks_ec.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ForgetPasswordDelegate1_ViewBinding<T extends ForgetPasswordDelegate1> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here because icon_back and btn_sign_in_next have no field on the
   * target, so unbind would otherwise have no way to remove their listeners.
   */
  private View viewIconBack;

  private View viewBtnNext;

  private View viewGetCode;

  @UiThread
  public ForgetPasswordDelegate1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_sign_in_phone, "field 'mEtPhoneNumber'", TextInputEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", TextInputEditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.edit_sign_in_account, "field 'mEtAccount'", TextInputEditText.class);
    // tv_get_code_1 is both a field and a click source, so it is found once as a plain View and
    // then cast to TextView; the message names both uses for the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_code_1, "field 'mBtCode' and method 'onClickGetCode'");
    target.mBtCode = Utils.castView(view, R.id.tv_get_code_1, "field 'mBtCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    viewIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in_next, "method 'onClickNext'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhoneNumber = null;
    target.mEtCode = null;
    target.mEtAccount = null;
    target.mBtCode = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // a target that has been released.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
