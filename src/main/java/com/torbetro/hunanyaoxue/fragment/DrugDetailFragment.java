/*
 * Shows a drug's illustration entries in a RecyclerView, and the owner pushes the data in through
 * updata. No network response is handled here.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.DrugInfoIllustrateAdapter;
import com.torbetro.hunanyaoxue.bean.DrugInfoBean;

import java.util.List;

public class DrugDetailFragment extends com.torbetro.common.ui.BaseFragment {

    private RecyclerView recyclerView;
    private DrugInfoIllustrateAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout parameters declared on the XML root are not applied when
        // the view is inflated.
        View view = inflater.inflate(R.layout.fragment_drug_detail, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // The adapter starts with a null list and gets its data only through updata.
        adapter = new DrugInfoIllustrateAdapter(null, getActivity());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void handleSuccessResponse(String tag, BaseResponseEntity responseEntity) {

    }

    public void updata(List<DrugInfoBean.IllustrateBean> list) {
        // Calls made before onCreateView, while the adapter is still null, are dropped.
        if (adapter != null) {
            adapter.update(list);
        }
    }
}
