/*
 * Shows a paged list of drugs for one tag, taken from the tagName and tagId intent extras.
 * initView wires up the refresh layout, the list and the item click. initData creates the HTTP
 * helper and asks for the first page. getDrugDataByTagName posts each successful result through
 * mHandler to initSellingDrugsData, which replaces the rows, appends them, or shows an empty or
 * end-of-list view. The page field ties these steps together: every successful response advances
 * it, and onRefresh sets it back to 1 before asking again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.SellingDrugsListAdapter;
import com.torbetro.hunanyaoxue.bean.DrugListItemBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能描述：标签药品列表
 */
public class DrugListForClassActivity extends BaseActivity implements RefreshHandler.OnActionListener{

    /**
     * View fields are assigned by DrugListForClassActivity_ViewBinding when ButterKnife.bind runs
     * in initView. They are null before that call and after unbind.
     */
    ImageView imgBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    RecyclerView RecyDrugDataByTag;
    ImageView imgBackHome;
    TextView tvNoMoreData;
    SuperSwipeRefreshLayout refreshLayout;
    ImageView imgNoData;
    TextView tvNoData;
    Button btnTogetData;
    TextView tvEdit;
    View viewLine;
    /**
     * Bound to R.id.include_noData; this container is made visible when the first page comes back
     * empty.
     */
    LinearLayout layout_noData;
    /**
     * Bound to R.id.layout_noData, which is a different view from layout_noData; nothing in this
     * class changes it.
     */
    LinearLayout layoutNoData;

    private RefreshHandler mRefreshHandler;
    private String tagName ;
    /**
     * Next page to request, starting at 1. It is raised in initSellingDrugsData after each
     * successful response and reset to 1 by onRefresh.
     */
    private int page =1;
    private int pageSize = 10;
    private String tagId;
    SellingDrugsListAdapter sellingDrugsListAdapter;
    private static final int MSG_GETDATA_S = 1;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_drug_list_for_class);
        ButterKnife.bind(this);
        tagName = getIntent().getStringExtra("tagName");
        tagId = getIntent().getStringExtra("tagId");
        tvTitle.setText(tagName);
        mRefreshHandler = new RefreshHandler(refreshLayout);
        mRefreshHandler.setOnActionListener(this);
        android.support.v7.widget.LinearLayoutManager linearLayoutManager = new android.support.v7.widget.LinearLayoutManager(context);
        RecyDrugDataByTag.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive later through update or loadMore.
        sellingDrugsListAdapter = new SellingDrugsListAdapter(null,context);
        sellingDrugsListAdapter.setListener(new SellingDrugsListAdapter.ClickNewListener() {
            @Override
            public void clickNew(DrugListItemBean drugListItemBean) {
                String[] names = {"drugID","CompanyID","sameIds"};
                // Only the drug id is filled in; the company and same-ids extras reach
                // DrugInfoActivity as empty strings.
                Serializable[] values = {drugListItemBean.id,"",""};
                skip(names,values,DrugInfoActivity.class,false);
            }
        });
        RecyDrugDataByTag.setAdapter(sellingDrugsListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created once and reused by every later page and refresh request, all of which depend on
        // it existing.
        if (mHttpServiceBaseUtils ==null){
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(context);
        }
        getDrugDataByTagName();
    }

    /**
     * 根据标签名称查询药品信息
     */
    private void getDrugDataByTagName(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("pageSize",pageSize);
        params.put("tagName",tagName);
        params.put("tagId",tagId);
        // The observer's result is passed as a message to mHandler instead of being handled here,
        // so the list changes on the thread that created the handler. On error the page number
        // stays the same, so the next load-more asks for that page again.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(params, HttpUrlUtil.URL_GET_TAG_DRUG, DrugListItemBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                Message msg = mHandler.obtainMessage(MSG_GETDATA_S);
                msg.obj = o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String e) {
                super.error(e);
                ToastUtil.showLong(context,e);
            }
        });
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_GETDATA_S){
                // The request named DrugListItemBean.class as the element type, so the result is
                // cast to a list of those. A null result reaches initSellingDrugsData and is
                // treated as empty.
                ArrayList<DrugListItemBean> responseDataBean = ( ArrayList<DrugListItemBean>) msg.obj;
                initSellingDrugsData(responseDataBean);
            }
        }
    };
    private void initSellingDrugsData(ArrayList<DrugListItemBean> responseDataBean) {
        // Example: page 1 returns 10 items, so the adapter is replaced and page becomes 2. A
        // load-more then gets an empty list, the no-more-data text shows, and page becomes 3.
        if (page ==1){
            if (responseDataBean!=null &&responseDataBean.size()>0){
                sellingDrugsListAdapter.update(responseDataBean);
            }else {
                layout_noData.setVisibility(View.VISIBLE);
                tvNoData.setText("该类别下暂无药品");
                btnTogetData.setVisibility(View.GONE);
            }
        }else {
            if (responseDataBean!=null &&responseDataBean.size()>0){
                sellingDrugsListAdapter.loadMore(responseDataBean);
            }else {
                tvNoMoreData.setVisibility(View.VISIBLE);
            }
        }
        // This runs for empty results too, so a further load-more past the end asks for the
        // following page number.
        page++;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Stops the pull spinner at once instead of waiting for the reply, and hides the
        // end-of-list text so the fresh list can show it again.
        refreshLayout.setRefreshing(false);
        tvNoMoreData.setVisibility(View.GONE);
        page = 1;
        getDrugDataByTagName();
    }

    @Override
    public void onLoadMore() {
        // page already points past the last page received, so this requests the next one.
        refreshLayout.setLoadMore(false);
        getDrugDataByTagName();
    }
}
