/*
 * Links the four clickable views of SaleReturnSuccessDelegate's layout to the delegate's click
 * methods: back icon, finish, go-sale and go-detail. unbind detaches them again. No view fields
 * are filled, because the delegate declares none.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class SaleReturnSuccessDelegate_ViewBinding<T extends SaleReturnSuccessDelegate> implements Unbinder {
    protected T target;

    /**
     * Each clicked view is kept here so unbind can remove its listener.
     */
    private View view2131493111;
    private View view2131493608;
    private View view2131493614;
    private View view2131493610;

    @UiThread
    public SaleReturnSuccessDelegate_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every view is required; if the layout lacks one of these IDs, the constructor throws and
        // names the method in the message.
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
        view2131493111 = view;
        // Debouncing listeners run a handler once for a rapid double tap, so onClickgosale does
        // not pop and start twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClickFinish'");
        view2131493608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gosale, "method 'onClickgosale'");
        view2131493614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgosale();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_godetail, "method 'onClickgodetail'");
        view2131493610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgodetail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is cleared before its reference is dropped, so no view keeps a path back
        // to the delegate.
        view2131493111.setOnClickListener(null);
        view2131493111 = null;
        view2131493608.setOnClickListener(null);
        view2131493608 = null;
        view2131493614.setOnClickListener(null);
        view2131493614 = null;
        view2131493610.setOnClickListener(null);
        view2131493610 = null;

        this.target = null;
    }
}
