/*
 * Connects the views of a detail screen to fields of a ChangeRecordDetailDelegate, and later
 * disconnects them. The constructor finds each required view by resource id under the given root
 * view, casts it to the expected widget class and stores it on the target. It also attaches a
 * debounced click handler to the back icon that calls the target's onClickBack. unbind undoes all
 * of this: it nulls the 24 fields the constructor set, removes the click listener and drops the
 * target. It must run after construction, and only once.
 */
package com.torlevik.wks_ec.main.personal.servicerecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

/**
 * Generic over any ChangeRecordDetailDelegate subtype, so one binder serves them all; target is
 * protected so that binder subclasses can reach it.
 */
public class ChangeRecordDetailDelegate_ViewBinding<T extends ChangeRecordDetailDelegate> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener later, because the back icon is not stored on the
   * target.
   */
  private View iconBackView;

  @UiThread
  public ChangeRecordDetailDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error.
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
    target.tv_newprodBarcode = Utils.findRequiredViewAsType(source, R.id.tv_newprodBarcode, "field 'tv_newprodBarcode'", AppCompatTextView.class);
    target.tv_newprodColour = Utils.findRequiredViewAsType(source, R.id.tv_newprodColour, "field 'tv_newprodColour'", AppCompatTextView.class);
    target.tv_newprodSn = Utils.findRequiredViewAsType(source, R.id.tv_newprodSn, "field 'tv_newprodSn'", AppCompatTextView.class);
    target.rv_install_pics = Utils.findRequiredViewAsType(source, R.id.rv_install_pics, "field 'rv_install_pics'", RecyclerView.class);
    // The layout ids pic_1 to pic_3 map to fields named mIvpic_1 to mIvpic_3, so the id and the
    // field name differ for these three.
    target.mIvpic_1 = Utils.findRequiredViewAsType(source, R.id.pic_1, "field 'mIvpic_1'", ImageView.class);
    target.mIvpic_2 = Utils.findRequiredViewAsType(source, R.id.pic_2, "field 'mIvpic_2'", ImageView.class);
    target.mIvpic_3 = Utils.findRequiredViewAsType(source, R.id.pic_3, "field 'mIvpic_3'", ImageView.class);
    // No cast is needed here because only setOnClickListener is used, and the description names
    // the handler method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    iconBackView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor parameter rather than this.target, so it keeps
        // working until unbind removes the listener.
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the final step below sets target to null.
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
    target.tv_newprodBarcode = null;
    target.tv_newprodColour = null;
    target.tv_newprodSn = null;
    target.rv_install_pics = null;
    target.mIvpic_1 = null;
    target.mIvpic_2 = null;
    target.mIvpic_3 = null;

    // Removing the listener releases the anonymous class, which holds the target, from the
    // still-living view.
    iconBackView.setOnClickListener(null);
    iconBackView = null;

    this.target = null;
  }
}
