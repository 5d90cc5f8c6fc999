/*
 * Renders items of type 6 as WebViews: each bound row's IMAGE_URL string is passed through
 * Router.getNewContent, and the result is loaded into the row's WebView as HTML text. Items of any
 * other type are bound only by the base adapter.
 */
package com.torlevik.wks_ec.main.detail;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.delegates.web.route.Router;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public class RecyclerContentFrameLayoutAdapter extends MultipleRecyclerAdapter {
    LatteDelegate latteDelegate;
    /**
     * Glide options that skip the disk cache and turn off the load animation.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .dontAnimate();
    public RecyclerContentFrameLayoutAdapter(List<MultipleItemEntity> data,LatteDelegate latteDelegate) {
        super(data);
        // Only type 6 has a layout registered here, mapped to delegate_html, which must contain
        // the web_html_container WebView.
        addItemType(6,R.layout.delegate_html);
        this.latteDelegate = latteDelegate;

    }

    @Override
    protected void convert(final MultipleViewHolder holder, final MultipleItemEntity entity) {
        super.convert(holder, entity);
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            case 6:
                final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows are recycled, so the same WebView may be reloaded with different content on
                // a later bind.
                WebView webView = holder.getView(R.id.web_html_container);
                webView.setLayoutParams(layoutParams); //full width, height follows content
                WebSettings webSettings = webView.getSettings();
                webSettings.setDefaultTextEncodingName ("UTF -8");
                webSettings.setGeolocationEnabled(true);
                String newContent = Router.getNewContent(imageUrl);
                // A null base URL makes the WebView use about:blank as the base, so relative links
                // in the content have no site to resolve against; the MIME type string carries the
                // charset.
                webView.loadDataWithBaseURL(null, newContent, "text/html; charset=UTF-8", null, null);
                break;
            default:
                break;
        }
    }
}
