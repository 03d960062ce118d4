/*
 * Lists face-to-face course sessions in a RecyclerView and forwards two row actions, viewing
 * details and signing up, to a ChooseFaceCourseListener. update swaps in a new list and redraws
 * every row. onBindViewHolder fills in the name, the formatted start time, the place and an
 * enrolled/limit line whose enrolled count is coloured. Click handlers are attached only when a
 * listener is already set at bind time, so setListener has to be called before rows are bound, or
 * be followed by a refresh.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.FaceCourseChoossBean;
import com.torbetro.hunanyaoxue.utils.TimeUtils;

import java.util.List;

public class FaceCourseChooseAdpater extends RecyclerView.Adapter<FaceCourseChooseAdpater.ViewHolder> {
    private List<FaceCourseChoossBean.FaceCourseBean> mData;
    private Context mContext;
    private ChooseFaceCourseListener mListener;

    public FaceCourseChooseAdpater(List<FaceCourseChoossBean.FaceCourseBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }


    public void setListener(ChooseFaceCourseListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the given reference rather than a copy and redraws all rows; a null list gives zero
     * rows through getItemCount.
     */
    public void update(List<FaceCourseChoossBean.FaceCourseBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_facecourse_choose_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FaceCourseChoossBean.FaceCourseBean bean = mData.get(position);
        holder.tvType.setText(bean.name);
        holder.tvTime.setText(TimeUtils.getDateToStringTwo(bean.start_time));
        holder.tvPlace.setText(bean.position);
        // A null or empty count is shown as 0, so the span range below still covers at least one
        // character.
        String hasNum = bean.has_number;
        if (TextUtils.isEmpty(hasNum)) {
            hasNum = "0";
        }
        // The prefix 已报名 is exactly three characters, so the count runs from index 3 to 3 plus its
        // length. For hasNum "12" the span colours indices 3 to 5 and leaves the slash and the
        // total in the default colour.
        SpannableString spannableString = new SpannableString("已报名" + hasNum + " / 总数" + bean.limit_number);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2B97E0")), 3, hasNum.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvNum.setText(spannableString);

        // Both handlers capture this row's bean, so a rebound holder gets new handlers that report
        // its current item.
        if (mListener != null) {
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.lookDetail(bean);
                }
            });
            holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.signUp(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvNum;
        TextView tvTime;
        TextView tvPlace;
        TextView tvDetail;
        TextView tvSubmit;

        public ViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvPlace = itemView.findViewById(R.id.tvPlace);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvSubmit = itemView.findViewById(R.id.tvSubmit);

        }
    }

    /**
     * Callbacks for the two row buttons; each receives the bean of the row that was tapped.
     */
    public interface ChooseFaceCourseListener {
        void signUp(FaceCourseChoossBean.FaceCourseBean bean);

        void lookDetail(FaceCourseChoossBean.FaceCourseBean bean);
    }
}
