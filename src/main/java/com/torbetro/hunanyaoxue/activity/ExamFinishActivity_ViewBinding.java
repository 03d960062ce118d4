/*
 * Binds ExamFinishActivity's title and eight result labels from its layout and wires the back
 * image to the activity's onClick. The one-argument constructor searches the activity window's
 * decor view, so it works only after the layout is set. Each lookup throws IllegalStateException
 * naming the field if the id is missing or has the wrong type. unbind() clears the fields and
 * detaches the back listener, and throws if called twice.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class ExamFinishActivity_ViewBinding implements Unbinder {
  private ExamFinishActivity target;

  private View viewImgBack;

  public ExamFinishActivity_ViewBinding(ExamFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamFinishActivity_ViewBinding(final ExamFinishActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'mTvExamName'", TextView.class);
    // Field names and layout ids differ here; for example, mTvTip binds tvExamResultTip and
    // mTvState binds tvEState. Search by id when tracing a label.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvExamResultTip, "field 'mTvTip'", TextView.class);
    target.mTvTTime = Utils.findRequiredViewAsType(source, R.id.tvTTime, "field 'mTvTTime'", TextView.class);
    target.mTvUTime = Utils.findRequiredViewAsType(source, R.id.tvUTime, "field 'mTvUTime'", TextView.class);
    target.mTvENum = Utils.findRequiredViewAsType(source, R.id.tvENum, "field 'mTvENum'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tvEState, "field 'mTvState'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvEScore, "field 'mTvScore'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tvECredit, "field 'mTvCredit'", TextView.class);
    // The back image has only a listener, and its reference is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamFinishActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvExamName = null;
    target.mTvTip = null;
    target.mTvTTime = null;
    target.mTvUTime = null;
    target.mTvENum = null;
    target.mTvState = null;
    target.mTvScore = null;
    target.mTvCredit = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
