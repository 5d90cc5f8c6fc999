/*
 * Hosts the order-status tabs: a MagicIndicator row of four titles over one container, where one
 * OrderListDelegate per status is shown at a time. onCreate reads the starting tab from the create
 * argument. onBindView builds the child pages, sets up the indicator and selects that tab. Tab
 * clicks move the indicator through mFragmentContainerHelper and call switchPages, which hides the
 * other pages and shows or adds the chosen one. Pages are added under the tag findOrCreatePage
 * looks up, so re-created pages are reused rather than duplicated.
 */
package com.torlevik.wks_ec.main.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class OrderListPageDelegate extends LatteDelegate {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator = null;
    @OnClick(R.id.icon_back)
    void onClickBack() {
        // Pops this screen off its own fragment stack.
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_page;
    }
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Static fields are initialised before instance fields, so CHANNELS is already set here even
     * though it is declared below. The list fixes the tab count at four and backs getCount.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{" 全部 ", "待支付", "待发货", "待收货"};
    private List<Fragment> mFragments;
    /**
     * Index of the tab shown first, from 0 to 3. It stays 0 when no arguments were set.
     */
    int mCurrentItem = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args= getArguments();
        if (args != null) {
            mCurrentItem = args.getInt(ARG_TEXT);
        }

    }
    private static final String ARG_TEXT = "ARG_TEXT";

    /**
     * int1 is the starting tab index, stored under ARG_TEXT and read back in onCreate.
     */
    public static OrderListPageDelegate create(int int1) {
        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_TEXT, int1);
        final OrderListPageDelegate fragment = new OrderListPageDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Index i gets status filter "", "0", "1" and "2" in turn. The order must match CHANNELS,
        // because the same index selects both the title and the page.
        mFragments = new ArrayList<>();
        mFragments.add(findOrCreatePage(0, ""));
        mFragments.add(findOrCreatePage(1, "0"));
        mFragments.add(findOrCreatePage(2, "1"));
        mFragments.add(findOrCreatePage(3, "2"));
        // Puts the helper on tab 0 without animation before the indicator is attached. The wanted
        // tab is applied once it is attached.
        mFragmentContainerHelper.handlePageSelected(0,false);
        initMagicIndicator();
        mFragmentContainerHelper.handlePageSelected(mCurrentItem);
        switchPages(mCurrentItem);

    }

    /**
     * After re-creation the child manager still holds pages added under PAGE_TAG + index, so those
     * are reused. Otherwise a new list page is made for the status.
     */
    private Fragment findOrCreatePage(int index, String status) {
        final Fragment restored = getChildFragmentManager().findFragmentByTag(PAGE_TAG + index);
        return restored != null ? restored : OrderListDelegate.create(status);
    }

    private static final String PAGE_TAG = "ORDER_PAGE_";

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the four titles across the full width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view, which here only nests the
                // colour-transition title; no badge is set.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.RED);
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An empty ColorDrawable with an intrinsic width of 30dp serves as a transparent spacer
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 30);
            }
        });
        // The navigator is set again after the divider change. Attaching the helper then lets
        // handlePageSelected drive this indicator.
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Hides every added page except position, then shows that page, or adds it under PAGE_TAG +
     * position the first time. Pages never selected are never added, so their list load waits
     * until they are shown.
     */
    private void switchPages(int position) {
        FragmentTransaction ft = this.getChildFragmentManager().beginTransaction();
        int start = 0;
        for (int i = start, j = mFragments.size(); i < j; i++) {
            if (i == position) {
                continue;
            }
            Fragment fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }

        Fragment fragment = mFragments.get(position);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment, PAGE_TAG + position);
        }
        // commitAllowingStateLoss does not throw if the host state was already saved, but such a
        // switch may not be restored.
        ft.commitAllowingStateLoss();
    }
}
