/*
 * Connects LauncherDelegate's timer label and icon views to its fields and click methods. The
 * constructor looks up each required view in source, casts it into the matching field, keeps the
 * view and attaches a debouncing listener that forwards taps to the delegate. unbind undoes all of
 * this and nulls target at the end.
 */
package com.torlevik.wks_ec.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class LauncherDelegate_ViewBinding<T extends LauncherDelegate> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners from the same views.
     */
    private View view2131493644;
    private View view2131493185;

    @UiThread
    public LauncherDelegate_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception raised when the view is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_launcher_timer, "field 'mTvTimer' and method 'onClickTimerView'");
        target.mTvTimer = Utils.castView(view, R.id.tv_launcher_timer, "field 'mTvTimer'", AppCompatTextView.class);
        view2131493644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTimerView();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_launcher_icon, "field 'mLauncherImageView' and method 'onClickluncherView'");
        target.mLauncherImageView = Utils.castView(view, R.id.iv_launcher_icon, "field 'mLauncherImageView'", AppCompatImageView.class);
        view2131493185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickluncherView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTimer = null;
        target.mLauncherImageView = null;

        // Detaching the listeners stops later taps from reaching a delegate whose fields are
        // already null.
        view2131493644.setOnClickListener(null);
        view2131493644 = null;
        view2131493185.setOnClickListener(null);
        view2131493185 = null;

        this.target = null;
    }
}
