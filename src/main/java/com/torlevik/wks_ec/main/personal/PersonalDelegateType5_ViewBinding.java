/*
 * Binds the views of one layout to fields of a PersonalDelegateType5 and routes clicks on many of
 * those views to the target's handler methods. The constructor looks up each view in `source` by
 * id through ButterKnife's Utils, casts it to the field's type and assigns it. For each clickable
 * view it installs a DebouncingOnClickListener that calls exactly one target method, and keeps
 * that view in a private field. unbind later uses those fields to detach the listeners, nulls the
 * target's view fields and drops the target, so it can succeed only once per binding.
 */
package com.torlevik.wks_ec.main.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flj.latte.ui.widget.CircleTextView;
import com.torlevik.wks_ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDelegateType5_ViewBinding<T extends PersonalDelegateType5> implements Unbinder {
  /**
   * Held from construction until unbind; a null value here is how unbind recognises that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field below holds one view that received a click listener in the
   * constructor, kept only so unbind can remove that listener; views bound without a handler are
   * never stored here.
   */
  private View view2131493542;

  private View view2131493656;

  private View view2131493158;

  private View view2131493240;

  private View view2131493262;

  private View view2131493248;

  private View view2131493224;

  private View view2131493235;

  private View view2131493266;

  private View view2131493265;

  private View view2131493190;

  private View view2131493189;

  private View view2131493233;

  private View view2131493118;

  private View view2131493243;

  private View view2131493246;

  private View view2131493223;

  private View view2131493213;

  private View view2131493225;

  private View view2131493261;

  private View view2131493264;

  /**
   * Must run on the UI thread. `source` must contain every id used below: ButterKnife's required
   * lookups throw an IllegalStateException quoting the description string when a view is missing,
   * and castView throws the same way when the view is not of the field's class. Either failure
   * stops binding partway, leaving earlier fields set and later ones untouched.
   */
  @UiThread
  public PersonalDelegateType5_ViewBinding(final T target, View source) {
    // Stored first so unbind can reach the target; the click listeners do not read this field but
    // capture the final parameter directly.
    this.target = target;

    // Scratch reference reused by every lookup that both fills a field and attaches a listener, so
    // each such view is found only once.
    View view;
    // Field-only bindings find and cast in one call and register no listener, so unbind just nulls
    // the field.
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_amount, "field 'mCircleTextView'", CircleTextView.class);
    target.mcart_serviceTextView = Utils.findRequiredViewAsType(source, R.id.tv_cart_service, "field 'mcart_serviceTextView'", CircleTextView.class);
    target.mRvSettings = Utils.findRequiredViewAsType(source, R.id.rv_personal_setting, "field 'mRvSettings'", RecyclerView.class);
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", IconTextView.class);
    // For a view that both fills a field and handles a click, the view is found once and then cast
    // to the field type. It is also kept in its private field for unbind and given a listener. The
    // description names both the field and the method so a lookup failure points to either use.
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'mTvtvAccountName' and method 'onClickGoTUserinfo'");
    target.mTvtvAccountName = Utils.castView(view, R.id.tv_account_name, "field 'mTvtvAccountName'", TextView.class);
    view2131493542 = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls onClickGoTUserinfo once. Its enabled flag is static, so the block
    // spans every debounced view in the app, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoTUserinfo();
      }
    });
    // Bound to onClickGoUserinfo, a separate handler from the onClickGoTUserinfo wired to the
    // account name above.
    view = Utils.findRequiredView(source, R.id.tv_nice_name, "field 'mTvNiceName' and method 'onClickGoUserinfo'");
    target.mTvNiceName = Utils.castView(view, R.id.tv_nice_name, "field 'mTvNiceName'", TextView.class);
    view2131493656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoUserinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_avatar, "field 'mImgsUserAvatar' and method 'onClickUserAvatar'");
    target.mImgsUserAvatar = Utils.castView(view, R.id.img_user_avatar, "field 'mImgsUserAvatar'", CircleImageView.class);
    view2131493158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myteam, "field 'll_myteam' and method 'onClickMyteam'");
    target.ll_myteam = Utils.castView(view, R.id.ll_myteam, "field 'll_myteam'", LinearLayout.class);
    view2131493240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyteam();
      }
    });
    // These three layouts are bound as fields without click handlers, so no private View field
    // keeps them.
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.mLLUsetTypeQDS = Utils.findRequiredViewAsType(source, R.id.ll_usetTypeQDS, "field 'mLLUsetTypeQDS'", LinearLayout.class);
    target.mLLUsetTypeZDS = Utils.findRequiredViewAsType(source, R.id.ll_usetTypeZDS, "field 'mLLUsetTypeZDS'", LinearLayout.class);
    // Unlike the QDS and ZDS layouts just above, the maintain layout also forwards clicks, to
    // onClickMaintainS.
    view = Utils.findRequiredView(source, R.id.ll_usetTypeMaintainS, "field 'mLLUsetTypeMaintainS' and method 'onClickMaintainS'");
    target.mLLUsetTypeMaintainS = Utils.castView(view, R.id.ll_usetTypeMaintainS, "field 'mLLUsetTypeMaintainS'", LinearLayout.class);
    view2131493262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMaintainS();
      }
    });
    // The three order count views are bound only as CircleTextView fields; clicks on them reach no
    // handler here.
    target.mPayOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_order_sum, "field 'mPayOrderSum'", CircleTextView.class);
    target.mDeliveryOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_delivery_order_sum, "field 'mDeliveryOrderSum'", CircleTextView.class);
    target.mReceiptOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_wait_receipt_order_sum, "field 'mReceiptOrderSum'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'mLLReturn' and method 'onClickReturn'");
    target.mLLReturn = Utils.castView(view, R.id.ll_return, "field 'mLLReturn'", LinearLayout.class);
    view2131493248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'mLLExchange' and method 'onClickExchange'");
    target.mLLExchange = Utils.castView(view, R.id.ll_exchange, "field 'mLLExchange'", LinearLayout.class);
    view2131493224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_install, "field 'mLLInstall' and method 'onClickInstall'");
    target.mLLInstall = Utils.castView(view, R.id.ll_install, "field 'mLLInstall'", LinearLayout.class);
    view2131493235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInstall();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeUnbind, "field 'mLLUsetypeUnbind' and method 'onClickUnbind'");
    target.mLLUsetypeUnbind = Utils.castView(view, R.id.ll_usetTypeUnbind, "field 'mLLUsetypeUnbind'", LinearLayout.class);
    view2131493266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnbind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeSale, "field 'mLLUsetypeSale' and method 'onClickSale'");
    target.mLLUsetypeSale = Utils.castView(view, R.id.ll_usetTypeSale, "field 'mLLUsetypeSale'", LinearLayout.class);
    view2131493265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSale();
      }
    });
    // The two icon views are cast to IconTextView and each forwards clicks to its own handler.
    view = Utils.findRequiredView(source, R.id.iv_my_zd, "field 'mIcZD' and method 'onClickMySale'");
    target.mIcZD = Utils.castView(view, R.id.iv_my_zd, "field 'mIcZD'", IconTextView.class);
    view2131493190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMySale();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_installer, "field 'mIcMyInstaller' and method 'onClickGoInstallerListDelegate'");
    target.mIcMyInstaller = Utils.castView(view, R.id.iv_my_installer, "field 'mIcMyInstaller'", IconTextView.class);
    view2131493189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoInstallerListDelegate();
      }
    });
    // Four more field-only bindings: a text view, two AppCompatImageView fields and the table
    // layout.
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_rv_item, "field 'mImageView'", AppCompatImageView.class);
    target.image_rv_item_title = Utils.findRequiredViewAsType(source, R.id.image_rv_item_title, "field 'image_rv_item_title'", AppCompatImageView.class);
    target.ll_table = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'll_table'", LinearLayout.class);
    // From here on the views only carry a click handler and the target has no field for them, so
    // the description names just the method and castView is skipped; the lookup still throws if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_index_service_record, "method 'onClickServiceRecord'");
    view2131493233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickServiceRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_index_message, "method 'onClickMsg'");
    view2131493118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClickALLPay'");
    view2131493243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickALLPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive, "method 'onClickreceive'");
    view2131493246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickreceive();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClickevaluate'");
    view2131493223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickevaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_market, "method 'onClickafter_market'");
    view2131493213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickafter_market();
      }
    });
    // The description string names onClicFind exactly as the target method is spelled, so an error
    // message matches the handler.
    view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClicFind'");
    view2131493225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicFind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeChange, "method 'onClickSaleChange'");
    view2131493261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaleChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usetTypeReturn, "method 'onClickSaleReturn'");
    view2131493264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaleReturn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before touching any field, so a repeated unbind fails at once instead of with a
    // NullPointerException on the first listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the target's references to the views. This lets the view tree be
    // released while the target object lives on; any target code reading these fields after unbind
    // sees null.
    target.mCircleTextView = null;
    target.mcart_serviceTextView = null;
    target.mRvSettings = null;
    target.mIvSetting = null;
    target.mTvtvAccountName = null;
    target.mTvNiceName = null;
    target.mImgsUserAvatar = null;
    target.ll_myteam = null;
    target.ll_check = null;
    target.mLLUsetTypeQDS = null;
    target.mLLUsetTypeZDS = null;
    target.mLLUsetTypeMaintainS = null;
    target.mPayOrderSum = null;
    target.mDeliveryOrderSum = null;
    target.mReceiptOrderSum = null;
    target.mLLReturn = null;
    target.mLLExchange = null;
    target.mLLInstall = null;
    target.mLLUsetypeUnbind = null;
    target.mLLUsetypeSale = null;
    target.mIcZD = null;
    target.mIcMyInstaller = null;
    target.tv_check = null;
    target.mImageView = null;
    target.image_rv_item_title = null;
    target.ll_table = null;

    // Each listener is removed before its field is cleared. Removing it stops the view from
    // holding the listener, which captures the target, and stops later clicks from reaching a
    // target whose fields are null. These fields cannot be null here, because the constructor set
    // every one of them or threw.
    view2131493542.setOnClickListener(null);
    view2131493542 = null;
    view2131493656.setOnClickListener(null);
    view2131493656 = null;
    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493240.setOnClickListener(null);
    view2131493240 = null;
    view2131493262.setOnClickListener(null);
    view2131493262 = null;
    view2131493248.setOnClickListener(null);
    view2131493248 = null;
    view2131493224.setOnClickListener(null);
    view2131493224 = null;
    view2131493235.setOnClickListener(null);
    view2131493235 = null;
    view2131493266.setOnClickListener(null);
    view2131493266 = null;
    view2131493265.setOnClickListener(null);
    view2131493265 = null;
    view2131493190.setOnClickListener(null);
    view2131493190 = null;
    view2131493189.setOnClickListener(null);
    view2131493189 = null;
    // The handler-only views from the constructor's second half are detached the same way; they
    // have no target field to null.
    view2131493233.setOnClickListener(null);
    view2131493233 = null;
    view2131493118.setOnClickListener(null);
    view2131493118 = null;
    view2131493243.setOnClickListener(null);
    view2131493243 = null;
    view2131493246.setOnClickListener(null);
    view2131493246 = null;
    view2131493223.setOnClickListener(null);
    view2131493223 = null;
    view2131493213.setOnClickListener(null);
    view2131493213 = null;
    view2131493225.setOnClickListener(null);
    view2131493225 = null;
    view2131493261.setOnClickListener(null);
    view2131493261 = null;
    view2131493264.setOnClickListener(null);
    view2131493264 = null;

    // Done last, after every listener is detached, so the null check at the top rejects any later
    // call.
    this.target = null;
  }
}
