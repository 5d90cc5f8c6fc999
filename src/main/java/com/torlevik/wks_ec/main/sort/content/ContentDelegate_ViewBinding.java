/*
 * Connects ContentDelegate's two view fields to views in its inflated layout. The constructor
 * looks each view up by id under the given root and assigns it, and unbind clears both fields and
 * the target reference.
 */
package com.torlevik.wks_ec.main.sort.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ContentDelegate_ViewBinding<T extends ContentDelegate> implements Unbinder {
    protected T target;

    @UiThread
    public ContentDelegate_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_content, "field 'mRecyclerView'", RecyclerView.class);
        target.mtvArrowTextView = Utils.findRequiredViewAsType(source, R.id.tv_arrow_text, "field 'mtvArrowTextView'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binder can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mtvArrowTextView = null;

        this.target = null;
    }
}
