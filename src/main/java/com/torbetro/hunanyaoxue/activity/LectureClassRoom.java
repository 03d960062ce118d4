/*
 * Shows one lecturer's profile and course list, and lets a logged-in user open a course as live
 * play or replay. The lecturer arrives as a serializable "lecturer" extra. initView sets up the
 * views and the course adapter, and initData creates the HTTP helper and requests the lecturer's
 * page by id and type. Results come back to mHandler, which either fills the header and list
 * through initPageData or shows an error toast; both branches close the progress dialog. When a
 * live room is present, it is turned into a list entry and placed first.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.LectureClassRoomVideoAdapter;
import com.torbetro.hunanyaoxue.bean.LectureClassRoomBean;
import com.torbetro.hunanyaoxue.bean.LectureHallBean;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.SkipLivePlayUtils;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 讲师课堂
 */
public class LectureClassRoom extends BaseActivity {

    /**
     * These views are bound by ButterKnife in initView and are null before that.
     */
    ImageView imgBack;
    TextView tvTitle;
    ImageView img_backHome;
    View viewLine;
    RelativeLayout rlTitle;
    ImageView imgHead;
    RecyclerView recy_LectureClassList;
    TextView LecturerName;
    TextView LecturerProfession;
    TextView lectureDesc;
    ImageView LiveEntranceImg;
    TextView LiveEntranceName;
    LinearLayout LiveEntrance;
    TextView tvIsLive;
    TextView tvEdit;
    LinearLayout mLlSpecial;
    LectureClassRoomVideoAdapter lectureClassRoomVideoAdapter;
    List<LectureHallBean.Lecturer> AllLecturerDatas;
    private LectureHallBean.Lecturer lecturer;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Message codes: LECTUREHALLINIT carries the parsed LectureClassRoomBean, and MSG_TYPE_DATA_E
     * carries an error text.
     */
    private final int LECTUREHALLINIT = 1;
    private static final int MSG_TYPE_DATA_E = 2;
    /**
     * Taken from the "type" extra with a default of 0; only the value 2 hides mLlSpecial in
     * initPageData.
     */
    private int mType = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_lecture_classroom);
        ButterKnife.bind(this);
        // getClassListData reads this lecturer's id and type, so the request depends on the extra
        // being present.
        lecturer = (LectureHallBean.Lecturer) getIntent().getSerializableExtra("lecturer");
        mType = getIntent().getIntExtra("type", 0);
        tvTitle.setText("讲师课堂");
        viewLine.setVisibility(View.GONE);
        img_backHome.setVisibility(View.VISIBLE);

        mCustomDialogUtil = new CustomDialogUtil();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recy_LectureClassList.setLayoutManager(linearLayoutManager);
        recy_LectureClassList.setNestedScrollingEnabled(false);
        lectureClassRoomVideoAdapter = new LectureClassRoomVideoAdapter(null, context);
        lectureClassRoomVideoAdapter.setListener(new LectureClassRoomVideoAdapter.ClickNewListener() {
            @Override
            public void clickNew(LectureClassRoomBean.WareListBean wareListBean) {
                // The login flag is read from shared preferences; without it the user is sent to
                // LoginActivity and nothing plays.
                if (SPUtil.getShareBooleanData("IS_LOGIN")) {
                    // A non-empty roomId marks a live entry, such as the one initPageData builds
                    // from liveList. Other entries are recorded courses, played from the first
                    // element of info, or reported with a toast when info is empty.
                    if (!TextUtils.isEmpty(wareListBean.roomId)) {
                        SkipLivePlayUtils.skipLivePlay(LectureClassRoom.this, wareListBean.video_history_name,
                                Usertest.getInstance().getNickName(), wareListBean.roomId, wareListBean.video_history_id, false);
                    } else {
                        if (wareListBean.info != null && wareListBean.info.size() > 0) {
                            SkipLivePlayUtils.skipRePlay(LectureClassRoom.this, wareListBean.video_history_name,
                                    wareListBean.info.get(0).roomId, wareListBean.info.get(0).cc_liveid, wareListBean.info.get(0).cc_videoid);
                        } else {
                            ToastUtil.showLong(LectureClassRoom.this, "暂无回放视频，敬请期待");
                        }
                    }
                } else {
                    skip(LoginActivity.class, false);
                }
            }
        });
        recy_LectureClassList.setAdapter(lectureClassRoomVideoAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The helper is created only once, so repeated initData calls reuse it.
        if (mHttpServiceBaseUtils == null) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(context);
        }
        getClassListData();
    }

    /**
     * Created on the activity's thread, so view updates triggered by network callbacks run there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LECTUREHALLINIT:
                    LectureClassRoomBean classRoomBean = (LectureClassRoomBean) msg.obj;
                    initPageData(classRoomBean);
                    mCustomDialogUtil.dismissDialog();
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String str = (String) msg.obj;
                    ToastUtil.showLong(LectureClassRoom.this, str);
                    break;
            }
        }
    };

    private void initPageData(LectureClassRoomBean bean) {
        // The live-entrance view is hidden before filling, and nothing in this method shows it
        // again.
        LiveEntrance.setVisibility(View.GONE);//先隐藏
        // Example: a wareList of 3 recorded courses plus a liveList with a roomId becomes 4
        // entries, with the live one at index 0; when wareList is null, a new list holds only the
        // live entry.
        if (bean.liveList!=null&&!TextUtils.isEmpty(bean.liveList.roomId)) {
            LectureClassRoomBean.WareListBean wareListBean = new LectureClassRoomBean.WareListBean();
            wareListBean.roomId = bean.liveList.roomId;
            wareListBean.video_history_name = bean.liveList.livename;
            wareListBean.video_history_id = bean.liveList.id;
            if (bean.wareList==null) {
                bean.wareList = new ArrayList<>();
                bean.wareList.add(wareListBean);
            } else {
                bean.wareList.add(0,wareListBean);
            }
        }
        // The header fields come from bean.info, and the major is turned into display text by
        // LectureClassRoomBean.getMarjorString.
        LecturerName.setText(bean.info.name);
        LecturerProfession.setText(LectureClassRoomBean.getMarjorString(bean.info.major));
        ImageLoader.loadImageViewCircleCrop(context, bean.info.imgUrl, imgHead);
        lectureDesc.setText(bean.info.desc);
        // The adapter receives the merged list, so a live entry takes the first row.
        lectureClassRoomVideoAdapter.update(bean.wareList);
        if (mType == 2) {
            mLlSpecial.setVisibility(View.GONE);
        } else {
            mLlSpecial.setVisibility(View.VISIBLE);
        }
    }

    private void getClassListData() {
        mCustomDialogUtil.showDialog(context);
        Map<String, Object> parames = new HashMap<>();
        // The server request is keyed by the lecturer's id and type from the intent.
        parames.put("id", lecturer.id);
        parames.put("type", lecturer.type);
        mHttpServiceBaseUtils.getExamDataByServiceReturnObject(parames, HttpUrlUtil.URL_GET_LECTUREHALL_CLASS, LectureClassRoomBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object responseEntity) {
                        Message msg = mHandler.obtainMessage(LECTUREHALLINIT);
                        msg.obj = responseEntity;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String str) {
                        super.error(str);
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        msg.obj = str;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void errorNotNet() {
                        super.errorNotNet();
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        msg.obj = "网络连接失败，请检查网络";
                        mHandler.sendMessage(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_backHome:
            case R.id.imgBack:
                // Both buttons close this screen; the home button also finishes the LectureHall
                // screen through its static instence reference, so the user returns past it.
                if (v.getId() == R.id.img_backHome) {
                    LectureHall.instence.finish();
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
