/*
 * Connects InstallRecordDetailDelegate to its inflated layout. The constructor looks up each
 * required view under the source root, casts it and stores it in the target's fields. It then
 * attaches debounced click listeners that forward to the target's onClickregisterAddr, onClickBack
 * and onClickShare methods. The three clickable views are also kept in private fields so that
 * unbind can detach their listeners. unbind nulls every field the constructor set, and a second
 * call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.personal.servicerecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

/**
 * T lets a subclass of InstallRecordDetailDelegate be bound by the same code, since every access
 * goes through fields and methods declared on that type.
 */
public class InstallRecordDetailDelegate_ViewBinding<T extends InstallRecordDetailDelegate> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value marks the bindings as
   * released, and unbind checks for it first.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the click listener; the same view is also stored on the
   * target as tv_registerDistance.
   */
  private View registerDistanceView;

  private View backView;

  private View shareView;

  /**
   * Touches views and sets listeners, so it must run on the UI thread. Every id used here must
   * exist under source with the given type, or the lookup throws with a message naming the field
   * or method.
   */
  @UiThread
  public InstallRecordDetailDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_install_pics = Utils.findRequiredViewAsType(source, R.id.rv_install_pics, "field 'rv_install_pics'", RecyclerView.class);
    target.tv_order_NO = Utils.findRequiredViewAsType(source, R.id.tv_order_NO, "field 'tv_order_NO'", AppCompatTextView.class);
    target.tv_prodSn = Utils.findRequiredViewAsType(source, R.id.tv_prodSn, "field 'tv_prodSn'", AppCompatTextView.class);
    target.tv_prodBarcode = Utils.findRequiredViewAsType(source, R.id.tv_prodBarcode, "field 'tv_prodBarcode'", AppCompatTextView.class);
    target.tv_prodColour = Utils.findRequiredViewAsType(source, R.id.tv_prodColour, "field 'tv_prodColour'", AppCompatTextView.class);
    target.tv_registerName = Utils.findRequiredViewAsType(source, R.id.tv_registerName, "field 'tv_registerName'", AppCompatTextView.class);
    target.tv_registerPhone = Utils.findRequiredViewAsType(source, R.id.tv_registerPhone, "field 'tv_registerPhone'", AppCompatTextView.class);
    target.tv_registerTime = Utils.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tv_registerTime'", AppCompatTextView.class);
    // This view is both a bound field and a click target. It is looked up once as a plain View,
    // cast for the field and kept for listener removal, and its message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_registerDistance, "field 'tv_registerDistance' and method 'onClickregisterAddr'");
    target.tv_registerDistance = Utils.castView(view, R.id.tv_registerDistance, "field 'tv_registerDistance'", AppCompatTextView.class);
    registerDistanceView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickregisterAddr();
      }
    });
    target.tv_ownerName = Utils.findRequiredViewAsType(source, R.id.tv_ownerName, "field 'tv_ownerName'", AppCompatTextView.class);
    target.tv_ownerPhone = Utils.findRequiredViewAsType(source, R.id.tv_ownerPhone, "field 'tv_ownerPhone'", AppCompatTextView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", AppCompatTextView.class);
    target.tv_carBanner = Utils.findRequiredViewAsType(source, R.id.tv_carBanner, "field 'tv_carBanner'", AppCompatTextView.class);
    target.tv_carModels = Utils.findRequiredViewAsType(source, R.id.tv_carModels, "field 'tv_carModels'", AppCompatTextView.class);
    target.tv_carMotoNo = Utils.findRequiredViewAsType(source, R.id.tv_carMotoNo, "field 'tv_carMotoNo'", AppCompatTextView.class);
    target.tv_carBoneNo = Utils.findRequiredViewAsType(source, R.id.tv_carBoneNo, "field 'tv_carBoneNo'", AppCompatTextView.class);
    // icon_eye is only stored; no listener is attached to it here.
    target.icon_eye = Utils.findRequiredViewAsType(source, R.id.icon_eye, "field 'icon_eye'", ImageButton.class);
    target.mIvpic_1 = Utils.findRequiredViewAsType(source, R.id.pic_1, "field 'mIvpic_1'", ImageView.class);
    target.mIvpic_2 = Utils.findRequiredViewAsType(source, R.id.pic_2, "field 'mIvpic_2'", ImageView.class);
    target.mIvpic_3 = Utils.findRequiredViewAsType(source, R.id.pic_3, "field 'mIvpic_3'", ImageView.class);
    target.sv_pic = Utils.findRequiredViewAsType(source, R.id.sv_pic, "field 'sv_pic'", ScrollView.class);
    // The back and share icons bind no field, only a handler, so their lookup messages name just
    // the method.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_share, "method 'onClickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the clears below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_install_pics = null;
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
    target.icon_eye = null;
    target.mIvpic_1 = null;
    target.mIvpic_2 = null;
    target.mIvpic_3 = null;
    target.sv_pic = null;

    // Removing the listeners before dropping the references means the views stop holding the
    // anonymous listeners, which capture target.
    registerDistanceView.setOnClickListener(null);
    registerDistanceView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Cleared last, so a later unbind call fails the check above instead of touching the nulled
    // fields.
    this.target = null;
  }
}
