/*
 * Shows three shortcut panels that open other activities, plus a list filled from
 * GetYaoshiListRequest. Every time the fragment becomes visible, the request is sent through the
 * base class's makeRequest. The reply comes back in handleSuccessResponse, which matches it by
 * endpoint tag and hands the list to the adapter. initView must run before any visibility change,
 * because the adapter it creates is used when the response arrives.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.DruggistCheckListActivity;
import com.torbetro.hunanyaoxue.activity.SelectStoreActivity;
import com.torbetro.hunanyaoxue.activity.UploadInfoActivity;
import com.torbetro.hunanyaoxue.adapter.DoctorAdapter;
import com.torbetro.hunanyaoxue.request.GetYaoshiListRequest;

import java.util.List;

public class FindDoctorFragment extends com.torbetro.common.ui.BaseFragment implements View.OnClickListener {


    private DoctorAdapter adapter;
    RecyclerView recyclerView;

    LinearLayout quickservice;
    LinearLayout approval;
    LinearLayout joinyaoshi;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root leaves the XML root's layout parameters unapplied.
        View view = inflater.inflate(R.layout.fragment_find_doctor, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        quickservice = (LinearLayout) view.findViewById(R.id.quick_service);
        approval = (LinearLayout) view.findViewById(R.id.approval);
        joinyaoshi = (LinearLayout) view.findViewById(R.id.join_yaoshi);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // All three panels share one listener, and onClick tells them apart by view id.
        quickservice.setOnClickListener(this);
        approval.setOnClickListener(this);
        joinyaoshi.setOnClickListener(this);
        adapter = new DoctorAdapter();
        recyclerView.setAdapter(adapter);

    }

    /**
     * Adds nothing to the base behaviour, since loading is driven by onFragmentVisibleChange
     * instead of by resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            getData();
        }
    }

    private void getData() {
        // The request goes through the base fragment, and its result comes back asynchronously in
        // handleSuccessResponse.
        makeRequest(new GetYaoshiListRequest());
    }

    @Override
    public void handleSuccessResponse(String tag, BaseResponseEntity responseEntity) {
        // The response tag is compared with the endpoint path, so responses for any other tag are
        // ignored.
        if (tag.equals("/api/YsVideo/getRandomYaoshiList")) {
            // A raw List is passed to the adapter, so the element type is whatever the response
            // entity produced.
            List list = responseEntity.getArrayList();
            adapter.setData(list);
        }
    }

    @Override
    public void onClick(View v) {

        // One Intent serves all the branches, and a click on a view with any other id starts
        // nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.quick_service:
                intent.setClass(getActivity(), DruggistCheckListActivity.class);
                startActivity(intent);

                break;
            case R.id.approval:
                intent.setClass(getActivity(), SelectStoreActivity.class);
                startActivity(intent);
                break;
            case R.id.join_yaoshi:
                intent.setClass(getActivity(), UploadInfoActivity.class);
                startActivity(intent);
                break;
        }
    }
}
