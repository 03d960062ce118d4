/*
 * Builds the work-unit picker. initView inflates the layout, binds the views through ButterKnife,
 * attaches an empty adapter, and only then fills it from the intent's map extra. A missing extra
 * therefore leaves an empty list instead of failing.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.PharmacyListAdapter;

import java.util.Map;

/**
 * 选择工作单位: lists the companies passed in as extra "data" (id -> name); a tap returns RESULT_OK
 * with "key" and "value" (see PharmacyListAdapter).
 */
public class PharmacyListActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_list);
        // ButterKnife.bind must run after setContentView; before it, mTvTitle and mRecyclerView
        // are null and the next line would throw.
        ButterKnife.bind(this);
        mTvTitle.setText("选择工作单位");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PharmacyListAdapter adapter = new PharmacyListAdapter();
        mRecyclerView.setAdapter(adapter);
        // The unchecked cast expects the caller to put a Map<String, Object> under "data". When
        // there is no extra, the lookup returns null and the list stays empty.
        Map<String, Object> companys = (Map<String, Object>) getIntent().getSerializableExtra("data");
        if (companys != null) {
            adapter.setData(companys);
        }
    }

    @OnClick(R.id.imgBack)
    @Override
    public void onClick(View v) {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED unless a result
        // was set before.
        finish();
    }
}
