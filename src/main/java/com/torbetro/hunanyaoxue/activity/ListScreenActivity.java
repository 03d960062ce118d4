package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.util.List;

/**
 * A screen with the title bar's back button and a list loaded from the backend (load() fetches
 * it). With setListLayout the list is paged: pull to refresh asks for page 1 again, pushing at the
 * end for the next page; an empty first page shows the no-data view, an empty later page
 * tv_noMoreData.
 */
public abstract class ListScreenActivity extends BaseActivity implements RefreshHandler.OnActionListener {

    /**
     * Next page to request, from 1.
     */
    protected int page = 1;
    private SuperSwipeRefreshLayout refreshLayout;
    private TextView tvNoMoreData;
    private View layoutNoData;

    /**
     * Must request the current page. Paged screens' replies call onPage once per arrived page so
     * that page moves on.
     */
    protected abstract void load();

    /**
     * Sets a layout holding refreshLayout, tv_noMoreData and the include include_noData, whose
     * text becomes noDataText.
     */
    protected void setListLayout(int layoutId, String noDataText) {
        // onPage, onRefresh and onLoadMore use the views found here, so only screens set up
        // through this method may use them.
        setContentView(layoutId);
        refreshLayout = findViewById(R.id.refreshLayout);
        new RefreshHandler(refreshLayout).setOnActionListener(this);
        tvNoMoreData = findViewById(R.id.tv_noMoreData);
        layoutNoData = findViewById(R.id.include_noData);
        ((TextView) findViewById(R.id.tv_noData)).setText(noDataText);
        // The no-data view's fetch button is hidden; pulling to refresh reloads instead.
        findViewById(R.id.btn_togetData).setVisibility(View.GONE);
    }

    /**
     * Shows the empty or no-more state for a page that arrived and moves on to the next page;
     * true when the rows replace the list (page 1), false when they are added to it.
     */
    protected boolean onPage(List<?> rows) {
        boolean first = page == 1;
        if (first) {
            layoutNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (rows.isEmpty()) {
            tvNoMoreData.setVisibility(View.VISIBLE);
        }
        // Advances even after an empty later page. For example, if page 3 arrives empty, page
        // becomes 4 and the next push asks for 4.
        page++;
        return first;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first page is loaded as soon as the data phase starts.
        load();
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.imgBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // The indicators stop at once, before the load replies.
        refreshLayout.setRefreshing(false);
        tvNoMoreData.setVisibility(View.GONE);
        // Reset before load so the request asks for page 1 and onPage replaces the rows.
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        refreshLayout.setLoadMore(false);
        load();
    }

    /**
     * A load failed: its error text is shown as a toast.
     */
    protected void onError(String error) {
        // Only shows the error as a toast; subclasses override this to add their own handling.
        ToastUtil.showLong(context, error);
    }

    /**
     * A reply whose error goes to onError.
     */
    protected abstract class Reply<T> extends CacheManager.SingleBeanResultObserver<T> {
        @Override
        public void error(String error) {
            onError(error);
        }
    }
}
