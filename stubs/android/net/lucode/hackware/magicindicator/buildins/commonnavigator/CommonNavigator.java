// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a row of titles from the adapter with an
// indicator drawn over it. In adjust mode the titles share the width equally. The title container is built when
// the navigator is first set on a MagicIndicator and kept afterwards.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter = null;
    private boolean mAdjustMode = false;
    private LinearLayout mTitleContainer = null;
    private IPagerIndicator mIndicator = null;
    private int mSelectedIndex = 0;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean is) {
        mAdjustMode = is;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    public void onAttachToMagicIndicator() {
        // Builds only once, so adapter changes after the first attach never show; the library
        // rebuilds the titles on setAdapter or notifyDataSetChanged.
        if (mTitleContainer != null) {
            return;
        }
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final View title = (View) mAdapter.getTitleView(getContext(), i);
            final LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(mSelectedIndex);
    }

    public void onPageSelected(int index) {
        mSelectedIndex = index;
        if (mTitleContainer == null) {
            return;
        }
        final int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            final IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == index) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null && index >= 0 && index < count) {
            mIndicator.onTitleSelected(mTitleContainer.getChildAt(index));
        }
    }
}
