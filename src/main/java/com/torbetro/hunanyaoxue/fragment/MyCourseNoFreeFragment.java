/*
 * Shows paid course entries parsed from a JSON string that the host hands in, and shows a no-data
 * panel when the list is empty. The same layout is used as for the free list. Data is taken from
 * res[1] rather than res[0], and a row tap opens CourseBuyActivity with request code 6. Views are
 * bound in initViewsAndEvents and released in onDestroyView.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.MyCourseActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.MyCourseNotFreeAdapter;
import com.torbetro.hunanyaoxue.bean.MyCourseBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

//收费课程的Fragment
public class MyCourseNoFreeFragment extends BaseFragment implements SchoolIemOnClickLineer {
    RecyclerView recy_mycourse;
    LinearLayout layout_noData;
    /**
     * Bound to img_noData by the binding class even though the field name differs.
     */
    ImageView imageView;
    MyCourseNotFreeAdapter adapter;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    private Unbinder mUnbinder;
    /**
     * Parsed paid entries. schoolItemonClick indexes this list by adapter position, so it must
     * match what setData received.
     */
    List<MyCourseBean.DataBeanX.DataBean.NotFreeBean> NotFreeBeanList;
    @Override
    protected void initViewsAndEvents(View view) {
        mUnbinder= ButterKnife.bind(this,view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recy_mycourse.setLayoutManager(manager);
        adapter = new MyCourseNotFreeAdapter(getContext());
        recy_mycourse.setAdapter(adapter);
        // The host must be a MyCourseActivity, otherwise this cast throws ClassCastException.
        MyCourseActivity activity = (MyCourseActivity) getActivity();
        // The listener is set after setAdapter; row taps arrive at schoolItemonClick.
        adapter.setSchoolIemOnClickLineer(this);
    }

    @Override
    protected void lazyLoadGetData() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycourse;
    }

    @Override
    public void onAttach(Activity activity) {
        // Only defers to the superclass; no extra attach work is done.
        super.onAttach(activity);
    }
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void onDestroyView() {
        // Skips unbinding if the view was never bound.
        if(mUnbinder!=null){
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
    /**
     * Wired by the binding class to the no-data panel's button. It sets result code 2 and finishes
     * the host.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_togetData:
                getActivity().setResult(2);
                getActivity().finish();
                break;
        }
    }


    @Override
    public void schoolItemonClick(View v, int position, int type, Object... args) {
        // Request code 6 here, unlike 5 in the free list, lets the host tell which list started
        // CourseBuyActivity.
        MyCourseBean.DataBeanX.DataBean.NotFreeBean indexBean = NotFreeBeanList.get(position);
        skipForResult(new String[]{"free", "lessonId", "is_buy", "last_video"}, new Serializable[]{indexBean.getFree(),
                indexBean.getLessonId(), indexBean.getIs_buy(),indexBean.getLast_reader_lesson()}, CourseBuyActivity.class, false, 6);
    }

    /**
     * Reads res[1], so the caller's array needs at least two entries. Example: res[1] = "[]" gives
     * size 0, so the panel is shown with the icon set as the background and the list is hidden.
     * Views must already be bound.
     */
    public void getDataJson(String[] res) {
        //设置数据
        NotFreeBeanList = new Gson().fromJson(res[1],
                new TypeToken<List<MyCourseBean.DataBeanX.DataBean.NotFreeBean>>() {
                }.getType());
        if (NotFreeBeanList.size() == 0) {
            layout_noData.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.icon_mycourse);
            recy_mycourse.setVisibility(View.GONE);
        }else {
            adapter.setData(NotFreeBeanList);
        }

    }
}
