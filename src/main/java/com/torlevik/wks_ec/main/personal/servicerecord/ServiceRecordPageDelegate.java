/*
 * Shows service records as seven tabs, one ServiceRecordListDelegate per order type, switched by a
 * MagicIndicator bar rather than a pager. onBindView creates all the tab fragments, builds the bar
 * and shows tab 0. Each tab fragment is added to the container on its first visit only, and
 * afterwards is just shown or hidden. A dialog sets the shared static time filter and refreshes
 * the tabs that already have a view; unvisited tabs get the filter when first loaded.
 */
package com.torlevik.wks_ec.main.personal.servicerecord;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 服务记录：按记录类型分标签，每个标签是一个 ServiceRecordListDelegate 子页面；
 * 时间筛选 serviceTime 为日期前缀（"yyyy" 或 "yyyy-MM"，"" 为全部），列表请求时读取。
 */
public class ServiceRecordPageDelegate extends LatteDelegate {

    /**
     * Static so list delegates can read it without a reference to this page. Every instance shares
     * it, so onCreate resets it.
     */
    public static String serviceTime = "";

    /**
     * Parallel to ORDER_TYPES: tab i shows CHANNELS[i] and its list uses ORDER_TYPES[i]; for
     * example, tab 4 uses "5".
     */
    private static final String[] CHANNELS = new String[]{"全部", "渠道销售", "渠道换货", "终端退货", "安装录入", "协商退货", "联保换货"};
    private static final String[] ORDER_TYPES = new String[]{"0", "1", "2", "3", "5", "6", "7"};
    /**
     * Dialog entries; each index is a case handled by timeValue.
     */
    private static final String[] TIME_NAMES = new String[]{"全部时间", "今年", "本月", "上月"};

    /**
     * Keeps the indicator highlight in step with tab choices, since no ViewPager drives it.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Same order as ORDER_TYPES and CHANNELS, so a tab index selects its fragment directly.
     */
    private List<Fragment> mFragments;
    private TextView mTvServiceTime = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_service_record_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts each page with no time filter, so a filter left by an earlier visit does not
        // narrow the new lists.
        serviceTime = "";
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        rootView.findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });
        mTvServiceTime = (TextView) rootView.findViewById(R.id.tv_service_time);
        mTvServiceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickServiceTime();
            }
        });
        // All seven fragments exist up front, but none is added until switchPages first shows it.
        mFragments = new ArrayList<>();
        for (String orderType : ORDER_TYPES) {
            mFragments.add(ServiceRecordListDelegate.create(orderType));
        }
        initMagicIndicator((MagicIndicator) rootView.findViewById(R.id.magic_indicator));
        // Highlights tab 0 without animation, then adds and shows its fragment.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
    }

    private void onClickServiceTime() {
        new AlertDialog.Builder(getContext())
                .setItems(TIME_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The filter is stored before refreshing, so each onRefresh builds its
                        // request with the new value.
                        serviceTime = timeValue(which);
                        mTvServiceTime.setText(TIME_NAMES[which]);
                        //已加载的标签按新的时间重新加载
                        for (Fragment fragment : mFragments) {
                            // Tabs never shown have no view yet; they are skipped and read the
                            // filter when first loaded. The cast holds because mFragments contains
                            // only ServiceRecordListDelegate instances.
                            if (fragment.isAdded() && fragment.getView() != null) {
                                ((ServiceRecordListDelegate) fragment).onRefresh();
                            }
                        }
                    }
                }).show();
    }

    /**
     * Maps a dialog index to a date prefix: 0 gives "" (no filter), 1 the current year as yyyy, 2
     * the current month as yyyy-MM, 3 the previous month. A fixed locale keeps the text
     * independent of the device settings.
     */
    private static String timeValue(int which) {
        final Calendar calendar = Calendar.getInstance();
        switch (which) {
            case 1:
                return new SimpleDateFormat("yyyy", Locale.CHINA).format(calendar.getTime());
            case 2:
                return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(calendar.getTime());
            case 3:
                // Calendar.add carries into the year, so in January this gives December of the
                // year before.
                calendar.add(Calendar.MONTH, -1);
                return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(calendar.getTime());
            default:
                return "";
        }
    }

    private void initMagicIndicator(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour shifts between gray and red as the selection moves to or from
                // this tab.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both calls are needed: the helper moves only the indicator, and
                        // switchPages swaps the visible fragment.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.RED);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Lets the helper drive this indicator whenever handlePageSelected is called.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    private void switchPages(int position) {
        // In one transaction, hides every added fragment except the target, then shows the target
        // or, on its first visit, adds it to the container.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i != position && fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = mFragments.get(position);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // Allows the commit after state has been saved. The tab change may then be lost on
        // restore, instead of throwing.
        ft.commitAllowingStateLoss();
    }
}
