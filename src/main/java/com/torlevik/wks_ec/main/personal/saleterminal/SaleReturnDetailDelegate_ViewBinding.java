/*
 * Connects SaleReturnDetailDelegate to its inflated layout. The constructor fills each view field
 * by resource ID and attaches the back icon to onClickBack. unbind clears the fields and the
 * listener, and it may run only once.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class SaleReturnDetailDelegate_ViewBinding<T extends SaleReturnDetailDelegate> implements Unbinder {
    /**
     * The bound delegate; null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Holds the back icon so its listener can be removed in unbind.
     */
    private View view2131493111;

    @UiThread
    public SaleReturnDetailDelegate_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups: a missing ID, or a view of the wrong type, makes ButterKnife throw,
        // naming the quoted field.
        target.tv_order_NO = Utils.findRequiredViewAsType(source, R.id.tv_order_NO, "field 'tv_order_NO'", AppCompatTextView.class);
        target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", AppCompatTextView.class);
        target.tv_deliveryNumber = Utils.findRequiredViewAsType(source, R.id.tv_deliveryNumber, "field 'tv_deliveryNumber'", AppCompatTextView.class);
        target.tv_orderStauts = Utils.findRequiredViewAsType(source, R.id.tv_orderStauts, "field 'tv_orderStauts'", AppCompatTextView.class);
        target.tv_preparedBy = Utils.findRequiredViewAsType(source, R.id.tv_preparedBy, "field 'tv_preparedBy'", AppCompatTextView.class);
        target.tv_deliveryName = Utils.findRequiredViewAsType(source, R.id.tv_deliveryName, "field 'tv_deliveryName'", AppCompatTextView.class);
        target.tv_linkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tv_linkman'", AppCompatTextView.class);
        target.tv_cellPhone = Utils.findRequiredViewAsType(source, R.id.tv_cellPhone, "field 'tv_cellPhone'", AppCompatTextView.class);
        target.tv_deliveryCode = Utils.findRequiredViewAsType(source, R.id.tv_deliveryCode, "field 'tv_deliveryCode'", AppCompatTextView.class);
        target.tv_deliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAddress, "field 'tv_deliveryAddress'", AppCompatTextView.class);
        target.rv_saleBarCodeinfo = Utils.findRequiredViewAsType(source, R.id.rv_saleBarCodeinfo, "field 'rv_saleBarCodeinfo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
        view2131493111 = view;
        // Debouncing turns a rapid double tap into a single onClickBack call, so the page is not
        // popped twice.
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
        // A repeated unbind fails here, since target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled so the delegate does not keep views of a torn-down layout.
        target.tv_order_NO = null;
        target.tv_orderTime = null;
        target.tv_deliveryNumber = null;
        target.tv_orderStauts = null;
        target.tv_preparedBy = null;
        target.tv_deliveryName = null;
        target.tv_linkman = null;
        target.tv_cellPhone = null;
        target.tv_deliveryCode = null;
        target.tv_deliveryAddress = null;
        target.rv_saleBarCodeinfo = null;

        // The listener is detached before the icon reference is dropped, so the view no longer
        // refers to the delegate.
        view2131493111.setOnClickListener(null);
        view2131493111 = null;

        this.target = null;
    }
}
