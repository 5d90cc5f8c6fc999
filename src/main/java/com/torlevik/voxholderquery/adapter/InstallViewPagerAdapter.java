/*
 * Pages through a list of image URLs, loading each with Glide into one of four `TounChImageView`
 * instances built up front. Page n always uses view n % 4. `destroyItem` detaches the view, so it
 * can be added again for a later page sharing that index. Tapping any page toggles two static
 * views of `InstallResultActivity` together. `getItemPosition` returns `POSITION_NONE` for every
 * page, so each data-change notice makes the pager rebuild all pages.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.TounChImageView;
import com.torlevik.voxholderquery.activity.InstallResultActivity;

import java.util.ArrayList;
import java.util.List;

public class InstallViewPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Exactly four views; for example pages 1, 5 and 9 all use `mImages.get(1)`.
     */
    private List < TounChImageView > mImages;
    /**
     * The constructor replaces this default with the caller's list itself, which may be null.
     */
    private List < String > imageUrlList = new ArrayList < > ();

    /**
     * Center inside, a placeholder while loading, an error drawable on failure, disk caching of
     * both source and transformed images, and no fade animation.
     */
    private RequestOptions RECYCLER_OPTIONS = new RequestOptions()
            .centerInside()
            .placeholder(R.drawable.icon_vox)
            .error(R.drawable.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    public InstallViewPagerAdapter(Context context, ArrayList < String > imageUrlList) {
        this.context = context;
        this.imageUrlList = imageUrlList;
        mImages = new ArrayList < > ();
        // The count of four must match the `% 4` used in `instantiateItem` and `destroyItem`.
        for (int i = 0; i < 4; i++) {
            mImages.add(new TounChImageView(this.context));
        }
    }

    @Override
    public int getCount() {
        // A null URL list gives zero pages instead of throwing.
        return imageUrlList == null ? 0 : imageUrlList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Maps the page to its view slot; for example, position 6 gives 6 % 4 = 2.
        int position2 = position;
        position2 = position2 % 4;
        TounChImageView imageView = mImages.get(position2);
        if (null != imageView) {
            imageView.clearFocus();
            imageView.destroyDrawingCache();
            imageView.setLayerPaint(null);
        }
        // Detaching lets the same instance be added again when another page with that slot is
        // instantiated.
        container.removeView(imageView);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so the pager destroys and re-instantiates all pages.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int position2 = position;
        position2 = position2 % 4;
        TounChImageView imageView = mImages.get(position2);
        // The URL uses the real position while the view uses the slot, so page 6 shows URL 6 in
        // view 2.
        loadMobileImage(imageUrlList.get(position), imageView);

        // Each instantiation replaces any listener the shared view had for an earlier page.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only `installRstRl` is tested; `topView` is set to the same visibility, so the
                // two views show or hide together.
                if (InstallResultActivity.installRstRl.getVisibility() == View.VISIBLE) {
                    InstallResultActivity.installRstRl.setVisibility(View.GONE);
                    InstallResultActivity.topView.setVisibility(View.GONE);
                } else {
                    InstallResultActivity.installRstRl.setVisibility(View.VISIBLE);
                    InstallResultActivity.topView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The view itself is returned as the page key, which `isViewFromObject` matches by
        // identity.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Glide ties the request to the context's lifecycle, and `into` replaces any earlier load on
     * the same view.
     */
    private void loadMobileImage(String imageUrl, TounChImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .apply(RECYCLER_OPTIONS)
                .into(imageView);
    }
}
