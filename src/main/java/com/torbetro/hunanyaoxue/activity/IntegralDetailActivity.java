/*
 * Shows a paged list of points records from the server and switches between that list and an empty
 * or error panel. getIntergralDetal posts the current mPage to HttpUrlUtil.URL_INTERGRAL_DETAIL,
 * and the network callbacks pass their outcome to mHandler as messages, so all list and view
 * changes happen in handleMessage. mPage is shared state: page 0 replaces the adapter contents and
 * decides whether the empty panel shows, later pages append, and only a non-empty page advances
 * the counter. Pull-to-refresh and the retry button reset mPage to 0 before fetching, while
 * load-more requests the current mPage unchanged.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.IntegralDetailAdapter;
import com.torbetro.hunanyaoxue.bean.IntergralBean;
import com.torbetro.hunanyaoxue.utils.ChoosePopUtils;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;
import com.torbetro.know_medicine.util.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 积分详情
 */
public class IntegralDetailActivity extends BaseActivity implements RefreshHandler.OnActionListener {
    /**
     * These views are assigned by the generated binding during ButterKnife.bind in onCreate, so
     * they are null before that call.
     */
    TextView mTvTitle;
    RecyclerView mRecyclerView;
    LinearLayout mLLEmpty;
    ImageView mImgEmpty;
    TextView mTvTipEmpty;
    TextView mTvEmptyBtn;
    SuperSwipeRefreshLayout mRefreshLayout;

    private IntegralDetailAdapter mAdapter;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Index of the next page to request; it is reset to 0 by refresh and retry, and incremented
     * only after a page with at least one item arrives.
     */
    private int mPage = 0;
    /**
     * Message codes: MSG_TYPE_DATA_S carries the parsed list, and MSG_TYPE_DATA_E carries an error
     * text.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    /**
     * Built without a Looper argument, this handler binds to the thread creating the activity, so
     * network callbacks that post here get their view updates run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S: {
                    mCustomDialogUtil.dismissDialog();
                    @SuppressWarnings("unchecked")
                    List data = (List) msg.obj;
                    // An empty first page shows the no-points panel (type 1); an empty later page
                    // leaves the list as it is and does not advance mPage, so the next load-more
                    // asks for the same page again.
                    if (data == null || data.size() < 1) {
                        if (mPage == 0) setDefault(1, null);
                        return;
                    }

                    // Example: a first success with 10 items hides the empty panel, replaces the
                    // list and sets mPage to 1; the next load-more then requests page 1 and
                    // appends its items.
                    if (mPage == 0) {
                        setDefault(0, null);
                        mAdapter.replaceAll(data);
                    } else {
                        mAdapter.addAll(data);
                    }
                    mPage++;
                }
                break;
                case MSG_TYPE_DATA_E: {
                    mCustomDialogUtil.dismissDialog();
                    String result = (String) msg.obj;
                    ToastUtil.showLong(IntegralDetailActivity.this, result);
                    // This compares against the exact text posted by errorNotNet below, so only
                    // lost-connection errors get the network panel (type 2); every other error
                    // text gets the generic load-error panel (type 3).
                    if ("网络连接失败，请检查网络".equals(result)) {
                        setDefault(2, result);
                    } else {
                        setDefault(3, result);
                    }
                }
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mTvTitle.setText("积分详情");

        // RefreshHandler attaches to the swipe layout and calls onRefresh and onLoadMore on this
        // activity.
        new RefreshHandler(mRefreshLayout).setOnActionListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 10)));
        // The adapter starts with no data; the first content arrives through replaceAll in the
        // handler.
        mAdapter = new IntegralDetailAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                IntergralBean bean = mAdapter.getItem(position);
                // Only records whose type is "兑换" respond to a tap, opening a popup with the
                // record's number and lastcredit.
                if ("兑换".equals(bean.type)) {
                    ChoosePopUtils.showPopIntegralPlusCenter(IntegralDetailActivity.this, bean.number, bean.lastcredit);
                }
            }
        });

        getIntergralDetal();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvBtnEmpty:
                // The button's label decides its role: after the no-points panel it reads "去学习"
                // and returns RESULT_OK to the caller; after an error panel it reads "重新加载" and
                // retries from page 0.
                if ("去学习".equals(mTvEmptyBtn.getText())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    mPage = 0;
                    getIntergralDetal();
                }
                break;
        }
    }

    /**
     * 获取积分详情
     */
    private void getIntergralDetal() {
        // Both handler branches dismiss this progress dialog, whether the request succeeds or
        // fails.
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> params = new HashMap<>();
        // The current mPage is sent without changing it; the counter advances only in the success
        // branch of the handler.
        params.put("page", mPage);
        new HttpServiceBaseUtils(this).getDataByServiceNewReturnArray(params, HttpUrlUtil.URL_INTERGRAL_DETAIL, IntergralBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object responseEntity) {
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                        msg.obj = responseEntity;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String str) {
                        super.error(str);
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        msg.obj = str;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void errorNotNet() {
                        super.errorNotNet();
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        msg.obj = "网络连接失败，请检查网络";
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * type selects the panel: 0 shows the list, 1 the no-points prompt, 2 the network error, and
     * any other value the generic load error; str is not read here.
     */
    private void setDefault(int type, String str) {
        if (type == 0) {
            mLLEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            mLLEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mImgEmpty.setImageResource(R.mipmap.icon_mycourse);
            mTvTipEmpty.setText("暂未获取积分，快去学习吧");
            mTvEmptyBtn.setVisibility(View.VISIBLE);
            mTvEmptyBtn.setText("去学习");
        } else if (type == 2) {
            mLLEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mImgEmpty.setImageResource(R.mipmap.icon_no_net);
            mTvTipEmpty.setText("网络异常，请检查网络");
            mTvEmptyBtn.setVisibility(View.VISIBLE);
            mTvEmptyBtn.setText("重新加载");
        } else {
            mLLEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            mImgEmpty.setImageResource(R.mipmap.icon_load_error);
            mTvTipEmpty.setText("加载异常");
            mTvEmptyBtn.setVisibility(View.VISIBLE);
            mTvEmptyBtn.setText("重新加载");
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once instead of waiting for the response, since the progress
        // dialog shown by getIntergralDetal covers the loading.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
        mPage = 0;
        getIntergralDetal();
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, mPage is kept, so the request continues from the first page not yet
        // loaded.
        mRefreshLayout.setLoadMore(false);
        getIntergralDetal();
    }
}
