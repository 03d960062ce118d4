/*
 * Pages through the pharmacy list ten at a time, keeping every page received in one list that the
 * adapter gets after each reply. The base class holds the page number, shows the empty and no-more
 * states and goes back to page 1 on pull-to-refresh.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.DrugstoreListAdapter;
import com.torbetro.hunanyaoxue.response.CompanyResponse;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 药店列表（分页），点一家药店进入药店页面。
 */
public class DrugstoreListActivity extends ListScreenActivity {

    private DrugstoreListAdapter mAdapter;
    private final List<CompanyResponse> mStores = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Turns on paging; an empty first page shows 暂无药店.
        setListLayout(R.layout.activity_drugstore_list, "暂无药店");
        ((TextView) findViewById(R.id.tvTitle)).setText("药店");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DrugstoreListAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void load() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 10);
        new HttpServiceBaseUtils(context).getDataByServiceNewReturnArray(map, HttpUrlUtil.URL_GET_PHARMACY, CompanyResponse.class, new Reply<List<CompanyResponse>>() {
            @Override
            public void result(List<CompanyResponse> stores) {
                // onPage is true only for page 1, so a refresh clears the old rows while later
                // pages are appended, e.g. 10 then 20 rows; it has already moved page on by one.
                if (onPage(stores)) {
                    mStores.clear();
                }
                mStores.addAll(stores);
                mAdapter.setData(mStores);
            }
        });
    }
}
