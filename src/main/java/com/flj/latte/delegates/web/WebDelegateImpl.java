/*
 * Fragment hosting a JavaScript-enabled WebView: create packs the content and an HTML flag into
 * the arguments. setLayout builds the WebView and its link interception, and onBindView loads the
 * content from those arguments. A new WebView is made with each view and destroyed in
 * onDestroyView.
 */
package com.flj.latte.delegates.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.delegates.web.route.Router;

/**
 * 显示网页 (create(url)) 或 HTML 内容 (create(html, true)); 页面里打开的链接在 setTopDelegate 的栈上打开
 */
public class WebDelegateImpl extends LatteDelegate {
    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_IS_HTML = "ARG_IS_HTML";
    private LatteDelegate mTopDelegate = null;
    private WebView mWebView = null;

    public static WebDelegateImpl create(String url) {
        return create(url, false);
    }

    public static WebDelegateImpl create(String content, boolean isHtml) {
        final Bundle args = new Bundle();
        // Both URLs and HTML are stored under ARG_URL; ARG_IS_HTML decides how onBindView reads
        // the value.
        args.putString(ARG_URL, content);
        args.putBoolean(ARG_IS_HTML, isHtml);
        final WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(args);
        return delegate;
    }

    public void setTopDelegate(LatteDelegate delegate) {
        mTopDelegate = delegate;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object setLayout() {
        mWebView = new WebView(getContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final LatteDelegate top = mTopDelegate != null ? mTopDelegate : WebDelegateImpl.this;
                // Each clicked link opens a new WebDelegateImpl on the top delegate's stack, or on
                // this one's if none was set. Returning true stops this WebView from navigating by
                // itself.
                top.getSupportDelegate().start(WebDelegateImpl.create(url));
                return true;
            }
        });
        return mWebView;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        final String content = getArguments().getString(ARG_URL);
        if (getArguments().getBoolean(ARG_IS_HTML)) {
            // HTML is rewritten by Router and loaded with no base URL.
            mWebView.loadDataWithBaseURL(null, Router.getNewContent(content), "text/html", "utf-8", null);
        } else if (content != null && (content.startsWith("http:") || content.startsWith("https:")
                || content.startsWith("file:"))) {
            mWebView.loadUrl(content);
        } else {
            // Content without an http, https or file prefix is treated as an asset path, so
            // "index.html" loads from the app's assets folder.
            mWebView.loadUrl("file:///android_asset/" + content);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            // destroy releases the WebView's resources, and nulling the field means only the
            // instance from the next setLayout is held.
            mWebView.destroy();
            mWebView = null;
        }
    }
}
