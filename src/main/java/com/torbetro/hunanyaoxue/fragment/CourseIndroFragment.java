/*
 * Shows a course introduction text. setIndro can be called before or after the view exists: the
 * text is kept in mIndro and written to the TextView at once if it is bound, otherwise when
 * initViewsAndEvents binds it with ButterKnife. onDestroyView releases that binding.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;

public class CourseIndroFragment extends BaseFragment {
    TextView mTvIndro;
    private Unbinder mUnbinder;

    private String mIndro;

    public void setIndro(String indro) {
        mIndro = indro;
        if (mTvIndro != null)
            mTvIndro.setText(indro);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_course_indro;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        mUnbinder = ButterKnife.bind(this, view);
        mTvIndro.setText(mIndro);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    protected void lazyLoadGetData() {

    }
}
