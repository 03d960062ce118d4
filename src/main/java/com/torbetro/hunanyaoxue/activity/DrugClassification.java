/*
 * Sets up two pages in a ViewPager, each a WesternMedicineFragment with its own medicine type, and
 * keeps two tab views' selected state in step with the current page both ways: a tab click moves
 * the pager, and any page change, by click or swipe, reselects the tabs.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.AppFragmentAdapter;
import com.torbetro.hunanyaoxue.fragment.WesternMedicineFragment;

import java.util.Arrays;

/**
 * 药品分类：两个标签页（西药 medicineType 1、中成药 medicineType 2），各是一个 WesternMedicineFragment。
 */
public class DrugClassification extends BaseActivity {

    LinearLayout left_tab;
    LinearLayout right_tab;
    ViewPager DrugClassificationViewpager;
    LinearLayout layoutHasData;
    Button btnTogetData;
    LinearLayout layoutNoData;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_drug_classification);
        ButterKnife.bind(this);
        // The same fragment class serves both pages, told apart only by the type set before it
        // goes to the adapter.
        WesternMedicineFragment western = new WesternMedicineFragment();
        western.setMedicineType(1);
        WesternMedicineFragment chinese = new WesternMedicineFragment();
        chinese.setMedicineType(2);
        AppFragmentAdapter adapter = new AppFragmentAdapter(getSupportFragmentManager());
        adapter.setFragmentList(Arrays.asList(western, chinese));
        DrugClassificationViewpager.setAdapter(adapter);
        DrugClassificationViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager does not call onPageSelected for its first page, so the first tab is selected
        // here.
        selectTab(0);
    }

    @Override
    protected void setListener() {
        super.setListener();
        left_tab.setOnClickListener(this);
        right_tab.setOnClickListener(this);
    }

    private void selectTab(int position) {
        // Exactly one tab is selected for position 0 or 1.
        left_tab.setSelected(position == 0);
        right_tab.setSelected(position == 1);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the left tab goes to page 1; the pager's listener then updates the
        // tabs when the page changes.
        DrugClassificationViewpager.setCurrentItem(v == left_tab ? 0 : 1);
    }
}
