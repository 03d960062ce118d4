/*
 * Shows one category of news items as a paged, pull-to-refresh list, with the category id read
 * under INFO_ID. getInfoData sends the id and mPage to the server. Its callbacks turn results and
 * errors into messages for mHandler, which dismisses the loading dialog and updates the adapter,
 * so list state changes only on the handler's thread. Refresh and the first lazy load start at
 * page 0 and replace the list, while load-more keeps mPage and appends. Tapping an item that has a
 * link opens it in ActionUrlActivity.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.ActionUrlActivity;
import com.torbetro.hunanyaoxue.adapter.HomepageLawAdapter;
import com.torbetro.hunanyaoxue.bean.InfoBean;
import com.torbetro.hunanyaoxue.bean.InfoTotalBean;
import com.torbetro.hunanyaoxue.utils.FragmentUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoFragment extends BaseFragment implements RefreshHandler.OnActionListener, HomepageLawAdapter.ClickNewListener {
    /**
     * Message codes that tell mHandler whether msg.obj holds an InfoTotalBean or an error string.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout mRefreshLayout;
    private RefreshHandler mRefreshHandler;
    private CustomDialogUtil mCustomDialogUtil;
    private Unbinder mUnbinder;
    /**
     * 页码
     */
    private int mPage = 0;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Bound to the looper of the thread that creates the fragment, so network callbacks hand their
     * data over through messages instead of touching views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    InfoTotalBean infoTotalBean = (InfoTotalBean) msg.obj;
                    if (infoTotalBean != null) {
                        List<InfoBean> infoBeans = infoTotalBean.data;
                        // Page 0 replaces the adapter contents and later pages append. mPage
                        // advances only when a non-empty page arrives: after a first page of items
                        // it becomes 1, and if page 1 comes back empty it stays 1, so the next
                        // load-more asks for page 1 again.
                        if (mPage == 0)
                            mAdapter.update(infoBeans);
                        else
                            mAdapter.loadMore(infoBeans);
                        if (infoBeans != null && infoBeans.size() > 0) {
                            mPage++;
                        }
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String error = (String) msg.obj;
                    // A null or empty error dismisses the dialog without showing a toast.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtil.showToast(mContext, error, R.mipmap.cuo, 2000L);
                    }
                    break;
            }
        }
    };
    private String mInfoId;
    private HomepageLawAdapter mAdapter;

    public InfoFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initViewsAndEvents(View fragmentRootView) {
        mUnbinder = ButterKnife.bind(this, fragmentRootView);
        // Sent as news_type_id with every request.
        mInfoId = FragmentUtil.getString(this, "INFO_ID");
        mRefreshHandler = new RefreshHandler(mRefreshLayout);
        mRefreshHandler.setOnActionListener(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts without data, and the first successful response fills it.
        mAdapter = new HomepageLawAdapter(null, mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    protected void lazyLoadGetData() {

    }

    @Override
    protected void lazyLoadGetDataMore(boolean isFirst) {
        super.lazyLoadGetDataMore(isFirst);
        // The first lazy load always fetches. Later ones refetch from page 0 only when the list is
        // still empty, so a filled list is kept.
        if (isFirst)
            getInfoData();
        else {
            if (mAdapter.getItemCount() < 1) {
                mPage = 0;
                getInfoData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The pull spinner stops at once; the loading dialog shown by getInfoData marks progress
        // instead.
        mRefreshLayout.setRefreshing(false);
        mPage = 0;
        getInfoData();
    }

    @Override
    public void onLoadMore() {
        // mPage is left as is, so this requests the page after the last non-empty one.
        mRefreshLayout.setLoadMore(false);
        getInfoData();
    }

    /**
     * 获取咨询或法规等
     */
    private void getInfoData() {
        // Shown before each request and dismissed by both handler branches.
        mCustomDialogUtil.showDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("news_type_id", mInfoId);
        map.put("page", mPage);
        mHttpServiceBaseUtils.getDataByServiceReturnObject(map, HttpUrlUtil.URL_GET_NEWSBYID, InfoTotalBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                Message m = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                m.obj = data;
                mHandler.sendMessage(m);
            }

            @Override
            public void error(String error) {
                super.error(error);
                Message m = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                m.obj = error;
                mHandler.sendMessage(m);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops messages still queued, so a late response cannot reach the adapter after the
        // fragment is destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void clickNew(InfoBean infoBean) {
        // Items without an href do nothing when tapped.
        if (!TextUtils.isEmpty(infoBean.href))
            skip("url", infoBean.href, ActionUrlActivity.class, false);
    }
}
