/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles. Each page position
 * reads the fragment and the title at the same index, so the title list needs at least as many
 * entries as the fragment list. A null fragment list shows zero pages.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HnyxFragmentPaperAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentByCZList;
    private List<String> titleList;

    public HnyxFragmentPaperAdapter(FragmentManager fm,List<Fragment> fragmentByCZList,List<String> ttitleList) {
        super(fm);
        this.fragmentByCZList=fragmentByCZList;
        this.titleList=ttitleList;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return fragmentByCZList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentByCZList == null ? 0 : fragmentByCZList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed in step with the fragment list; a shorter title list throws
        // IndexOutOfBoundsException for the extra pages.
        return titleList.get(position);
    }
}
