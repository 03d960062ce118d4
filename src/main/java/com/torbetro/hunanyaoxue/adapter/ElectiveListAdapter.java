/*
 * Shows elective courses as rows and lets the user pick courses to study and mark some of them as
 * exempt. Three id lists hold the state that binding and clicks share: courses picked on this
 * screen, courses already enrolled, and courses marked exempt. Each row's buttons are labelled
 * from those lists, and the click handlers decide what to do by reading the label back. Every
 * change reports a derived credit total and course count through SelectCourseListener. When six
 * courses are counted, the listener also gets all three lists.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.WebCourseChooseBean;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ElectiveListAdapter extends RecyclerView.Adapter<ElectiveListAdapter.ViewHolder> {

    private Context mContext;
    private List<WebCourseChooseBean.WebChooseBean> mData;
    private SelectCourseListener mListener;
    /**
     * Exemption score allowance. The exempt button appears only when this is above zero, and each
     * exemption is checked against it in the exempt click handler.
     */
    private int mGivingScore;

    /**
     * Ids of courses marked exempt. An id enters only from a picked row, and cancelling study of a
     * course also removes it from here.
     */
    private List<String> mGivingList;
    /**
     * Ids picked on this screen. Together with mStudyedList they give studyCount, which the
     * add-study handler caps at six.
     */
    private List<String> mSelectList;
    /**
     * Ids of courses already enrolled, filled only by setStudyedCourse. Their rows show the
     * enrolled label and cannot be cancelled.
     */
    private List<String> mStudyedList;

    /**
     * Callbacks fired by row buttons. selectCreditNum receives derived totals, and selectFinish
     * receives the adapter's own list fields rather than new lists.
     */
    public interface SelectCourseListener {
        void tryStudy(WebCourseChooseBean.WebChooseBean bean);

        //添加取消选择后学习的课程数，学分
        void selectCreditNum(int credit,int count);

        //选修完成后赋免修分数
        void selectFinish(List<String> mGivingList,List<String> mSelectList,List<String> mStudyedList);

    }

    public ElectiveListAdapter(List<WebCourseChooseBean.WebChooseBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
        mGivingList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mStudyedList = new ArrayList<>();
    }

    /**
     * Swaps in the new list reference and rebinds all rows. The three id lists are kept, so
     * earlier picks still count toward the total even if they are absent from the new data.
     */
    public void update(List<WebCourseChooseBean.WebChooseBean> beans) {
        this.mData = beans;
        notifyDataSetChanged();
    }

    public void setListener(SelectCourseListener listener) {
        this.mListener = listener;
    }

    public void setGivingScore(int score) {
        this.mGivingScore = score;
    }

    /**
     * Replaces the contents rather than appending, and null leaves the list empty. It does not
     * notify the adapter, so rows already on screen keep old labels until the next rebind.
     */
    public void setStudyedCourse(List<WebCourseChooseBean.WebChooseBean> courses) {
        mStudyedList.clear();
        if (courses != null) {
            for (int i = 0; i < courses.size(); i++)
                mStudyedList.add(courses.get(i).course_id);
        }
    }

    /**
     * Returns rows of the current data whose id is either picked or enrolled, in data order. Ids
     * with no matching row are dropped, and each row is checked once, so an id in both lists still
     * yields one entry.
     */
    public List<WebCourseChooseBean.WebChooseBean> getSelectData(){
        List<WebCourseChooseBean.WebChooseBean> resultList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        if (mSelectList != null) list.addAll(mSelectList);
        if (mStudyedList != null) list.addAll(mStudyedList);
        if(mData!=null){
            for (int i = 0;i< mData.size();i++){
                if(list.contains(mData.get(i).course_id))
                    resultList.add(mData.get(i));
            }
        }
        return resultList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvCredit;
        Button btnTry;
        Button btnAddStudy;
        Button btnAddF;

        public ViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvCredit = (TextView) itemView.findViewById(R.id.tvCredit);
            btnTry = (Button) itemView.findViewById(R.id.btnTry);
            btnAddStudy = (Button) itemView.findViewById(R.id.btnAddStudy);
            btnAddF = (Button) itemView.findViewById(R.id.btnAddF);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_elective_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WebCourseChooseBean.WebChooseBean bean = mData.get(position);
        holder.tvTitle.setText(bean.name);
        final String icon = bean.thumb;
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(mContext).load(icon).placeholder(R.mipmap.icon_default_course).error(R.mipmap.icon_default_course).into(holder.imgIcon);
        } else {
            holder.imgIcon.setImageResource(R.mipmap.icon_default_course);
        }
        // The label prefix is three characters long, so the colour span starting at index 3 covers
        // only the credit value. An empty credit is shown as 0.
        SpannableString span = null;
        if (!TextUtils.isEmpty(bean.credit)) {
            span = new SpannableString("学分：" + bean.credit);
        } else {
            span = new SpannableString("学分：" + 0);
        }
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#2B97E0")), 3, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvCredit.setText(span);
        // The exempt button shows only when the allowance is positive and the course was picked on
        // this screen, not for enrolled courses. Its label reflects mGivingList membership and is
        // what its click handler reads.
        if (mGivingScore > 0) {
            if (mSelectList.contains(bean.course_id)) {
                holder.btnAddF.setVisibility(View.VISIBLE);
                if (mGivingList.contains(bean.course_id)) {
                    holder.btnAddF.setText("取消免修");
                } else {
                    holder.btnAddF.setText("加入免修");
                }
            } else {
                holder.btnAddF.setVisibility(View.GONE);
            }
        } else {
            holder.btnAddF.setVisibility(View.GONE);
        }
        // The label doubles as state: the click handler chooses its action by comparing this text,
        // so the strings here and in the handler must match exactly.
        if (mSelectList.contains(bean.course_id)) {
            holder.btnAddStudy.setText("取消学习");
        } else {
            if (mStudyedList != null && mStudyedList.contains(bean.course_id)) {
                holder.btnAddStudy.setText("已报课");
            } else {
                holder.btnAddStudy.setText("加入学习");
            }
        }
        // Handlers are attached only if a listener is set at bind time. Rows bound before
        // setListener stay without handlers until they are rebound.
        if (mListener != null) {
            holder.btnTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.tryStudy(bean);
                }
            });
            holder.btnAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = holder.btnAddStudy.getText().toString();
                    // Example: two picked and three enrolled give studyCount 5. Adding one makes 6
                    // and reports credit 6*2+3=15 and count 8; the total then reaches the cap, so
                    // selectFinish is called.
                    int maxCount = 6;
                    int studyCount = mSelectList.size() + (mStudyedList == null ? 0 : mStudyedList.size());
                    //取消学习
                    if (text.equals("取消学习")) {
                        // Cancelling study also drops the exemption, since the exempt button only
                        // exists for picked courses.
                        mSelectList.remove(bean.course_id);
                        ToastUtil.showShort(mContext, "已取消加入学习");
                        if (mGivingList.contains(bean.course_id)) mGivingList.remove(bean.course_id);
                        studyCount --;
                        int credit = studyCount*2+3;
                        mListener.selectCreditNum(credit,studyCount+2);
                    } else if (text.equals("加入学习")) {
                        // At the cap nothing is added and no credit is reported. The check below
                        // still fires selectFinish, because studyCount is already six.
                        if (studyCount < maxCount) {
                            mSelectList.add(bean.course_id);
                            ToastUtil.showShort(mContext, "成功加入学习");
                            studyCount ++;
                            int credit = studyCount*2+3;
                            mListener.selectCreditNum(credit,studyCount+2);
                        }
                    } else {
                        // Reached only with the enrolled label, so enrolled courses cannot be
                        // removed here.
                        ToastUtil.showShort(mContext, "该课程不能取消加入学习");
                    }
                    if (studyCount >= maxCount) {
                        mListener.selectFinish(mGivingList,mSelectList,mStudyedList);
                    }
                    Log.e("-------","---111111---"+studyCount);
                    // Rebinds every row so labels and exempt-button visibility reflect the changed
                    // lists.
                    notifyDataSetChanged();
                }
            });
            holder.btnAddF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = holder.btnAddF.getText().toString();
                    int maxCount = 6;
                    int studyCount = mSelectList.size() + (mStudyedList == null ? 0 : mStudyedList.size());
                    if (text.equals("加入免修")) {
                        // Each exemption costs two points, counting the one being added, and it is
                        // accepted while the remainder stays above -2. With a score of 3: the
                        // first gives 1 and the second gives -1, so both pass; the third gives -3
                        // and is refused.
                        int surplusScore = mGivingScore - 2 * (mGivingList.size() + 1);
                        if (surplusScore > -2) {
                            mGivingList.add(bean.course_id);
                            ToastUtil.showShort(mContext, "成功加入免修");
                            // The credit reported depends only on studyCount, so toggling an
                            // exemption resends the same totals.
                            int credit = studyCount*2+3;
                            mListener.selectCreditNum(credit,studyCount+2);
                        } else {
                            ToastUtil.showShort(mContext, "剩余赠与分数不足");
                        }
                    } else {
                        mGivingList.remove(bean.course_id);
                        ToastUtil.showShort(mContext, "已取消加入免修");
                        int credit = studyCount*2+3;
                        mListener.selectCreditNum(credit,studyCount+2);
                    }

                    // This also fires whenever the total is already at six, so toggling an
                    // exemption after reaching the cap sends the lists again.
                    if (studyCount >= maxCount) {
                        mListener.selectFinish(mGivingList,mSelectList,mStudyedList);
                    }
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
