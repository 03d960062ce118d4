/*
 * Shows a drug's introduction entries in a RecyclerView, filled by the owner through updata. The
 * response callback is left empty.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.DrugIntroduceAdapter;
import com.torbetro.hunanyaoxue.bean.DrugInfoBean;

import java.util.List;

public class DrugIntroduceFragment extends com.torbetro.common.ui.BaseFragment {

    private RecyclerView recyclerView;
    private DrugIntroduceAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the layout root's XML layout parameters are ignored when inflating.
        View view = inflater.inflate(R.layout.fragment_drug_introduce, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        adapter = new DrugIntroduceAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void handleSuccessResponse(String tag, BaseResponseEntity responseEntity) {

    }

    /**
     * There is no null guard here, so callers must wait until onCreateView has created the
     * adapter.
     */
    public void updata(List<DrugInfoBean.IntroduceBean> list) {
        adapter.setData(list);
    }
}
