/*
 * Shows free course entries parsed from a JSON string that the host hands in, and falls back to a
 * no-data panel when the list is empty. initViewsAndEvents binds the views and attaches an empty
 * adapter. getDataJson later fills that adapter, and a row tap opens CourseBuyActivity for a
 * result. onDestroyView releases the bindings made at setup.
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
import com.torbetro.hunanyaoxue.activity.MyCourseActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.MyCourseFreeAdapter;
import com.torbetro.hunanyaoxue.bean.MyCourseBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class MyCourseFreeFragment extends BaseFragment implements SchoolIemOnClickLineer {
    RecyclerView recy_mycourse;
    LinearLayout layout_noData;
    ImageView img_noData;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    private Unbinder mUnbinder;
    MyCourseFreeAdapter adapter;
    /**
     * Holds the parsed list. Row positions from the adapter index into it, so it has to match the
     * list passed to adapter.setData.
     */
    List<MyCourseBean.DataBeanX.DataBean.IsFreeBean> IsFreeBeanList;
    Gson gson=new Gson();
    @Override
    protected void initViewsAndEvents(View view) {
        mUnbinder= ButterKnife.bind(this,view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recy_mycourse.setLayoutManager(manager);
        adapter = new MyCourseFreeAdapter(getContext());
        // Row taps from the adapter come back to schoolItemonClick on this fragment.
        adapter.setSchoolIemOnClickLineer(this);
        recy_mycourse.setAdapter(adapter);
        // The host must be a MyCourseActivity, otherwise this cast throws ClassCastException.
        MyCourseActivity activity = (MyCourseActivity) getActivity();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycourse;
    }

    /**
     * Uses only res[0]. It relies on initViewsAndEvents having run first, because it touches the
     * views and the adapter. Example: "[]" gives size 0, so the list is hidden and the panel shows
     * the course icon.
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
        // Unbinding is skipped when the view was never bound.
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
     * Bound to the no-data panel's button. It returns result code 2 to the caller of the host
     * activity and finishes it.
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
        // Sends free, lessonId, is_buy and last_video as extras with request code 5, so the host
        // receives the result under 5.
        MyCourseBean.DataBeanX.DataBean.IsFreeBean bean = IsFreeBeanList.get(position);
        skipForResult(new String[]{"free", "lessonId", "is_buy", "last_video"}, new Serializable[]{bean.getFree(),
                bean.getLessonId(), bean.getIs_buy(),bean.getLast_reader_lesson()}, CourseBuyActivity.class, false, 5);
    }
}
