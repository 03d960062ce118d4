/*
 * Sets up a SuperSwipeRefreshLayout with inflated header and footer views, and keeps their arrow,
 * progress bar and text in fields. The layout's pull and push callbacks update those views as the
 * user drags. Refresh and load-more requests are forwarded to an optional OnActionListener. The
 * caller then calls finishRefresh or finishLoadMore to hide the progress bar and stop the layout.
 */
package com.torbetro.hunanyaoxue.utils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

/**
 * 刷新处理
 * <p/>
 */
public class RefreshHandler {


    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;  //刷新

    private ImageView imageView;  //图片
    private TextView textView;   //文字
    private ImageView footerImageView;  //图片
    private ProgressBar footerProgressBar;  //刷新
    private TextView footerTextView;   //文字
    private OnActionListener onActionListener;

    /**
     * The field must be assigned before init, because the header and footer views are inflated
     * with the field's context.
     */
    public RefreshHandler(SuperSwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        initSwipeRefreshLayout(swipeRefreshLayout);
    }

    /**
     * Header and footer views are created before the listeners are registered. Creating them fills
     * the fields that the listeners and the finish methods read.
     */
    private void initSwipeRefreshLayout(SuperSwipeRefreshLayout swipeRefreshLayout) {
        //设置头布局背景色
        swipeRefreshLayout.setHeaderViewBackgroundColor(Color.parseColor("#ECEFF1"));
        //设置脚布局背景色
        swipeRefreshLayout.setFooterViewBackgroundColor(Color.parseColor("#ECEFF1"));

        //-----设置头布局，可以添加自定义的下拉刷新布局-----
        swipeRefreshLayout.setHeaderView(createHeaderView());
        //-----设置脚布局,可以添加自定义的上拉加载布局-----
        swipeRefreshLayout.setFooterView(createFooterView());

        swipeRefreshLayout.setTargetScrollWithLayout(true);
        //设置下拉刷新监听
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Switches the header to its loading state, then forwards the request. Having no
                // listener is allowed.
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                if (onActionListener != null) {
                    onActionListener.onRefresh();
                }
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // With enable true the header shows the release prompt and the arrow turns 180°.
                // Otherwise it shows the pull prompt with the arrow at 0°.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);

                if (onActionListener != null) {
                    onActionListener.onLoadMore();
                }
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The footer's rotations are the reverse of the header's: 0° when enabled and 180°
                // otherwise, on the same down-arrow image.
                footerImageView.setRotation(enable ? 0 : 180);
            }
        });
    }

    private View createFooterView() {
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_footer, null);
        // Fills the footer fields used by the push callbacks and by finishLoadMore.
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.mipmap.down_arrows_footer);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        // Header and footer share one arrow drawable, and rotation alone sets its direction.
        imageView.setImageResource(R.mipmap.down_arrows_footer);

        progressBar.setVisibility(View.GONE);

        return headerView;
    }

    /**
     * 停止HeaderLayout（刷新）
     */
    public void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        // Only the progress bar is hidden. The header text and arrow are reset by the next
        // onPullEnable.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 停止FooterLayout（加载更多）
     */
    public void finishLoadMore() {
        // Restores the arrow and hides the progress bar. The footer text keeps its loading message
        // until the next onPushEnable.
        footerImageView.setVisibility(View.VISIBLE);
        footerProgressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setLoadMore(false);
    }


    /**
     * 设置刷新及加载更多监听
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        // Can be set at any time. Passing null stops the forwarding.
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 上拉加载更多
         */
        void onLoadMore();
    }

    public void setStopRefreshLayout(){
    }

}
