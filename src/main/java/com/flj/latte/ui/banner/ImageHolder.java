/*
 * Shows one banner page. createView builds a center-cropped image view and keeps it, then updateUI
 * loads the page's URL into that same view with Glide. Because of this, createView must run before
 * updateUI on a holder.
 */
package com.flj.latte.ui.banner;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * One banner page: an image loaded from its URL.
 */
public class ImageHolder implements Holder<String> {

    /**
     * Shared by all holders: caches on disk with DiskCacheStrategy.ALL, skips Glide's fade-in and
     * center-crops the loaded image.
     */
    private static final RequestOptions BANNER_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop();

    private AppCompatImageView mImageView = null;

    @Override
    public View createView(Context context) {
        mImageView = new AppCompatImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void updateUI(Context context, int position, String data) {
        Glide.with(context)
                .load(data)
                .apply(BANNER_OPTIONS)
                .into(mImageView);
    }
}
