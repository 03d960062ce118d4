/*
 * Lists the places for face-to-face classes: onCreate builds the list with an empty adapter and
 * requests the places, filling the adapter when they arrive or toasting the error. Tapping a place
 * opens ChooseFaceCourseActivity for it, passing on the caller's type unchanged.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.adapter.FacePlaceListAdapter;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.FaceplaceChooseBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

/**
 * The choice of a face-to-face class: the places, a tap opens that place's classes. The extra
 * "type" (0 first sign-up, 1 one more class, 3 move to another class) is handed on.
 */
public class ChooseCourseActivity extends BaseFragmentActivity implements FacePlaceListAdapter.FacePlaceListener {
    private FacePlaceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_moudle_all);
        title.setText("选择面授地点");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; update fills it when the reply comes.
        adapter = new FacePlaceListAdapter(null, this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // Requested on every onCreate, so again whenever the activity is recreated; the result and
        // error callbacks below carry the outcome.
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_FACEPLACE, FaceplaceChooseBean.class,
                new CacheManager.SingleBeanResultObserver<FaceplaceChooseBean>() {
                    @Override
                    public void result(FaceplaceChooseBean bean) {
                        // Replaces the list with face_place of the reply.
                        adapter.update(bean.face_place);
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtil.showShort(ChooseCourseActivity.this, msg);
                    }
                });
    }

    @Override
    public void placeClick(FaceplaceChooseBean.FaceplaceBean data) {
        Intent intent = new Intent(this, ChooseFaceCourseActivity.class);
        intent.putExtra("place_id", data.place_id);
        // An absent type is passed on as 0, the first sign-up case.
        intent.putExtra("type", getIntent().getIntExtra("type", 0));
        startActivity(intent);
    }

    /**
     * This screen's only request reports through the observer above; this override does nothing.
     */
    @Override
    public void handleSuccessResponse(String path, BaseResponseEntity entity) {
    }
}
