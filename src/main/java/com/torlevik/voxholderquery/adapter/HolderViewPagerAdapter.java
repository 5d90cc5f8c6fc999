/*
 * Pages through the image URLs in the static AppConst.imageUrls, loading each one with Glide into
 * one of four reused image views. Both instantiateItem and destroyItem pick a page's view by
 * position modulo four, so they agree on which view to add and remove. Tapping any image finishes
 * the host when it is a HolderDisplayActivity.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.TounChImageView;
import com.torlevik.voxholderquery.activity.HolderDisplayActivity;

import java.util.ArrayList;
import java.util.List;

public class HolderViewPagerAdapter extends PagerAdapter {
    private List<TounChImageView> mImages;
    private Context context;
    private RequestOptions RECYCLER_OPTIONS = new RequestOptions()
            .centerInside()
            .placeholder(R.drawable.icon_vox)
            .error(R.drawable.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    public HolderViewPagerAdapter(Context context) {
        mImages = new ArrayList<>();
        this.context = context;
        // Consecutive positions cycle through the four views, e.g. positions 4 to 7 reuse views 0
        // to 3.
        for (int i = 0; i < 4; i++) {//只需增加4个View
            TounChImageView bg = new TounChImageView(context);
            mImages.add(bg);

        }
    }

    @Override
    public int getCount() {
        // Zero pages when the URL list is null or empty.
        if (AppConst.imageUrls != null && AppConst.imageUrls.size() > 0) {
            return AppConst.imageUrls.size();
        } else {
            return 0;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same slot instantiateItem used for this position, e.g. position 6 maps to view 2.
        int newCurrent = position % 4;
        TounChImageView bg = mImages.get(newCurrent);
        if (bg != null) {
            bg.clearFocus();
            bg.destroyDrawingCache();
            bg.setLayerPaint(null);
        }
        container.removeView(bg);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int currentPlace = position % 4;//只需要用4个ImageView
        TounChImageView bg = mImages.get(currentPlace);
        // Reads the static URL list by position, so it must still hold at least position+1
        // entries.
        loadMobileImage(AppConst.imageUrls.get(position), bg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof HolderDisplayActivity) {
                    ((HolderDisplayActivity) context).finish();
                }
            }
        });
        container.addView(bg);
        return bg;
    }

    private void loadMobileImage(String imageUrl, TounChImageView bg) {
        Glide.with(context).load(imageUrl).apply(RECYCLER_OPTIONS).into(bg);
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged destroys and rebuilds each live page.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;// 重要，实现notifyDataSetChanged
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The key object of a page is its view, as returned by instantiateItem.
        return arg0 == arg1;
    }
}
