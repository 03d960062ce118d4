/*
 * Shows a vertical RecyclerView in the answer layout, binding its views in initViewsAndEvents once
 * BaseFragment has inflated the view and releasing them again in onDestroyView.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.AnswerQuestionAdapter;
import com.torbetro.hunanyaoxue.bean.InfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 答题fragment
 */

public class AnswerQuestionsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder mUnbinder;
    AnswerQuestionAdapter adapter;


    @Override
    protected void initViewsAndEvents(View view) {
        // Binding has to happen here, after BaseFragment has inflated the layout, or recyclerView
        // stays null; the Unbinder is kept so onDestroyView can release it.
        mUnbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        List<InfoBean> list = new ArrayList<>();
        list.add(new InfoBean());
        list.add(new InfoBean());
        list.add(new InfoBean());
    }

    @Override
    protected void lazyLoadGetData() {

    }

    @Override
    public void onDestroyView() {
        // mUnbinder is still null if the view was torn down before initViewsAndEvents ran, so
        // unbinding is guarded; it happens before the base teardown.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    public void onNet() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_answer_next;
    }
}
