/*
 * Pages through the static `AppConst.mobileImageUrls`, loading each URL with Glide into one of
 * four reused `ImageView`s. Page n uses view n % 4. The page count is read from that shared list
 * at each call. `getItemPosition` reports `POSITION_NONE`, so every data-change notice rebuilds
 * all pages. Tapping a page opens `HolderDisplayActivity` with the real page index, unless
 * `CarDetailActivity.isNoPhoto` is true at tap time, in which case a short toast is shown instead.
 */
package com.torlevik.voxholderquery.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.activity.CarDetailActivity;
import com.torlevik.voxholderquery.activity.HolderDisplayActivity;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List < ImageView > mImages;
    private List < Bitmap > mBitmaps;
    /**
     * Static and final, so one fit-center option set is shared by every instance, with a
     * placeholder, an error drawable, full disk caching and no animation.
     */
    private static final RequestOptions RECYCLER_OPTIONS = new RequestOptions()
            .fitCenter()
            .placeholder(R.drawable.icon_vox)
            .error(R.drawable.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    public MyViewPagerAdapter(Context context) {
        this.context = context;
        mImages = new ArrayList < ImageView > ();
        mBitmaps = new ArrayList < Bitmap > ();
        // Four views, matching the `% 4` slot mapping used below.
        for (int i = 0; i < 4; i++) {
            mImages.add(new ImageView(this.context));
        }
    }

    @Override
    public int getCount() {
        // The count follows the shared static list, so editing that list and notifying the pager
        // changes the number of pages.
        return AppConst.mobileImageUrls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int position2 = position;
        // Position 7 maps to slot 7 % 4 = 3.
        position2 = position2 % 4;
        ImageView imageView = mImages.get(position2);
        if (null != imageView) {
            imageView.clearFocus();
            imageView.destroyDrawingCache();
            imageView.setLayerPaint(null);
        }
        // Detaches the slot's view so it can be added again for a later page.
        container.removeView(imageView);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be recreated on each data change.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int position2 = position;
        position2 = position2 % 4;
        ImageView imageView = mImages.get(position2);
        // The URL comes from the real position and the view from the slot.
        loadMobileImage(AppConst.mobileImageUrls.get(position), imageView);
        container.addView(imageView);
        ((View) mImages.get(position2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, not when the page was built.
                if (CarDetailActivity.isNoPhoto == false) {
                    startHolderDisplayActivity(position);
                } else {
                    Toast.makeText(context, R.string.toast_no_picture, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void loadMobileImage(String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .apply(RECYCLER_OPTIONS)
                .into(imageView);
    }

    //  Intent传入点击图片的位置
    private void startHolderDisplayActivity(int position) {
        // The extra is stored under the `"image_position"` key, which the receiver must read with
        // the same key.
        Intent intent = new Intent(context, HolderDisplayActivity.class);
        intent.putExtra("image_position", position);
        context.startActivity(intent);
    }
}
