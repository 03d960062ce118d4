/*
 * Pages a given list of ready-made views. getItemPosition returns POSITION_NONE, so after setdata
 * the ViewPager removes every page and builds each one again from the new list. Each page is
 * tagged "update--position" with a counter that goes up on every replacement.
 */
package com.torbetro.know_medicine.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PicViewPagerAdapter extends PagerAdapter {
	private List<View> views;
    private int update=0;

	public PicViewPagerAdapter(List<View> views) {
		this.views = views;
	}

    public void setdata(List<View> data){
         this.views = data;
         update++;
         notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        View v =views.get(position);
        v.setTag(update+"--"+position);
		container.addView(v);
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Marks every page as changed, which makes notifyDataSetChanged rebuild the pages from the
		// current list.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The page object is the view itself, as instantiateItem returns it, so identity is
		// enough.
		return arg0 == arg1;
	}
}
