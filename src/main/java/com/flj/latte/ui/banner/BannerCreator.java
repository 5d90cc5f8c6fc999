/*
 * Configures a ConvenientBanner of image URL strings in one chained call, with HolderCreator
 * supplying the pages and the caller's listener receiving item clicks.
 */
package com.flj.latte.ui.banner;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.flj.latte.ui.R;

import java.util.ArrayList;

/**
 * Sets up an image banner: dots centred at the bottom, a page every 3 seconds, endless loop.
 */
public class BannerCreator {

    public static void setDefault(ConvenientBanner<String> convenientBanner,
                                  ArrayList<String> banners,
                                  OnItemClickListener clickListener) {

        // The indicator array lists the normal dot before the focused dot, and startTurning takes
        // its interval in milliseconds.
        convenientBanner
                .setPages(new HolderCreator(), banners)
                .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(clickListener)
                .setPageTransformer(new DefaultTransformer())
                .startTurning(3000)
                .setCanLoop(true);
    }
}
