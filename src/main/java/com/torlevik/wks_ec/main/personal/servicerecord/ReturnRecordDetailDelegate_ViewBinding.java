/*
 * Connects ReturnRecordDetailDelegate to its layout. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the target, then attaches a debounced
 * listener to the back icon that calls onClickBack. unbind nulls the same fields, detaches that
 * listener and clears the target, so a second call throws IllegalStateException. icon_eye is only
 * looked up here; the delegate sets its click handler itself in onBindView.
 */
package com.torlevik.wks_ec.main.personal.servicerecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

/**
 * T lets a subclass of ReturnRecordDetailDelegate be bound by the same code through the fields and
 * methods declared on that type.
 */
public class ReturnRecordDetailDelegate_ViewBinding<T extends ReturnRecordDetailDelegate> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as released.
   */
  protected T target;

  /**
   * Held so that unbind can remove the back icon's listener, since the target has no field for
   * that view.
   */
  private View backView;

  /**
   * Must run on the UI thread. Every id listed must exist under source with the given type, or the
   * lookup throws with a message naming the field or method.
   */
  @UiThread
  public ReturnRecordDetailDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.icon_eye = Utils.findRequiredViewAsType(source, R.id.icon_eye, "field 'icon_eye'", ImageButton.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", AppCompatTextView.class);
    target.tv_order_NO = Utils.findRequiredViewAsType(source, R.id.tv_order_NO, "field 'tv_order_NO'", AppCompatTextView.class);
    target.tv_prodSn = Utils.findRequiredViewAsType(source, R.id.tv_prodSn, "field 'tv_prodSn'", AppCompatTextView.class);
    target.tv_prodBarcode = Utils.findRequiredViewAsType(source, R.id.tv_prodBarcode, "field 'tv_prodBarcode'", AppCompatTextView.class);
    target.tv_prodColour = Utils.findRequiredViewAsType(source, R.id.tv_prodColour, "field 'tv_prodColour'", AppCompatTextView.class);
    target.tv_registerName = Utils.findRequiredViewAsType(source, R.id.tv_registerName, "field 'tv_registerName'", AppCompatTextView.class);
    target.tv_registerPhone = Utils.findRequiredViewAsType(source, R.id.tv_registerPhone, "field 'tv_registerPhone'", AppCompatTextView.class);
    target.tv_registerTime = Utils.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tv_registerTime'", AppCompatTextView.class);
    target.tv_registerDistance = Utils.findRequiredViewAsType(source, R.id.tv_registerDistance, "field 'tv_registerDistance'", AppCompatTextView.class);
    target.tv_ownerName = Utils.findRequiredViewAsType(source, R.id.tv_ownerName, "field 'tv_ownerName'", AppCompatTextView.class);
    target.tv_ownerPhone = Utils.findRequiredViewAsType(source, R.id.tv_ownerPhone, "field 'tv_ownerPhone'", AppCompatTextView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", AppCompatTextView.class);
    target.tv_carBanner = Utils.findRequiredViewAsType(source, R.id.tv_carBanner, "field 'tv_carBanner'", AppCompatTextView.class);
    target.tv_carModels = Utils.findRequiredViewAsType(source, R.id.tv_carModels, "field 'tv_carModels'", AppCompatTextView.class);
    target.tv_carMotoNo = Utils.findRequiredViewAsType(source, R.id.tv_carMotoNo, "field 'tv_carMotoNo'", AppCompatTextView.class);
    target.tv_carBoneNo = Utils.findRequiredViewAsType(source, R.id.tv_carBoneNo, "field 'tv_carBoneNo'", AppCompatTextView.class);
    target.tv_unbindReason = Utils.findRequiredViewAsType(source, R.id.tv_unbindReason, "field 'tv_unbindReason'", AppCompatTextView.class);
    // The back icon binds only a handler, so its lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    backView = view;
    // Debouncing ignores further clicks on debounced views until the main thread has processed the
    // current one, so quick repeated taps call onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target doubles as the released flag that the end of this method sets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon_eye = null;
    target.tv_title_text = null;
    target.tv_order_NO = null;
    target.tv_prodSn = null;
    target.tv_prodBarcode = null;
    target.tv_prodColour = null;
    target.tv_registerName = null;
    target.tv_registerPhone = null;
    target.tv_registerTime = null;
    target.tv_registerDistance = null;
    target.tv_ownerName = null;
    target.tv_ownerPhone = null;
    target.tv_carNumber = null;
    target.tv_carBanner = null;
    target.tv_carModels = null;
    target.tv_carMotoNo = null;
    target.tv_carBoneNo = null;
    target.tv_unbindReason = null;

    // Detaching the listener drops the anonymous class's reference to target before the view
    // reference is cleared.
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so a repeated unbind fails the check above instead of touching nulled fields.
    this.target = null;
  }
}
