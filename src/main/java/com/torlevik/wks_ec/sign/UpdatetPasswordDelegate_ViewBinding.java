/*
 * Connects UpdatetPasswordDelegate to its layout. The constructor looks up each view by id in the
 * given root, assigns the delegate's fields, and attaches click listeners that call onClickOK,
 * onClickGetCode and onClickBack. unbind reverses this: it nulls the fields, removes the three
 * listeners and drops the target. After that a second unbind throws IllegalStateException.
 */
package com.torlevik.wks_ec.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class UpdatetPasswordDelegate_ViewBinding<T extends UpdatetPasswordDelegate> implements
        Unbinder {
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is read and checked first, so a repeated unbind fails before any view is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mEtOldPwd = null;
        target.mEtNewPwd = null;
        target.mEtReNewPwd = null;
        target.mBtOK=null;
        target.mEtPhoneNumber=null;
        target.mBtCode=null;
        target.mEtCode=null;
        this.viewBtnOk.setOnClickListener(null);
        this.viewBtnOk = null;
        this.viewBtnGetCode.setOnClickListener(null);
        this.viewBtnGetCode=null;
        this.viewIconBack.setOnClickListener(null);
        this.viewIconBack=null;
        this.target = null;
    }
    /**
     * The three clickable views are kept so unbind can remove their listeners after the delegate's
     * fields are cleared.
     */
    protected T target;
    private View viewBtnOk;
    private View viewBtnGetCode;
    private View viewIconBack;

    @UiThread public UpdatetPasswordDelegate_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The "Required" lookups fail with the quoted field description if the id is missing or
        // the view has another type.
        target.mEtOldPwd=Utils.findRequiredViewAsType(source,R.id.edit_old_pwd,
                "field 'mEtOldPwd'", TextInputEditText.class);
        target.mEtNewPwd=Utils.findRequiredViewAsType(source,R.id.edit_pwd,
                "field 'mEtNewPwd'", TextInputEditText.class);
        target.mEtReNewPwd=Utils.findRequiredViewAsType(source,R.id.edit_re_pwd,
                "field 'mEtReNewPwd'", TextInputEditText.class);
        // btn_ok serves both a field and a handler, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.btn_ok,"field 'mBtOK' and method 'onClickOK'");
        target.mBtOK=Utils.castView(view, R.id.btn_ok, "field 'mBtOK'", AppCompatButton.class);
        viewBtnOk=view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap does
        // not send the verification chain twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOK();
            }
        });
        target.mEtPhoneNumber=Utils.findRequiredViewAsType(source,R.id.edit_phone_number,
                "field 'mEtPhoneNumber'", TextInputEditText.class);
        view=Utils.findRequiredView(source, R.id.bt_get_code,
                "field 'mBtCode' and method 'onClickGetCode'");
        target.mBtCode=Utils.castView(view, R.id.bt_get_code,
                "field 'mBtCode'", TextView.class);
        viewBtnGetCode=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickGetCode();
            }
        });
        target.mEtCode=Utils.findRequiredViewAsType(source,R.id.edit_code,
                "field 'mEtCode'", TextInputEditText.class);
        // icon_back has only a handler and no field, so it is found but never cast or assigned to
        // the target.
        view=Utils.findRequiredView(source, R.id.icon_back,"method 'onClickBack'");
        viewIconBack=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }
}
