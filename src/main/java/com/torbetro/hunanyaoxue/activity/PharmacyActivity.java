/*
 * Adds a pharmacy header and a paged list of its drugs to ListScreenActivity. initView sets the
 * layout, reads CompanyID and builds the adapter. initData requests the pharmacy info to fill the
 * header and then calls the base initData. load asks for one page of 10 drugs, and onPage decides
 * whether that page replaces or extends the rows. Tapping a drug opens DrugInfoActivity with the
 * drug's id, the company id and same_ids.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.SellingDrugsListAdapter;
import com.torbetro.hunanyaoxue.bean.DrugListItemBean;
import com.torbetro.hunanyaoxue.bean.PharmacyBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 药店页面：药店信息和它在售的药品（分页），点药品进入药品详情。Extra "CompanyID" (String).
 */
public class PharmacyActivity extends ListScreenActivity {

    private SellingDrugsListAdapter mAdapter;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private String companyId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before the RecyclerView lookup below, which searches it.
        setListLayout(R.layout.activity_pharmacy, "该药店暂无药品");
        companyId = getIntent().getStringExtra("CompanyID");
        // A single HttpServiceBaseUtils serves both the info request and every page request.
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(context);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SellingDrugsListAdapter(null, context);
        mAdapter.setListener(new SellingDrugsListAdapter.ClickNewListener() {
            @Override
            public void clickNew(DrugListItemBean bean) {
                // companyId is the same value read from the extras, so the detail screen stays on
                // this pharmacy.
                skip(new String[]{"drugID", "CompanyID", "sameIds"}, new Serializable[]{bean.id, companyId, bean.same_ids},
                        DrugInfoActivity.class, false);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        // Both requests key the company as "companyId", unlike the "CompanyID" extra read above.
        mHttpServiceBaseUtils.getDataByServiceReturnObject(map, HttpUrlUtil.URL_GET_COMPANY_INFO, PharmacyBean.class, new Reply<PharmacyBean>() {
            @Override
            public void result(PharmacyBean pharmacy) {
                ((TextView) findViewById(R.id.tvTitle)).setText(pharmacy.getCompany());
                ((TextView) findViewById(R.id.tvName)).setText(pharmacy.getCompany());
                ((TextView) findViewById(R.id.tvAddress)).setText(pharmacy.getAddress());
                ImageLoader.loadImageView(context, pharmacy.getImgUrl(), (ImageView) findViewById(R.id.imgIcon));
            }
        });
        // The base initData runs only after the header request has been issued.
        super.initData();
    }

    /**
     * 获取药店在售药品
     */
    @Override
    protected void load() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        // page comes from the base class and is sent as is; pageSize is fixed at 10.
        map.put("page", page);
        map.put("pageSize", 10);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(map, HttpUrlUtil.URL_GET_COMPANY_DRUG, DrugListItemBean.class, new Reply<List<DrugListItemBean>>() {
            @Override
            public void result(List<DrugListItemBean> drugs) {
                // When onPage returns true, update replaces the rows with this page; otherwise
                // loadMore appends it.
                if (onPage(drugs)) {
                    mAdapter.update(drugs);
                } else {
                    mAdapter.loadMore(drugs);
                }
            }
        });
    }
}
