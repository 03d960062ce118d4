/*
 * Shows a list of course entries parsed from a JSON string that the host hands in, and falls back
 * to a no-data panel when that list is empty. Views and the adapter are set up in
 * initViewsAndEvents, data arrives later through getDataJson, and tapping a row opens
 * CourseBuyActivity for a result. The bindings made at setup are released in onDestroyView.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.MyCourseFreeAdapter;
import com.torbetro.hunanyaoxue.bean.MyCourseBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class MyCourseEnterpriseFragment extends BaseFragment implements SchoolIemOnClickLineer {
    RecyclerView recy_mycourse;
    LinearLayout layout_noData;
    ImageView img_noData;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    private Unbinder mUnbinder;
    MyCourseFreeAdapter adapter;
    /**
     * Holds the last parsed list. schoolItemonClick indexes into it by adapter position, so it
     * must stay the same list that was given to the adapter.
     */
    List<MyCourseBean.DataBeanX.DataBean.IsFreeBean> IsFreeBeanList;
    Gson gson=new Gson();
    @Override
    protected void initViewsAndEvents(View view) {
        //绑定初始化
        mUnbinder= ButterKnife.bind(this,view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recy_mycourse.setLayoutManager(manager);
        // The adapter is created empty, before any data exists, and reports row taps back to this
        // fragment through schoolItemonClick.
        adapter = new MyCourseFreeAdapter(getContext());
        adapter.setSchoolIemOnClickLineer(this);
        recy_mycourse.setAdapter(adapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycourse;
    }

    /**
     * Reads only res[0]. initViewsAndEvents must already have run, because the views and the
     * adapter are used here. Example: "[]" parses to size 0, which hides the list and shows the
     * no-data panel with the course icon.
     */
    public void getDataJson(String[] res) {
        IsFreeBeanList = gson.fromJson(res[0],
                new TypeToken<List<MyCourseBean.DataBeanX.DataBean.IsFreeBean>>() {
                }.getType());

        if (IsFreeBeanList.size() == 0) {
            layout_noData.setVisibility(View.VISIBLE);
            recy_mycourse.setVisibility(View.GONE);
            img_noData.setImageResource(R.mipmap.icon_mycourse);
        }else {
            adapter.setData(IsFreeBeanList);
        }

    }

    /**
     * 摧毁视图
     */
    @Override
    public void onDestroyView() {
        // Skips unbinding when the view was never bound in initViewsAndEvents.
        if(mUnbinder!=null){
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
    @Override
    protected void lazyLoadGetData() {
    }
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }
    /**
     * Reached through the binding class when the no-data panel's button is tapped. It sets result
     * code 2 on the host activity and closes it.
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
        // Passes four extras, keyed free, lessonId, is_buy and last_video, and uses request code
        // 5, so the result comes back to the host under 5.
        MyCourseBean.DataBeanX.DataBean.IsFreeBean bean = IsFreeBeanList.get(position);
        skipForResult(new String[]{"free", "lessonId", "is_buy", "last_video"}, new Serializable[]{bean.getFree(),
                bean.getLessonId(), bean.getIs_buy(),bean.getLast_reader_lesson()}, CourseBuyActivity.class, false, 5);
    }

}
