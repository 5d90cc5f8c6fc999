/*
 * Subclasses supply tabs and their pages once, in onCreate. The map's insertion order becomes the
 * index order of the parallel TAB_BEANS and ITEM_DELEGATES lists. onBindView builds one bar child
 * per tab in that order, and onClickTag uses one index to pick the bean for colours and the page
 * to show, so the three sequences must stay aligned.
 */
package com.flj.latte.delegates.bottom;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 底部标签栏: 按 setItems 的顺序画出图标 + 标题, 选中的标签用 setClickedColor 着色;
 * 标签页在自己的子容器里 show/hide, 第一次选中时才加入
 */
public abstract class BaseBottomImageDelegate extends LatteDelegate {
    private static final int NORMAL_COLOR = Color.GRAY;
    private final ArrayList<BottomTabResBean> TAB_BEANS = new ArrayList<>();
    private final ArrayList<BottomItemDelegate> ITEM_DELEGATES = new ArrayList<>();
    private LinearLayout mBottomBar = null;
    /**
     * Index of the selected tab; it starts at setIndexDelegate() and must be a valid index into
     * the lists.
     */
    protected int mCurrentDelegate = 0;
    private int mClickedColor = Color.RED;

    public abstract LinkedHashMap<BottomTabResBean, BottomItemDelegate> setItems(ItemResBuilder builder);

    public abstract int setIndexDelegate();

    public abstract int setClickedColor();

    @Override
    public Object setLayout() {
        return R.layout.latte_bottom_delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentDelegate = setIndexDelegate();
        mClickedColor = setClickedColor();
        final LinkedHashMap<BottomTabResBean, BottomItemDelegate> items = setItems(new ItemResBuilder());
        TAB_BEANS.addAll(items.keySet());
        // Filled in onCreate, which runs once per fragment instance, so recreated views reuse the
        // lists without duplicating them.
        ITEM_DELEGATES.addAll(items.values());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mBottomBar = rootView.findViewById(R.id.bottom_bar);
        final FragmentManager fm = getChildFragmentManager();
        for (int i = 0; i < TAB_BEANS.size(); i++) {
            // 恢复状态后沿用已经加入的标签页
            final Fragment restored = fm.findFragmentByTag(tabTag(i));
            if (restored instanceof BottomItemDelegate) {
                // Swapping in the restored instance keeps onClickTag from adding a second page
                // under the same tag.
                ITEM_DELEGATES.set(i, (BottomItemDelegate) restored);
            }
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            mBottomBar.addView(createTab(i), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        onClickTag(mCurrentDelegate);
    }

    private View createTab(final int index) {
        final LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        final float density = getResources().getDisplayMetrics().density;
        final AppCompatImageView icon = new AppCompatImageView(getContext());
        // 24dp in pixels: a density of 3.0 gives a 72x72 icon.
        tab.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        // The icon is child 0 and the title child 1; onClickTag reads them by those positions.
        final AppCompatTextView title = new AppCompatTextView(getContext());
        title.setText(TAB_BEANS.get(index).getTitle());
        title.setTextSize(12);
        tab.addView(title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTag(index);
            }
        });
        return tab;
    }

    private static String tabTag(int index) {
        // The tag depends only on the index, so each tab finds its own page after a restore.
        return "latte_bottom_tab_" + index;
    }

    // 切换到第 index 个标签页
    public void onClickTag(int index) {
        // Needs onBindView to have set mBottomBar first; an index outside the lists throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < mBottomBar.getChildCount(); i++) {
            final LinearLayout tab = (LinearLayout) mBottomBar.getChildAt(i);
            final BottomTabResBean bean = TAB_BEANS.get(i);
            ((AppCompatImageView) tab.getChildAt(0)).setImageResource(i == index ? bean.getIconOn() : bean.getIconOff());
            ((AppCompatTextView) tab.getChildAt(1)).setTextColor(i == index ? mClickedColor : NORMAL_COLOR);
        }
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < ITEM_DELEGATES.size(); i++) {
            // Only pages already added can be hidden; a page that was never selected stays unadded
            // until it is first chosen.
            if (i != index && ITEM_DELEGATES.get(i).isAdded()) {
                ft.hide(ITEM_DELEGATES.get(i));
            }
        }
        final BottomItemDelegate delegate = ITEM_DELEGATES.get(index);
        if (delegate.isAdded()) {
            ft.show(delegate);
        } else {
            ft.add(R.id.bottom_bar_delegate_container, delegate, tabTag(index));
        }
        // Committing now makes isAdded true before the next click; the state-loss variant avoids
        // an exception when the call comes after state is saved.
        ft.commitNowAllowingStateLoss();
        mCurrentDelegate = index;
    }
}
