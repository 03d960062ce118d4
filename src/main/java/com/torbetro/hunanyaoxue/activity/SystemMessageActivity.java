/*
 * Shows a paged list of system messages, with pull-to-refresh, load-more, and a panel for empty
 * results or errors that offers a retry button. netDataMoudle shows a loading dialog and requests
 * one page. The result or the error text is posted to mHandler, which closes the dialog and
 * updates either the adapter or the panel. The shared isLoadData flag decides whether a result
 * replaces the list or is appended to it. Refresh and retry set it to false and request page 1,
 * while load-more sets it to true and asks for the next page.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.SystemMessageAdapter;
import com.torbetro.hunanyaoxue.bean.SystemMessageBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class SystemMessageActivity extends BaseActivity implements RefreshHandler.OnActionListener {

    /**
     * Message codes for mHandler: MSG_DATA_S carries the fetched collection, and MSG_DATA_E
     * carries the error text.
     */
    private final int MSG_DATA_S = 0;
    private final int MSG_DATA_E = 1;
    /*
        R.Id
    */
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.rv_sysmes)
    RecyclerView mSysMes;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_nodata)
    LinearLayout layout_nodata;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.btn_togetData)
    Button btn_togetData;
    @BindView(R.id.img_noData)
    ImageView image_noData;
    /**
     * While true, onRefresh and onLoadMore request nothing.
     */
    private boolean stopLoadFresh = false; //停止刷新
    private RefreshHandler mRefreshHandler;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * false means the next result replaces beans, and true means it is appended; it must be set
     * before netDataMoudle is called.
     */
    boolean isLoadData; //是否加载数据
    /**
     * 1-based page sent to the server; netDataMoudle resets it to 1 or increments it.
     */
    int page = 1;
    int pageSize = 10;
    private SystemMessageAdapter messageAdapter;
    /**
     * Accumulated rows across pages; this same list is handed to the adapter.
     */
    ArrayList<SystemMessageBean.SystemMessageDetailBean> beans = new ArrayList<>();
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Created on the thread that builds the activity, so each list and panel update runs in
     * handleMessage on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    // Example: page 1 brings 10 rows and a load-more brings 10 more, giving 20; a
                    // refresh then clears the list back to that page's rows.
                    if (!isLoadData) {
                        beans.clear();
                    }
                    beans.addAll((Collection<? extends SystemMessageBean.SystemMessageDetailBean>) msg.obj);
                    // If a load-more returns nothing, the earlier rows remain, so the list stays
                    // visible; only an empty list shows the no-message panel.
                    if (beans != null && beans.size() > 0) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        layout_nodata.setVisibility(View.GONE);
                        messageAdapter.setData(beans);
                    } else {
                        layout_nodata.setVisibility(View.VISIBLE);
                        tv_noData.setText("暂时还没有消息哦～");
                        btn_togetData.setVisibility(View.GONE);
                        image_noData.setBackgroundResource(R.mipmap.icon_msg);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                    break;
                case MSG_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String error = (String) msg.obj;
                    layout_nodata.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    // Only this exact error text gets the network image and wording; any other
                    // message shows the generic load error.
                    if ("网络连接失败，请检查网络".equals(error)) {
                        tv_noData.setText("网络异常，请检查网络");
                        image_noData.setImageResource(R.mipmap.icon_no_net);
                    } else {
                        tv_noData.setText("加载异常");
                        image_noData.setImageResource(R.mipmap.icon_load_error);
                    }
                    // The retry button appears only for errors; the empty state hides it.
                    btn_togetData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstateState) {
        super.initView(savedInstateState);
        setContentView(R.layout.activity_system_message);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        mTvTitle.setText("系统消息");
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mCustomDialogUtil = new CustomDialogUtil();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mSysMes.setLayoutManager(manager);
        messageAdapter = new SystemMessageAdapter(context);
        messageAdapter.setDetaiListener(new SystemMessageAdapter.DetailOnClickListener() {
            @Override
            public void DetailClick(SystemMessageBean.SystemMessageDetailBean bean) {
                // Opens the message's link in ActionUrlActivity under the extra key "url".
                skip("url", bean.getLink(), ActionUrlActivity.class, false);
            }
        });
        mSysMes.setAdapter(messageAdapter);
        // RefreshHandler reports pull and load gestures on mRefreshLayout to this activity's
        // onRefresh and onLoadMore.
        mRefreshHandler = new RefreshHandler(mRefreshLayout);
        mRefreshHandler.setOnActionListener(this);
        mSysMes.setNestedScrollingEnabled(false);
        // First load: page 1, with isLoadData still false, so the result replaces the list.
        netDataMoudle(false);
    }

    @Override
    @OnClick({R.id.imgBack, R.id.btn_togetData})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btn_togetData:
                // Retry behaves like a refresh: it asks for page 1 and replaces the list.
                isLoadData = false;
                netDataMoudle(false);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued results so no handleMessage touches the views after the activity is
        // destroyed.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        // The layout's spinner is stopped at once; the dialog shown by netDataMoudle indicates
        // progress instead.
        mRefreshLayout.setRefreshing(false);
        isLoadData = false;
        if (!stopLoadFresh) {
            netDataMoudle(false);
        }
    }

    @Override
    public void onLoadMore() {
        mRefreshLayout.setLoadMore(false);
        isLoadData = true;
        if (!stopLoadFresh) {
            netDataMoudle(true);
        }
    }

    public void netDataMoudle(final boolean isLoad) {
        HashMap<String, Object> map = new HashMap<>();
        // Example: after page 3, a load-more requests page 4, while a refresh or retry requests
        // page 1.
        page = (true == isLoad) ? page + 1 : 1;
        map.put("page", page);
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(map, HttpUrlUtil.URL_GET_SYSTEM_MESSAGE, SystemMessageBean.SystemMessageDetailBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object result) {
                // The result is not applied here but handed to mHandler, so view updates happen in
                // handleMessage.
                Message msg = mHandler.obtainMessage(MSG_DATA_S);
                msg.obj = result;
                mHandler.sendMessage(msg);
                if (isLoad) {
                    mRefreshLayout.setLoadMore(false);
                } else {
                    mRefreshLayout.setLoadMore(false);
                }
            }

            @Override
            public void error(String message) {
                // The base observer's error handling runs first, before the failure is posted.
                super.error(message);
                Message msg = mHandler.obtainMessage(MSG_DATA_E);
                msg.obj = message;
                mHandler.sendMessage(msg);
                if (isLoad) {
                    mRefreshLayout.setLoadMore(false);
                } else {
                    mRefreshLayout.setLoadMore(false);
                }
            }
        });
    }
}
