/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout
 * around one content child (as in the app's XML) that offers pull-to-refresh and load-more.
 * Pull-to-refresh is handed on to the support SwipeRefreshLayout. Load-more starts when the
 * content's scrollable view can scroll no further down and either it was scrolled there (with
 * auto load-more on) or the user drags further up; a small spinner shows at the bottom until
 * finishLoadMore(). The enable/finish/auto calls take effect as their names say.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final SwipeRefreshLayout mSwipe;
    private final ProgressBar mFooter;
    private final int mTouchSlop;
    private View mContent;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = false;
    private boolean mLoadMoreSetExplicitly = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mLoading = false;
    private float mDownY = -1;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View target = scrollTarget();
                    if (mEnableAutoLoadMore && target.canScrollVertically(-1)
                            && !target.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSwipe = new SwipeRefreshLayout(context);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        mSwipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return scrollTarget().canScrollVertically(-1);
            }
        });
        super.addView(mSwipe, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFooter = new ProgressBar(context);
        mFooter.setIndeterminate(true);
        mFooter.setVisibility(GONE);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = size / 4;
        super.addView(mFooter, -1, lp);
    }

    /** Moves the children declared in XML into the refresh container (wrapped if several). */
    @Override
    protected void onFinishInflate() {
        // Several children declared in XML are wrapped together into one content view here; the
        // library instead takes the extra children as its refresh header and load-more footer.
        super.onFinishInflate();
        java.util.List<View> children = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mSwipe && c != mFooter) {
                children.add(c);
            }
        }
        if (children.isEmpty()) {
            return;
        }
        for (View c : children) {
            removeView(c);
        }
        View content;
        if (children.size() == 1) {
            content = children.get(0);
        } else {
            FrameLayout wrap = new FrameLayout(getContext());
            for (View c : children) {
                wrap.addView(c);
            }
            content = wrap;
        }
        mContent = content;
        mSwipe.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view whose scrolling decides refresh and load-more: the first scrollable descendant. */
    private View scrollTarget() {
        if (mContent == null) {
            return mSwipe;
        }
        View found = findScrollable(mContent);
        return found != null ? found : mContent;
    }

    private static View findScrollable(View v) {
        if (v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findScrollable(g.getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }

    /** Watches for an upward drag past the end of the content; the touch itself goes on as usual. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY >= 0 && mDownY - ev.getY() > mTouchSlop * 2
                        && !scrollTarget().canScrollVertically(1)) {
                    mDownY = -1;
                    startLoadMore();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        if (mLoading) {
            mSwipe.setRefreshing(false);
            return;
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mLoading || mSwipe.isRefreshing()
                || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called before. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mLoadMoreSetExplicitly) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreSetExplicitly = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Ignored: this stand-in draws no over-scroll. */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /** Ignored: this stand-in draws no over-scroll. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mSwipe.setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayMs) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, Math.max(0, delayMs));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        mFooter.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayMs) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, Math.max(0, delayMs));
        return this;
    }

    /**
     * The refresh starts at once and the refresh listener is called before this method returns;
     * the library instead animates its header open first and calls the listener only after that.
     */
    @Override
    public boolean autoRefresh() {
        if (mSwipe.isRefreshing() || mLoading) {
            return false;
        }
        mSwipe.setRefreshing(true);
        startRefresh();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mSwipe.isRefreshing();
    }
}
