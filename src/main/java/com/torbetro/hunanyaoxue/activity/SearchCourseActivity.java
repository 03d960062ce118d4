/*
 * Lists company courses and searches them by lesson name. initView finds the views and wires the
 * back, search and item clicks. initData asks for the first page of company courses. Both kinds of
 * request go through the base class makeRequest. The results come back in handleSuccessResponse,
 * matched by request URL, and each result replaces the adapter's items.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CourseAdapter;
import com.torbetro.hunanyaoxue.request.GetCompanyCourseRequest;
import com.torbetro.hunanyaoxue.request.SearchCompanyLessonRequest;
import com.torbetro.hunanyaoxue.response.CourseEntity;

import java.util.List;

public class SearchCourseActivity extends BaseFragmentActivity {
    ImageView back;
    EditText edit;
    TextView search;
    RecyclerView recyclerView;
    private CourseAdapter adapter;
    /**
     * page is never changed in this class, so the course request always asks for page 0.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_course, 1);
        initView();
        initData();
    }

    @Override
    public void handleSuccessResponse(String reqUrl, BaseResponseEntity resEntity) {
        // Both known URLs replace the adapter's items with the response list; any other URL is
        // ignored.
        if ("/api/Company/searchLesson".equals(reqUrl)) {
            List list = resEntity.getArrayList();
            adapter.setData(list);
        } else if (reqUrl.equals("/api/Company/getCompanyCourse")) {
            List list = resEntity.getArrayList();
            adapter.setData(list);
        }
    }

    private void initData() {
        GetCompanyCourseRequest courseRequest = new GetCompanyCourseRequest();
        courseRequest.setP(page);
        makeRequest(courseRequest);
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        edit = (EditText) findViewById(R.id.edit);
        search = (TextView) findViewById(R.id.search);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getRequest();
            }
        });
        // The adapter starts empty and is filled only from handleSuccessResponse.
        adapter=new CourseAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CourseEntity particulars) {
                // A tapped course opens CompanyLiveActivity with its lessonId, name and buy count.
                Intent intent = new Intent(SearchCourseActivity.this, CompanyLiveActivity.class);
                intent.putExtra("lessonId", particulars.getLessonId());
                intent.putExtra("class_name", particulars.getName());
                intent.putExtra("buy_num", particulars.getBuy_num());
                startActivity(intent);
            }
        });
    }

    private void getRequest() {
        SearchCompanyLessonRequest courseRequest = new SearchCompanyLessonRequest();
        // The text is sent as typed, untrimmed, and an empty field still sends a request.
        courseRequest.setLesson_name(edit.getText().toString());
        makeRequest(courseRequest);

    }

}
