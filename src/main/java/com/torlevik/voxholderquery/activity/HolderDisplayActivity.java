/*
 * Shows the holder images full screen in a ViewPager, starting at the image_position extra, and
 * keeps a current-of-total indicator in step with the selected page.
 */
package com.torlevik.voxholderquery.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.adapter.HolderViewPagerAdapter;

/**
 * 全屏查看支架大图，从 image_position 指定的图片开始，点击图片关闭
 */
public class HolderDisplayActivity extends Activity {
    private TextView indicatorTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder_display);

        int position = getIntent().getIntExtra("image_position", 0);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_holder_display);
        indicatorTv = (TextView) findViewById(R.id.indicator_holder_display);

        viewPager.setAdapter(new HolderViewPagerAdapter(this));
        viewPager.setCurrentItem(position);
        // Set by hand for the first page, because the listener is added after setCurrentItem and
        // so never reports that selection.
        updateIndicator(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private void updateIndicator(int position) {
        // Shows position + 1 so pages count from 1; page index 2 of 8 images shows 3 and 8 through
        // the format string.
        indicatorTv.setText(getString(R.string.viewpager_indicator, position + 1, AppConst.imageUrls.size()));
    }
}
