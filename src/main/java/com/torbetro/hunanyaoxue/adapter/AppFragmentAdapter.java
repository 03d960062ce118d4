/*
 * Serves a settable list of fragments and page titles to a ViewPager through FragmentPagerAdapter.
 * setFragmentList and setTitles only replace references, and getCount follows the current list
 * size.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AppFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragmentList = new ArrayList<>();

    private String[] titles;

    public AppFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Empty body, so the base class does not detach fragments and pages stay attached once
     * created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs setTitles to be called first with at least getCount entries; titles is null until
        // then.
        return titles[position];
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * Replaces the reference without notifying the pager, so a change after attaching takes effect
     * only once the caller calls notifyDataSetChanged.
     */
    public void setFragmentList(List<? extends Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }
}
