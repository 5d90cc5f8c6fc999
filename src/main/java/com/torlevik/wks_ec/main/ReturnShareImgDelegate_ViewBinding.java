/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires up the back
 * button. The constructor looks up every view by id in source, assigns it to the target's fields
 * and sets a click listener that calls clickBack. unbind reverses this by clearing every field and
 * the listener, and it may run only once.
 */
package com.torlevik.wks_ec.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ReturnShareImgDelegate_ViewBinding<T extends ReturnShareImgDelegate> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks bindings that were
   * already released.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View imgBtnBackView;

  @UiThread
  public ReturnShareImgDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so the layout and the fields must stay in step.
    target.mIvpic_1 = Utils.findRequiredViewAsType(source, R.id.pic_1, "field 'mIvpic_1'", ImageView.class);
    target.mIvpic_2 = Utils.findRequiredViewAsType(source, R.id.pic_2, "field 'mIvpic_2'", ImageView.class);
    target.mIvpic_3 = Utils.findRequiredViewAsType(source, R.id.pic_3, "field 'mIvpic_3'", ImageView.class);
    target.mtvRealName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'mtvRealName'", TextView.class);
    target.mTvregisterTime = Utils.findRequiredViewAsType(source, R.id.registerTime, "field 'mTvregisterTime'", TextView.class);
    target.mTvCustName = Utils.findRequiredViewAsType(source, R.id.custName, "field 'mTvCustName'", TextView.class);
    target.mTvoperatingAddress = Utils.findRequiredViewAsType(source, R.id.operatingAddress, "field 'mTvoperatingAddress'", TextView.class);
    target.mTv_custTel = Utils.findRequiredViewAsType(source, R.id.tv_custTel, "field 'mTv_custTel'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.mTv_custFullName = Utils.findRequiredViewAsType(source, R.id.tv_custFullName, "field 'mTv_custFullName'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.ll_initialRecord2 = Utils.findRequiredViewAsType(source, R.id.ll_initialRecord2, "field 'll_initialRecord2'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.mTvInitialRecord1 = Utils.findRequiredViewAsType(source, R.id.initialRecord1, "field 'mTvInitialRecord1'", TextView.class);
    target.mTvInitialRecord2 = Utils.findRequiredViewAsType(source, R.id.initialRecord2, "field 'mTvInitialRecord2'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.sv_pic = Utils.findRequiredViewAsType(source, R.id.sv_pic, "field 'sv_pic'", ScrollView.class);
    target.tv_war_zb = Utils.findRequiredViewAsType(source, R.id.tv_war_zb, "field 'tv_war_zb'", TextView.class);
    target.tv_war = Utils.findRequiredViewAsType(source, R.id.tv_war, "field 'tv_war'", TextView.class);
    target.tv_initialRecord = Utils.findRequiredViewAsType(source, R.id.initialRecord, "field 'tv_initialRecord'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    imgBtnBackView = view;
    // The debouncing listener drops clicks that arrive right after one was handled, so a quick
    // double tap does not call clickBack twice.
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
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view tree be garbage collected while the fragment object lives
    // on.
    target.mIvpic_1 = null;
    target.mIvpic_2 = null;
    target.mIvpic_3 = null;
    target.mtvRealName = null;
    target.mTvregisterTime = null;
    target.mTvCustName = null;
    target.mTvoperatingAddress = null;
    target.mTv_custTel = null;
    target.headImg = null;
    target.mTv_custFullName = null;
    target.tv_share = null;
    target.ll_initialRecord2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.mTvInitialRecord1 = null;
    target.mTvInitialRecord2 = null;
    target.tv_sex = null;
    target.sv_pic = null;
    target.tv_war_zb = null;
    target.tv_war = null;
    target.tv_initialRecord = null;

    // The listener holds the target, so it is removed before the reference to the button is
    // dropped.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;

    this.target = null;
  }
}
