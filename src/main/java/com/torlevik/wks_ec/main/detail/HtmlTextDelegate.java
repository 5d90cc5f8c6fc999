/*
 * Shows the text passed to create inside a child web delegate: the text rides in the fragment
 * arguments, and on lazy init a WebDelegateImpl built from it is loaded into web_container with
 * this delegate's parent set as its top delegate.
 */
package com.torlevik.wks_ec.main.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.delegates.web.WebDelegateImpl;
import com.torlevik.wks_ec.R;

public class HtmlTextDelegate extends LatteDelegate {

    private static final String ARG_TEXT = "ARG_TEXT";

    @Override
    public Object setLayout() {
        return R.layout.delegate_web_html;
    }

    public static HtmlTextDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final HtmlTextDelegate delegate = new HtmlTextDelegate();
        delegate.setArguments(args);
        return delegate;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getArguments() is assumed non-null here, which holds when the instance comes from
        // create.
        final WebDelegateImpl delegate =
                WebDelegateImpl.create(getArguments().getString(ARG_TEXT),true);
        delegate.setTopDelegate(getParentDelegate());
        getSupportDelegate().loadRootFragment(R.id.web_container, delegate);
    }

    /**
     * Empty because the web content is attached in onLazyInitView.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }


}
