/*
 * Lists the lessons of a course and picks one to play. setData or setTryData fill the adapter and
 * start with the first lesson, and a click on another row or a call to playNext moves mPos and
 * requests that lesson. In normal mode, getPlayerVedio posts course_id and lesson_id to the
 * lesson-details URL behind a progress dialog, and mHandler receives the parsed CourseScheduleBean
 * or an error. In trial mode it sends no request and uses the lesson held in the trial bean. The
 * handler passes the first mp4 play entry and its lesson to the PlayerListener.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CourseScheduleListAdapter;
import com.torbetro.hunanyaoxue.bean.CLessonBean;
import com.torbetro.hunanyaoxue.bean.CourseScheduleBean;
import com.torbetro.hunanyaoxue.bean.CourseTryBean;
import com.torbetro.hunanyaoxue.bean.PlayInfoBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseScheduleFragment extends BaseFragment {
    private static final int MSG_TYPE_PLAY_DATA_S = 0;
    private static final int MSG_TYPE_PLAY_DATA_E = 1;
    RecyclerView mRecyclerView;
    private PlayerListener mListener;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private CourseScheduleListAdapter mAdapter;
    private Unbinder mUnbinder;
    private CustomDialogUtil mCustomDialogUtil;
    private List<CourseScheduleBean.LessonInfoBean> mData;
    private CourseTryBean mBean;
    /**
     * Starts at 0, matching the first lesson that setData plays; only clicks and playNext change
     * it.
     */
    private int mPos = 0;
    /**
     * Must be set through setIsTry before setTryData, so that the trial lesson is used without a
     * request.
     */
    private boolean mIsTry = false;

    public void setListener(PlayerListener lisnter) {
        mListener = lisnter;
    }

    /**
     * Outside trial mode, a non-empty list must arrive after initViewsAndEvents, because
     * getPlayerVedio uses the dialog and HTTP helper created there. If the adapter does not exist
     * yet, initViewsAndEvents builds it later from mData. An empty or null list is only stored.
     */
    public void setData(List<CourseScheduleBean.LessonInfoBean> data) {
        if (mAdapter != null) {
            mAdapter.update(data);
        }
        mData = data;
        if (data != null && data.size() > 0) {
            getPlayerVedio(data.get(0));
        }
    }

    /**
     * data must not be null. The list comes from data.course, while in trial mode the handler
     * plays data.lesson.
     */
    public void setTryData(CourseTryBean data) {
        mBean = data;
        if (data.course != null) {
            setData(data.course.lesson_list);
        }
    }

    public void setIsTry(boolean isTry) {
        mIsTry = isTry;
    }

    /**
     * Advances only when a next lesson exists: with 3 lessons and mPos 1, index 2 is loaded; with
     * mPos 2 nothing happens.
     */
    public void playNext() {
        if (mData != null && mData.size() > mPos + 1) {
            getPlayerVedio(mData.get(++mPos));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_course_schedule;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        mUnbinder = ButterKnife.bind(this, view);
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        mCustomDialogUtil = new CustomDialogUtil();
        mAdapter = new CourseScheduleListAdapter(mData, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // A click on the row already at mPos is ignored; any other row becomes the current index
        // and is loaded.
        mAdapter.setListener(new CourseScheduleListAdapter.CoursePlayerLisener() {
            @Override
            public void clickPlayer(CourseScheduleBean.LessonInfoBean bean, int pos) {
                if (mPos != pos) {
                    mPos = pos;
                    getPlayerVedio(bean);
                }
            }
        });
    }

    private void getPlayerVedio(CourseScheduleBean.LessonInfoBean bean) {
        // In trial mode an empty success message is sent, so the handler reads mBean.lesson and
        // ignores the bean argument.
        if (mIsTry) {
            mHandler.sendEmptyMessage(MSG_TYPE_PLAY_DATA_S);
        } else {
            mCustomDialogUtil.showDialog(mContext);
            Map<String, Object> map = new HashMap<>();
            map.put("course_id", bean.course_id);
            map.put("lesson_id", bean.lesson_id);
            mHttpServiceBaseUtils.getDataByServiceReturnObject(
                    map,
                    HttpUrlUtil.URL_GET_USER_LEESON_DETAILS,
                    CourseScheduleBean.class,
                    new CacheManager.SingleBeanResultObserver() {

                        @Override
                        public void result(Object result) {
                            Message msg = mHandler.obtainMessage(MSG_TYPE_PLAY_DATA_S);
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void error(String error) {
                            super.error(error);
                            Message msg = mHandler.obtainMessage(MSG_TYPE_PLAY_DATA_E);
                            msg.obj = error;
                            mHandler.sendMessage(msg);
                        }
                    }
            );
        }
    }

    @Override
    protected void lazyLoadGetData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes every pending callback and message so none is handled after the fragment is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CLessonBean data = null;
            switch (msg.what) {
                case MSG_TYPE_PLAY_DATA_S:
                    CourseScheduleBean bean = null;
                    if (msg != null) {
                        mCustomDialogUtil.dismissDialog();
                        // In trial mode msg.obj is null, so bean stays null and only mBean
                        // supplies the lesson.
                        bean = (CourseScheduleBean) msg.obj;
                    }

                    if (mIsTry) {
                        data = mBean.lesson;
                    } else if (bean != null) {
                        data = bean.lesson;
                    }

                    // Play entries are scanned in order; the first with Format "mp4" goes to the
                    // listener and the handler returns at once. If none matches, nothing plays.
                    if (data != null && data.playinfo != null && data.playinfo.PlayInfoList != null) {
                        List<PlayInfoBean> infoBeen = data.playinfo.PlayInfoList.PlayInfo;
                        if (infoBeen != null && infoBeen.size() > 0) {
                            for (int i = 0; i < infoBeen.size(); i++) {
                                String format = infoBeen.get(i).Format;
                                if (!TextUtils.isEmpty(format) && format.equals("mp4")) {
                                    if (mListener != null) {
                                        mListener.playVedio(infoBeen.get(i), data);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    break;
                case MSG_TYPE_PLAY_DATA_E:
                    // Closes the dialog opened by getPlayerVedio and shows the server or network
                    // error text.
                    mCustomDialogUtil.dismissDialog();
                    String error = (String) msg.obj;
                    ToastUtil.showToast(mContext, error, R.mipmap.cuo, 2000L);
                    break;
            }
        }
    };

    /**
     * Implemented by the host to receive the chosen mp4 play entry together with its lesson.
     */
    public interface PlayerListener {
        void playVedio(PlayInfoBean bean, CLessonBean data);
    }
}
