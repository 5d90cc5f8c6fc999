/*
 * Shows a payment web page in a WebView and decides where each link inside it goes. create puts
 * the URL into the fragment arguments. onBindView finds the WebView, and onLazyInitView configures
 * it and loads the URL, so binding must happen before lazy init. Links that parseScheme matches
 * are handed to another app through an intent, a link containing "zfbpay/app_return_url" closes
 * the screen, and any other link loads in the same WebView.
 */
package com.torlevik.wks_ec.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;

public class HtmlPayDelegate extends LatteDelegate {

    private WebView webview;

    private static final String ARG_URL = "ARG_URL";

    @Override
    public Object setLayout() {
        return R.layout.delegate_web_pay;
    }

    /**
     * Use this factory rather than the constructor, because the URL is read back from the
     * arguments in onLazyInitView.
     */
    public static HtmlPayDelegate create(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        HtmlPayDelegate delegate = new HtmlPayDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        webview = (WebView) rootView.findViewById(R.id.webview);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Assumes the delegate was made through create; otherwise the arguments may hold no URL.
        final String url = getArguments().getString(ARG_URL);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true); //设置支持js脚本
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false); //不使用内置缩放控件
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存，始终从网络加载
        settings.setDomStorageEnabled(true); //设置LocalStorage本地数据库缓存
        settings.setGeolocationEnabled(true); //设置定位开启

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            /**
             * 支付宝协议交给外部应用打开，支付返回地址时关闭页面，其余url在当前WebView中加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LatteLogger.d("shouldOverrideUrlLoading", url);
                if (parseScheme(url)) {
                    try {
                        Uri.parse(url);
                        // URI_INTENT_SCHEME turns the link into an Intent, and a malformed link or
                        // an app that is not installed throws into the catch below.
                        final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Adding the browsable category limits the target to activities that
                        // accept links opened from a browser.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector means the intent is resolved only by
                        // its data and category.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (url.startsWith("alipay")) {
                            Toast.makeText(view.getContext(), "请确认是否安装支付宝", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The return address ends the payment page by popping this screen instead of
                    // loading it.
                    if (url.contains("zfbpay/app_return_url")) {
                        getSupportDelegate().pop();
                        return true;
                    }
                    view.loadUrl(url);
                }
                // Returning true tells the WebView this method handled the URL, so other links
                // load only through the explicit loadUrl above.
                return true;
            }
        });

        webview.loadUrl(url);
    }

    /*
      根据url的协议，判断是否是第三方应用协议
    */
    public boolean parseScheme(String url) {
        // A plain substring test, so the marker can appear anywhere in the URL, including inside a
        // query parameter.
        if (url.contains("alipays://platformapi/startApp")) {
            LatteLogger.d("url.contains(platformapi/startApp)==",url);
            return true;
        } else {
            return false;
        }
    }

}
