// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the title whose colour would blend during a
// swipe; with no pager to swipe it switches between the two colours like SimplePagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
