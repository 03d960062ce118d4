/*
 * Stand-in for the XBanner library (com.stx.xhb.xbanner): a banner of pages, one per model in the
 * list given to setData, shown in a support ViewPager with a dot indicator and an optional title.
 * Each page view (an ImageView, or the given item layout inflated) is filled by the
 * XBannerAdapter's loadBanner callback; a tap on a page calls the OnItemClickListener with its
 * position. startAutoPlay/stopAutoPlay turn page flipping (every 5 s, while shown) on and off.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Fills one page's view from its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    public static final long AUTO_PLAY_INTERVAL_MS = 5000;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final TextView mTip;
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private int mItemLayoutId = 0;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mClickListener;
    private boolean mAutoPlay;
    private boolean mAttached;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
            }
            scheduleFlip();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        mPager.setAdapter(new Pages());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * density);
        bottom.setPadding(pad, pad / 2, pad, pad / 2);
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setSingleLine(true);
        mTip.setVisibility(GONE);
        bottom.addView(mTip, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(mDots, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    /** Sets the callback that fills each page. */
    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    /** One page per model, each an ImageView; tips (may be null) are the page titles. */
    public void setData(List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    /** One page per model, each inflated from layoutResId; tips (may be null) are the titles. */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mItemLayoutId = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        refresh();
        if (getRealCount() > 0) {
            mPager.setCurrentItem(0, false);
        }
        showPosition(mPager.getCurrentItem());
    }

    private int getRealCount() {
        return mModels.size();
    }

    /**
     * Pages flip only after this call in this stub, unlike XBanner, which auto-plays by default
     * once its data is set.
     */
    public void startAutoPlay() {
        mAutoPlay = true;
        scheduleFlip();
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mFlip);
    }

    private void scheduleFlip() {
        removeCallbacks(mFlip);
        if (mAutoPlay && mAttached) {
            postDelayed(mFlip, AUTO_PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mFlip);
        super.onDetachedFromWindow();
    }

    private void refresh() {
        PagerAdapter a = mPager.getAdapter();
        if (a != null) {
            a.notifyDataSetChanged();
        }
        buildDots();
    }

    private void buildDots() {
        mDots.removeAllViews();
        int count = getRealCount();
        if (count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            mDots.addView(dot, lp);
        }
        showPosition(mPager.getCurrentItem());
    }

    private void showPosition(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mDots.getChildAt(i).setBackground(d);
        }
        if (mTips != null && position >= 0 && position < mTips.size()) {
            mTip.setText(mTips.get(position));
            mTip.setVisibility(VISIBLE);
        } else {
            mTip.setVisibility(GONE);
        }
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page;
            if (mItemLayoutId != 0) {
                page = LayoutInflater.from(getContext()).inflate(mItemLayoutId, container, false);
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = image;
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(XBanner.this, position);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mModels.get(position), page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
