/*
 * Owns two extra children, the header and footer containers added in the constructor, and treats
 * the first other child as the scroll target. Touch handling decides when a vertical move becomes
 * a drag, drag() turns finger travel into mOffset, and layoutChildren() moves header, footer and
 * target by it. release(), setRefreshing and setLoadMore settle mOffset through one ValueAnimator
 * toward restOffset(). onLayout resets mOffset to that rest value only while neither a drag nor an
 * animation is driving it.
 */
package com.torbetro.hunanyaoxue.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh and push-to-load-more around one scrolling child. Pulling down at the top of the
 * child shows the header view, pushing up at its end shows the footer view; released past the
 * header's (footer's) height it stays open and the listener's onRefresh (onLoadMore) runs until
 * setRefreshing(false) (setLoadMore(false)) closes it again.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * Finger travel is halved: a 200 px pull moves the header 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 200;

    private final FrameLayout mHeaderContainer;
    private final FrameLayout mFooterContainer;
    private final int mTouchSlop;
    private View mTarget;
    private OnPullRefreshListener mPullRefreshListener;
    private OnPushLoadMoreListener mPushLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadMore;
    private boolean mTargetScrollWithLayout = true;
    /** How far the header (above 0) or the footer (below 0) is shown, in pixels. */
    private int mOffset;
    /**
     * Y of the down event; startDrag moves it to the point where the drag began, so the offset
     * starts at 0 rather than jumping by the slop.
     */
    private float mInitialY;
    /** 1 while pulling down, -1 while pushing up, 0 when not dragging. */
    private int mDragDirection;
    /**
     * Whether releasing now would refresh or load more; each change is reported through
     * notifyEnable.
     */
    private boolean mEnable;
    private ValueAnimator mAnimator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderContainer = new FrameLayout(context);
        mFooterContainer = new FrameLayout(context);
        // The containers are added first, so getTarget must skip them to find the scrolling child.
        addView(mHeaderContainer);
        addView(mFooterContainer);
    }

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        /**
         * @param enable true once the pull is far enough that releasing refreshes
         */
        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        /**
         * @param enable true once the push is far enough that releasing loads more
         */
        void onPushEnable(boolean enable);
    }

    public void setHeaderView(View view) {
        setContent(mHeaderContainer, view);
    }

    public void setFooterView(View view) {
        setContent(mFooterContainer, view);
    }

    /**
     * Replaces any earlier content; the content wraps its height, which becomes the distance a
     * pull or push must reach.
     */
    private static void setContent(FrameLayout container, View view) {
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderViewBackgroundColor(int color) {
        mHeaderContainer.setBackgroundColor(color);
    }

    public void setFooterViewBackgroundColor(int color) {
        mFooterContainer.setBackgroundColor(color);
    }

    /**
     * Whether the child moves along with the header and footer (true) or stays put under them.
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Opens or closes the header; opening it here does not call onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (mRefreshing != refreshing) {
            mRefreshing = refreshing;
            animateToRest();
        }
    }

    /**
     * Opens or closes the footer; opening it here does not call onLoadMore.
     */
    public void setLoadMore(boolean loadMore) {
        if (mLoadMore != loadMore) {
            mLoadMore = loadMore;
            animateToRest();
        }
    }

    /**
     * Refreshing is checked first, so with both flags set the header is the one kept open.
     */
    private int restOffset() {
        if (mRefreshing) {
            return mHeaderContainer.getMeasuredHeight();
        }
        return mLoadMore ? -mFooterContainer.getMeasuredHeight() : 0;
    }

    /**
     * Cancelling the running animator keeps two animations from writing mOffset; the new one
     * starts from the current offset, so closing a half-open header runs back from mid-way.
     */
    private void animateToRest() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, restOffset()).setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * Moves the children at once through layoutChildren instead of requesting a layout pass;
     * listeners always get a positive distance, and an offset of 0 notifies neither.
     */
    private void setOffset(int offset) {
        mOffset = offset;
        layoutChildren();
        invalidate();
        if (offset > 0 && mPullRefreshListener != null) {
            mPullRefreshListener.onPullDistance(offset);
        } else if (offset < 0 && mPushLoadMoreListener != null) {
            mPushLoadMoreListener.onPushDistance(-offset);
        }
    }

    /**
     * The first child that is neither container, found once and cached.
     */
    private View getTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderContainer && child != mFooterContainer) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The target fills this view's size less padding.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        View target = getTarget();
        if (target != null) {
            target.measure(childWidth, MeasureSpec.makeMeasureSpec(
                    height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        // An UNSPECIFIED height lets header and footer report their natural height, which sets
        // both the release threshold and their open position.
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderContainer.measure(childWidth, free);
        mFooterContainer.measure(childWidth, free);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A layout pass during a drag or animation keeps mOffset; otherwise it snaps to the
        // current rest value.
        if (mDragDirection == 0 && !isAnimating()) {
            mOffset = restOffset();
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        View target = getTarget();
        if (target != null) {
            // With mTargetScrollWithLayout false the target stays at the top padding and the
            // header or footer covers it.
            int targetTop = top + (mTargetScrollWithLayout ? mOffset : 0);
            target.layout(left, targetTop, right, targetTop + target.getMeasuredHeight());
        }
        // The header's bottom sits at top + offset: offset 0 hides it above the view, an offset
        // equal to its height shows all of it; the footer mirrors this below.
        int headerBottom = top + Math.max(mOffset, 0);
        mHeaderContainer.layout(left, headerBottom - mHeaderContainer.getMeasuredHeight(), right, headerBottom);
        int footerTop = getMeasuredHeight() - getPaddingBottom() + Math.min(mOffset, 0);
        mFooterContainer.layout(left, footerTop, right, footerTop + mFooterContainer.getMeasuredHeight());
    }

    /**
     * Whether the view, or the first scrolling view inside it, can still scroll that way
     * (negative: up).
     */
    private static boolean canScroll(View view, int direction) {
        // Direction -1 asks whether the view can still scroll toward its top.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // Any visible descendant that can scroll counts, so a list nested inside wrapper layouts
        // blocks the pull while it is not at its end.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts a drag when the move passes the touch slop towards an end the child cannot scroll
     * past and a listener waits for that end.
     */
    private boolean startDrag(float y) {
        float dy = y - mInitialY;
        View target = getTarget();
        if (target == null) {
            return false;
        }
        // Example: slop 8, down at y 100, move to 112: dy 12 > 8, so with a pull listener and the
        // target at its top the drag starts downward and mInitialY becomes 112.
        if (dy > mTouchSlop && mPullRefreshListener != null && !canScroll(target, -1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mPushLoadMoreListener != null && !canScroll(target, 1)) {
            mDragDirection = -1;
        } else {
            return false;
        }
        mInitialY = y;
        // Each drag starts below the threshold and says so, so the listener's state from an
        // earlier drag is reset.
        mEnable = false;
        notifyEnable();
        return true;
    }

    private boolean canDrag() {
        // No drag starts while the header or footer is open or moving, so a second refresh waits
        // until setRefreshing(false) or setLoadMore(false).
        return isEnabled() && !mRefreshing && !mLoadMore && !isAnimating();
    }

    /**
     * A down starts a new gesture; a move starts the drag once it qualifies.
     */
    private void track(MotionEvent ev) {
        // Shared by both touch paths, so a drag can start from either interception or this view's
        // own onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            startDrag(ev.getY());
        }
    }

    private static boolean isEnd(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return false;
        }
        track(ev);
        if (isEnd(ev)) {
            // An up or cancel clears the direction so the next gesture starts from idle.
            mDragDirection = 0;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return false;
        }
        track(ev);
        if (mDragDirection != 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            drag(ev.getY());
        } else if (mDragDirection != 0 && isEnd(ev)) {
            // A cancel always closes; only an up past the threshold starts the refresh or load.
            release(ev.getActionMasked() == MotionEvent.ACTION_UP && mEnable);
        }
        // Consuming every event while dragging is allowed keeps the gesture here when no child
        // took the down.
        return true;
    }

    private void drag(float y) {
        // Example: drag began at 112 and the finger is at 312: (312 - 112) * 0.5 = 100; with an 80
        // px header, enable becomes true.
        int offset = (int) ((y - mInitialY) * DRAG_RATE);
        // Clamped so moving back past the start stops at 0 instead of opening the other end.
        offset = mDragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0);
        setOffset(offset);
        boolean enable = mDragDirection > 0
                ? offset >= mHeaderContainer.getMeasuredHeight()
                : -offset >= mFooterContainer.getMeasuredHeight();
        if (enable != mEnable) {
            mEnable = enable;
            notifyEnable();
        }
    }

    /**
     * Runs only with a direction set, and startDrag set one only when that direction's listener
     * was non-null.
     */
    private void notifyEnable() {
        if (mDragDirection > 0) {
            mPullRefreshListener.onPullEnable(mEnable);
        } else {
            mPushLoadMoreListener.onPushEnable(mEnable);
        }
    }

    /**
     * Ends a drag: past the threshold the header (footer) stays open and the listener runs,
     * otherwise it closes.
     */
    private void release(boolean start) {
        // The direction is cleared first so the touch state is idle when the animation and the
        // listener run.
        int direction = mDragDirection;
        mDragDirection = 0;
        if (start && direction > 0) {
            mRefreshing = true;
        } else if (start) {
            mLoadMore = true;
        }
        // The flag is set before animating so restOffset gives the open position; the listener
        // runs after, so calling setRefreshing(false) inside it flips the flag back and animates
        // closed.
        animateToRest();
        if (start && direction > 0) {
            mPullRefreshListener.onRefresh();
        } else if (start) {
            mPushLoadMoreListener.onLoadMore();
        }
    }
}
