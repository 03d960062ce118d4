/*
 * Shows one medicine class's sub-classes: the class id, medicine type and title come from the
 * intent, the list of classes for that type is fetched, and the entry whose classId matches
 * supplies the sub-class list for the adapter. The base class calls load from initData; until a
 * match arrives the list has no adapter.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.ChildMedicineClassifiAdapter;
import com.torbetro.hunanyaoxue.bean.MedicineInfoBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 一个药品类目下的全部子类目；点子类目进入该类药品列表。Extras "classId", "medicineType" (int),
 * "medicineClassName" (the title).
 */
public class DrugClassificationSecond extends ListScreenActivity {

    private RecyclerView recyclerView;
    private String classId;
    private int medicineType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_drug_classification_second);
        classId = getIntent().getStringExtra("classId");
        // 0 when the extra is absent; the value is sent as medicineClass.
        medicineType = getIntent().getIntExtra("medicineType", 0);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("medicineClassName"));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * The classes of this medicine type come with their sub-classes; this one's are shown.
     */
    @Override
    protected void load() {
        HashMap<String, Object> map = new HashMap<>();
        // A single request for page 1 of 40: a class not among those 40 is never found, and then
        // no adapter is set and the list stays blank.
        map.put("page", 1);
        map.put("pageSize", 40);
        map.put("medicineClass", medicineType);
        new HttpServiceBaseUtils(context).getDataByServiceNewReturnArray(map, HttpUrlUtil.URL_GET_MEDICINE_CLASS, MedicineInfoBean.class, new Reply<List<MedicineInfoBean>>() {
            @Override
            public void result(List<MedicineInfoBean> classes) {
                for (MedicineInfoBean bean : classes) {
                    // If several entries share the id, the adapter of the last one stays.
                    if (bean.classId.equals(classId)) {
                        recyclerView.setAdapter(new ChildMedicineClassifiAdapter(bean.subset, context, medicineType, classId));
                    }
                }
            }
        });
    }
}
