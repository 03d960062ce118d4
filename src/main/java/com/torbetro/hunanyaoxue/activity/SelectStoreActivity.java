/*
 * Lists pharmacies by reusing ConsultListActivity's list screen. initView gives the base class the
 * layout, the title and this adapter. load fetches the company list, fills that same adapter, and
 * tells the base class whether to show an empty-state text.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.StoreListAdapter;
import com.torbetro.hunanyaoxue.entitys.CompanyEntity;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;

import java.util.List;

/**
 * 选择药店: the pharmacies that have pharmacists; a row opens PharmacistListActivity.
 */
public class SelectStoreActivity extends ConsultListActivity {

    /**
     * Created together with the activity, so initList and the reply callback share one adapter
     * instance.
     */
    private final StoreListAdapter mAdapter = new StoreListAdapter();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initList(R.layout.activity_select_store, "选择药店", mAdapter);
    }

    @Override
    protected void load() {
        showProgressDialog(null, null);
        new HttpServiceBaseUtils(this).getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_COMPANYLIST, CompanyEntity.class,
                new Reply<List<CompanyEntity>>() {
                    @Override
                    public void result(List<CompanyEntity> list) {
                        mAdapter.setData(list);
                        // showList gets null when there are rows, and the "暂无药店" text when the
                        // reply list is empty.
                        showList(list.isEmpty() ? "暂无药店" : null);
                    }
                });
    }
}
