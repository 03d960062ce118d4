package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.DrugstoreListAdapter;
import com.torbetro.hunanyaoxue.response.CompanyResponse;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 药店列表（分页），点一家药店进入药店页面。
 */
public class DrugstoreListActivity extends BaseActivity implements RefreshHandler.OnActionListener {

    private SuperSwipeRefreshLayout refreshLayout;
    private TextView tvNoMoreData;
    private View layoutNoData;
    private DrugstoreListAdapter mAdapter;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private final List<CompanyResponse> mStores = new ArrayList<>();
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_drugstore_list);
        ((TextView) findViewById(R.id.tvTitle)).setText("药店");
        ((TextView) findViewById(R.id.tv_noData)).setText("暂无药店");
        findViewById(R.id.btn_togetData).setVisibility(View.GONE);
        layoutNoData = findViewById(R.id.include_noData);
        tvNoMoreData = findViewById(R.id.tv_noMoreData);
        refreshLayout = findViewById(R.id.refreshLayout);
        new RefreshHandler(refreshLayout).setOnActionListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DrugstoreListAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(context);
        getStores();
    }

    private void getStores() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 10);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(map, HttpUrlUtil.URL_GET_PHARMACY, CompanyResponse.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                List<CompanyResponse> stores = (List<CompanyResponse>) data;
                if (page == 1) {
                    mStores.clear();
                    layoutNoData.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (stores.isEmpty()) {
                    tvNoMoreData.setVisibility(View.VISIBLE);
                }
                mStores.addAll(stores);
                mAdapter.setData(mStores);
                page++;
            }

            @Override
            public void error(String error) {
                ToastUtil.showLong(context, error);
            }
        });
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
        refreshLayout.setRefreshing(false);
        tvNoMoreData.setVisibility(View.GONE);
        page = 1;
        getStores();
    }

    @Override
    public void onLoadMore() {
        refreshLayout.setLoadMore(false);
        getStores();
    }
}
