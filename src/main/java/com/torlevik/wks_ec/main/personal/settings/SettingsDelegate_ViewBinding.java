/*
 * Binds SettingsDelegate's annotated fields and click methods to views in its layout. The
 * constructor finds each required view, stores the button and row fields on the target, and gives
 * five views a debouncing listener that forwards taps to the matching target method. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * then clears the target and may run only once.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class SettingsDelegate_ViewBinding<T extends SettingsDelegate> implements Unbinder {
  protected T target;

  private View viewInstallerList;

  private View viewBack;

  private View viewAbout;

  private View viewChangeAccount;

  private View viewUpdatePwd;

  @UiThread
  public SettingsDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The exit button gets no listener here; SettingsDelegate sets its click handling itself in
    // onBindView.
    target.mBtnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'mBtnExit'", AppCompatButton.class);
    // One lookup serves both the field and the click method, and the description names both so
    // that a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_my_installerList, "field 'rl_my_installerList' and method 'onClickGoInstallerListDelegate'");
    target.rl_my_installerList = Utils.castView(view, R.id.rl_my_installerList, "field 'rl_my_installerList'", RelativeLayout.class);
    viewInstallerList = view;
    // DebouncingOnClickListener keeps a burst of taps from firing the handler, and so starting the
    // same screen, repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoInstallerListDelegate();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_me, "method 'onClickGoAbout'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_account, "method 'onClickGoAccountListDelegate'");
    viewChangeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoAccountListDelegate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_pwd, "method 'onClickGoUpdatetPasswordDelegate'");
    viewUpdatePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoUpdatetPasswordDelegate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnExit = null;
    target.rl_my_installerList = null;

    // Listeners are detached before the references are dropped, so the views stop calling into a
    // delegate that has been unbound.
    viewInstallerList.setOnClickListener(null);
    viewInstallerList = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewChangeAccount.setOnClickListener(null);
    viewChangeAccount = null;
    viewUpdatePwd.setOnClickListener(null);
    viewUpdatePwd = null;

    this.target = null;
  }
}
