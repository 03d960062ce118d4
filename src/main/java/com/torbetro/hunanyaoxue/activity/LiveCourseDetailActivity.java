/*
 * Shows a live course's detail in two steps: the name and time come at once from the
 * LiveCourseEntity passed in the intent, then a GetLiveInfoRequest for that course's id fills in
 * the remark, lecturer, lecturer description and both images when it succeeds.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.entitys.LiveCourseEntity;
import com.torbetro.hunanyaoxue.request.GetLiveInfoRequest;
import com.torbetro.hunanyaoxue.response.GetLiveInfoResponse;

/**
 * A lecture's details (extra "info", a LiveCourseEntity): its time from the list, then cover,
 * lecturer and description loaded by id.
 */
public class LiveCourseDetailActivity extends BaseFragmentActivity {
    private ImageView imgCover;
    private TextView tvName;
    private TextView tvRemark;
    private ImageView imgTeacher;
    private TextView tvTeacher;
    private TextView tvTeacherDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_course_detail);
        title.setText("课程详情");
        imgCover = findViewById(R.id.imgCover);
        tvName = findViewById(R.id.tvName);
        tvRemark = findViewById(R.id.tvRemark);
        imgTeacher = findViewById(R.id.imgTeacher);
        tvTeacher = findViewById(R.id.tvTeacher);
        tvTeacherDes = findViewById(R.id.tvTeacherDes);
        // The caller must put a LiveCourseEntity under "info".
        LiveCourseEntity info = (LiveCourseEntity) getIntent().getSerializableExtra("info");
        tvName.setText(info.getLivename());
        ((TextView) findViewById(R.id.tvTime)).setText(info.getTime_start() + " - " + info.getTime_end());
        GetLiveInfoRequest request = new GetLiveInfoRequest();
        // The numeric id is sent as a string in formal_id.
        request.setFormal_id(String.valueOf(info.getId()));
        makeRequest(request);
    }

    @Override
    public void handleSuccessResponse(String path, BaseResponseEntity entity) {
        // Every success is cast to the live-info response, the one request this screen makes.
        GetLiveInfoResponse info = (GetLiveInfoResponse) entity;
        // The loaded name replaces the one taken from the intent.
        tvName.setText(info.getLivename());
        tvRemark.setText(info.getRemark());
        tvTeacher.setText(info.getLecturer());
        tvTeacherDes.setText(info.getTeacher_description());
        ImageLoader.loadImageView(this, info.getCover_info_img(), imgCover);
        // The lecturer portrait is cropped to a circle; the cover is loaded as is.
        ImageLoader.loadImageViewCircleCrop(this, info.getTeacher_portrait(), imgTeacher);
    }
}
