/*
 * Fetches the lives the user booked as one array and turns them into adapter rows: a header row
 * with viewType 1 in front of the lives, or, when no live came back or the request failed, a
 * single row with viewType 2 whose errType tells the two cases apart. onCreate wires the list and
 * adapter first and then calls relaod, so both callbacks find the adapter set. toLive is the
 * adapter's callback for a row's live button.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CourseTableAdapter;
import com.torbetro.hunanyaoxue.bean.CourseTableBean;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.SkipLivePlayUtils;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The course table: the lives the user booked, under a header; an empty row when there are none
 * or the load failed (with a reload button). A row's live button enters the live room.
 */
public class CourseTableActivity extends BaseFragmentActivity implements CourseTableAdapter.CourseTableListener {
    private final List<CourseTableBean> rows = new ArrayList<>();
    private CourseTableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_moudle_all);
        title.setText("课程表");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseTableAdapter(this, rows);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // First load; it runs after setAdapter because both callbacks write into the adapter.
        relaod();
    }

    @Override
    public void relaod() {
        new HttpServiceBaseUtils(this).getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_SCHEDULE_DATA, CourseTableBean.class,
                new CacheManager.SingleBeanResultObserver<List<CourseTableBean>>() {
                    @Override
                    public void result(List<CourseTableBean> list) {
                        CourseTableBean header = new CourseTableBean();
                        header.viewType = 1;
                        List<CourseTableBean> shown = new ArrayList<>();
                        shown.add(header);
                        shown.addAll(list);
                        // The header alone gives size 1: a reply with 0 lives becomes empty(1),
                        // while 3 lives give 4 rows, header first.
                        adapter.replaceAll(shown.size() > 1 ? shown : empty(1));
                    }

                    @Override
                    public void error(String msg) {
                        // A failed request shows the placeholder with errType 2 instead of 1.
                        adapter.replaceAll(empty(2));
                    }
                });
    }

    /**
     * Builds a one-row list holding a viewType 2 row; callers pass 1 for no lives and 2 for a
     * failed load.
     */
    private static List<CourseTableBean> empty(int errType) {
        CourseTableBean row = new CourseTableBean();
        row.viewType = 2;
        row.errType = errType;
        List<CourseTableBean> list = new ArrayList<>();
        list.add(row);
        return list;
    }

    @Override
    public void toLive(CourseTableBean.LiveBean liveBean) {
        // Opens the live with its name, room id and id, and with the current user's nickname.
        SkipLivePlayUtils.skipLivePlay(this, liveBean.livename, Usertest.getInstance().getNickName(), liveBean.roomId, liveBean.id, false);
    }

    @Override
    public void handleSuccessResponse(String path, BaseResponseEntity entity) {
    }
}
