/*
 * Shows one category as a strip of tabs over a fragment container, with one
 * ProductListFragmentDelegate per tab. The first tab, "全部", gets an empty property. Each value in
 * the "||"-separated propValue argument adds one more tab. mDataList holds the titles and
 * mFragments holds the pages, built in parallel so that index i refers to the same tab in both. A
 * tab click moves the indicator through FragmentContainerHelper, then switchPages shows that tab's
 * fragment and hides the others.
 */
package com.torlevik.wks_ec.main.sort;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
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

public class SortListPageDelegate extends LatteDelegate {

    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator = null;
    @BindView(R2.id.tv_title_text)
    AppCompatTextView mProductTitleView = null;
    /**
     * Holds the starting tab index; only create(int) sets it.
     */
    private static final String ARG_TEXT = "ARG_TEXT";//fragment传参
    private static final String ARG_CAT_ID = "ARG_CAT_ID";//fragment传参
    private static final String ARG_CAT_NAME = "ARG_CAT_NAME";//fragment传参
    /**
     * Set only by the three-argument create; without it the page shows only the "全部" tab.
     */
    private static final String ARG_PROPVALUE = "ARG_PROPVALUE";

    /**
     * Parallel to mDataList: the fragment at index i belongs to the title at index i.
     */
    private  List<Fragment> mFragments;

    /**
     * Starting tab; it stays 0 when the arguments lack ARG_TEXT, because Bundle.getInt returns 0
     * for a missing key.
     */
    int mCurrentItem = 0;
    List<String> mDataList = null;
    /**
     * Drives the indicator's selection from handlePageSelected calls instead of from a pager.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    @Override
    public Object setLayout() {
        return R.layout.delegate_sort_page;
    }

    @OnClick(R2.id.icon_goods_back)
    void onClickBack()
    {
        getSupportDelegate().pop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null)
        {
            // getInt returns 0 for a missing key, so the first tab is the default.
            mCurrentItem=bundle.getInt(ARG_TEXT);
        }
    }
    /**
     * Sets only the start tab; without property values only the "全部" tab is shown.
     */
    public static SortListPageDelegate create(int i) {
        Bundle bundle=new Bundle();
        bundle.putInt(ARG_TEXT,i);
        SortListPageDelegate fragment = new SortListPageDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Without a propValue, the page shows only the "全部" tab.
     */
    public static SortListPageDelegate create(String catId, String catName) {
        Bundle bundle=new Bundle();
        bundle.putString(ARG_CAT_ID, catId);
        bundle.putString(ARG_CAT_NAME,catName);
        SortListPageDelegate fragment = new SortListPageDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * For example, propValue "A||B" yields three tabs: 全部, A and B.
     */
    public static SortListPageDelegate create(String catId, String catName, String propValue) {
        Bundle bundle=new Bundle();
        bundle.putString(ARG_CAT_ID, catId);
        bundle.putString(ARG_CAT_NAME,catName);
        bundle.putString(ARG_PROPVALUE,propValue);
        SortListPageDelegate fragment = new SortListPageDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Assumes arguments were set by one of the create methods; catId and catName are null
        // after create(int).
        Bundle bundle2=getArguments();
        final String catId = bundle2.getString(ARG_CAT_ID);
        final String catName = bundle2.getString(ARG_CAT_NAME);
        final String propValue = bundle2.getString(ARG_PROPVALUE);


        mProductTitleView.setText(catName);
        mDataList = new ArrayList<>();
        mDataList.add("全部");
        mFragments =new ArrayList<>();
        mFragments.add(ProductListFragmentDelegate.create(catId, catName,""));

        // 属性值以 "||" 分隔，每个值对应一个页面
        final String[] propValueArray = propValue == null ? new String[0] : propValue.split("\\|\\|");
        for (int i = 0; i <propValueArray.length ; i++) {
            Log.i("cd","parts[i]="+propValueArray[i]);
            mDataList.add(propValueArray[i]);
            mFragments.add(ProductListFragmentDelegate.create(catId, catName, propValueArray[i]));
        }

        // Selects tab 0 without animation before the indicator exists, then selects mCurrentItem
        // once it is attached. mCurrentItem must be below the tab count, or switchPages fails on
        // mFragments.get.
        mFragmentContainerHelper.handlePageSelected(0, false);
        initMagicIndicator();
        mFragmentContainerHelper.handlePageSelected(mCurrentItem);
        switchPages(mCurrentItem);
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // splitting the screen evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextColor(Color.WHITE);
                // Each listener captures its own index, so a click selects that tab in both the
                // indicator and the container.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        // A no-argument ColorDrawable is transparent, so this acts as an invisible 30dp gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 30);
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected move this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Hides every other fragment that is already added, then shows the chosen one, adding it to
     * fragment_container on its first selection. Pages are therefore created lazily and keep their
     * state while hidden.
     */
    private void switchPages(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            if (i != index) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        // Commits even if state has already been saved, instead of throwing.
        transaction.commitAllowingStateLoss();
    }
}
