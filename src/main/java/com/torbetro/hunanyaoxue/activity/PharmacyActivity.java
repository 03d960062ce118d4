package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.SellingDrugsListAdapter;
import com.torbetro.hunanyaoxue.bean.DrugListItemBean;
import com.torbetro.hunanyaoxue.bean.PharmacyBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 药店页面：药店信息和它在售的药品（分页），点药品进入药品详情。Extra "CompanyID" (String).
 */
public class PharmacyActivity extends BaseActivity implements RefreshHandler.OnActionListener {

    private TextView tvTitle, tvName, tvAddress, tvNoMoreData, tvNoData;
    private ImageView imgIcon;
    private View layoutNoData;
    private SuperSwipeRefreshLayout refreshLayout;
    private SellingDrugsListAdapter mAdapter;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private String companyId;
    /**
     * Next page of drugs; page 1 replaces the list, later pages are added to it.
     */
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);
        tvTitle = findViewById(R.id.tvTitle);
        tvName = findViewById(R.id.tvName);
        tvAddress = findViewById(R.id.tvAddress);
        imgIcon = findViewById(R.id.imgIcon);
        tvNoMoreData = findViewById(R.id.tv_noMoreData);
        tvNoData = findViewById(R.id.tv_noData);
        layoutNoData = findViewById(R.id.include_noData);
        findViewById(R.id.btn_togetData).setVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refreshLayout);
        new RefreshHandler(refreshLayout).setOnActionListener(this);
        companyId = getIntent().getStringExtra("CompanyID");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SellingDrugsListAdapter(null, context);
        mAdapter.setListener(new SellingDrugsListAdapter.ClickNewListener() {
            @Override
            public void clickNew(DrugListItemBean bean) {
                skip(new String[]{"drugID", "CompanyID", "sameIds"}, new Serializable[]{bean.id, companyId, bean.same_ids},
                        DrugInfoActivity.class, false);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(context);
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        mHttpServiceBaseUtils.getDataByServiceReturnObject(map, HttpUrlUtil.URL_GET_COMPANY_INFO, PharmacyBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                PharmacyBean pharmacy = (PharmacyBean) data;
                tvTitle.setText(pharmacy.getCompany());
                tvName.setText(pharmacy.getCompany());
                tvAddress.setText(pharmacy.getAddress());
                ImageLoader.loadImageView(context, pharmacy.getImgUrl(), imgIcon);
            }

            @Override
            public void error(String error) {
                ToastUtil.showLong(context, error);
            }
        });
        getDrugs();
    }

    /**
     * 获取药店在售药品
     */
    private void getDrugs() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("page", page);
        map.put("pageSize", 10);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(map, HttpUrlUtil.URL_GET_COMPANY_DRUG, DrugListItemBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                List<DrugListItemBean> drugs = (List<DrugListItemBean>) data;
                if (page == 1) {
                    mAdapter.update(drugs);
                    layoutNoData.setVisibility(drugs.isEmpty() ? View.VISIBLE : View.GONE);
                    tvNoData.setText("该药店暂无药品");
                } else if (drugs.isEmpty()) {
                    tvNoMoreData.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.loadMore(drugs);
                }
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
        getDrugs();
    }

    @Override
    public void onLoadMore() {
        refreshLayout.setLoadMore(false);
        getDrugs();
    }
}
