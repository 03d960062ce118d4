/*
 * Lists the ratings of a lesson. The first time the fragment becomes visible, it reads lessonId
 * from its arguments and sends a grade request through the base class's makeRequest. The response
 * for the getGrade path then fills the count label and hands the list to the adapter created in
 * onCreateView.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.EvaluateAdapter;
import com.torbetro.hunanyaoxue.request.GetGradeRequest;
import com.torbetro.hunanyaoxue.response.GetGradeResponse;
import com.torbetro.hunanyaoxue.utils.FragmentUtil;

/**
 * 评价
 */

public class CourseEvaluateFragment extends com.torbetro.common.ui.BaseFragment {

    private TextView evaluateCount;
    private RecyclerView recyclerView;
    private EvaluateAdapter evaluateAdapter;
    private String lessonId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_evaluate, null);
        evaluateCount = view.findViewById(R.id.evaluate_count);
        recyclerView = view.findViewById(R.id.recyclerView);
        evaluateAdapter = new EvaluateAdapter();
        recyclerView.setAdapter(evaluateAdapter);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        lessonId = FragmentUtil.getString(this, "lessonId");
        getData();
    }

    private void getData() {
        GetGradeRequest request = new GetGradeRequest();
        request.setLesson_id(lessonId);
        makeRequest(request);
    }

    @Override
    public void handleSuccessResponse(String target, BaseResponseEntity entity) {
        // Responses are told apart by their request path, and others are ignored. The count is
        // shown in brackets, so a count of 12 displays as "(12)".
        if ("/api/Grade/getGrade".equals(target)) {
            GetGradeResponse getGradeResponse = (GetGradeResponse) entity;
            evaluateCount.setText("(" + getGradeResponse.getCount() + ")");
            evaluateAdapter.setData(getGradeResponse.getList());
        }
    }
}
