/*
 * Hosts the four notice tabs under a title strip with a moving underline. On bind, it builds one
 * NewsListDelegate per tab, reusing any fragment the child fragment manager already holds under
 * the same "tab" tag. It then shows the tab requested through create. Tapping a title moves the
 * indicator through FragmentContainerHelper and swaps the visible child with hide and show, so
 * each tab keeps its fragment after the first visit.
 */
package com.torlevik.wks_ec.main.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.main.home.HomeDelegate;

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

/**
 * 消息通知列表
 */

public class NewsListPageDelegate extends LatteDelegate {

    /**
     * The back icon pops this delegate off its stack.
     */
    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator = null;

    /**
     * Tab shown first; it must be 0 to 3, because switchPages indexes mFragments with it.
     */
    int mCurrentItem = 0;
    private List<Fragment> mFragments;
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Titles in tab order; their positions match the indexes passed to findTab.
     */
    private final static String[] CHANNELS = new String[]{" 全部 ", "进销存", "配件库", "系统通知"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Tracks the selected position for the indicator only; switchPages is what changes the
     * fragments.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    @Override
    public Object setLayout() {
        return R.layout.delegate_newslist_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments, the first tab stays selected.
            mCurrentItem = args.getInt(ARG_TEXT);
        }
    }

    /**
     * Stores the start tab under ARG_TEXT for onCreate to read.
     */
    public static NewsListPageDelegate create(int pageIndex) {
        final Bundle args = new Bundle();
        args.putInt(ARG_TEXT, pageIndex);
        final NewsListPageDelegate fragment = new NewsListPageDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mFragments = new ArrayList<>();
        // Each type string becomes the tab's filter in NewsListDelegate; for example, "1" is
        // parsed there to pageIndex 2.
        mFragments.add(findTab(0, ""));//全部
        mFragments.add(findTab(1, "0"));//进销存
        mFragments.add(findTab(2, "1"));//配件库
        mFragments.add(findTab(3, "2"));//系统通知

        // Marks tab 0 as selected without animation before the indicator is attached, so the later
        // call moves from tab 0 to the requested tab.
        mFragmentContainerHelper.handlePageSelected(0, false);
        initMagicIndicator();
        mFragmentContainerHelper.handlePageSelected(mCurrentItem);
        switchPages(mCurrentItem);
        HomeDelegate.number = "0";
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the four titles across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a BadgePagerTitleView; no badge is set here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Gray when unselected and red when selected; ColorTransitionPagerTitleView blends
                // between them while the selection changes.
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator first, then the fragments; both use the same index,
                        // so the title and content stay in step.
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
        // The ColorDrawable has no colour set, so each divider is a transparent gap of 10dp
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 10);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    private void switchPages(int index) {
        android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every other tab that is already added is hidden rather than removed, so its list and
        // loaded pages survive a switch.
        int n = mFragments.size();
        for (int i = 0; i < n; i++) {
            if (i == index) {
                continue;
            }
            Fragment fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // On the first visit, the fragment is added with the tag "tab" plus its index, the
            // same tag findTab looks up, so a recreated page finds it again.
            transaction.add(R.id.fragment_container, fragment, "tab" + index);
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved, but
        // the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private Fragment findTab(int index, String type) {
        // After recreation, the child fragment manager may still hold the fragment; reusing it
        // avoids adding a second copy, and type is only used for a new one.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("tab" + index);
        return fragment != null ? fragment : NewsListDelegate.create(type);
    }
}
