/*
 * Feeds a pager with tab pages: position n maps to the nth delegate and the nth title, taken from
 * two parallel lists supplied by the caller.
 */
package com.torlevik.wks_ec.main.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.flj.latte.delegates.LatteDelegate;

import java.util.ArrayList;

public class TabShopPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<LatteDelegate> tabDelegates = new ArrayList<LatteDelegate>();
    private ArrayList<String> tabTitles = new ArrayList<String>();

    public TabShopPagerAdapter(FragmentManager fm, ArrayList<LatteDelegate> tabDelegates, ArrayList<String> tabTitles) {
        super(fm);
        // The passed lists replace the empty defaults. Both must share one order, and tabTitles
        // needs at least as many entries as tabDelegates, because getCount counts only the
        // delegates.
        this.tabDelegates = tabDelegates;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than building a new one; FragmentStatePagerAdapter
        // asks for it when it needs a page it has no saved state for.
        return tabDelegates.get(position);
    }

    @Override
    public int getCount() {
        return tabDelegates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
