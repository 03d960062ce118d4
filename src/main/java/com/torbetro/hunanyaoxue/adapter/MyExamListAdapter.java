/*
 * Shows the user's exam list in a RecyclerView, with one row per MyExamBean.DataBean holding a
 * lesson title, a rounded cover image, a study state and an action button. The adapter creates
 * SchoolClassHolder rows, and each holder's bind picks the state text and the button look from the
 * study flag and the exam field. Row clicks travel through the base holder's listener to the
 * single SchoolIemOnClickLineer stored on the adapter.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.bean.MyExamBean;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;

public class MyExamListAdapter extends BaseRecyclerAdapter<MyExamBean.DataBean> {
    SchoolIemOnClickLineer schoolIemOnClickLineer;
    /**
     * Kept so holder binds can look up resources and load images with the adapter's context.
     */
    private Context mContext;

    public MyExamListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mycourse_list, null, false);
        return new SchoolClassHolder(view);
    }

    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer) {
        this.schoolIemOnClickLineer = schoolIemOnClickLineer;
    }

    public class SchoolClassHolder extends BaseRecyclerAdapter.BaseRecyclerHolder<MyExamBean.DataBean> {
        TextView tvButton, tvTitle,tvState;
        ImageView imgIcon;

        public SchoolClassHolder(View itemView) {
            // The listener reads the adapter's schoolIemOnClickLineer when a click happens, not
            // when the row is created, so the setter may run after rows exist; position, type and
            // values are passed on unchanged.
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type, Object... values) {
                    schoolIemOnClickLineer.schoolItemonClick(view, position, type, values);
                }
            });
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvButton = (TextView) itemView.findViewById(R.id.tvButton);
            imgIcon=(ImageView) itemView.findViewById(R.id.imgIcon);
            tvState=(TextView) itemView.findViewById(R.id.tvState);
        }

        @Override
        public void bind(Context context, int position, MyExamBean.DataBean data) {
            // There are three outcomes. A study flag of 0 gives "not finished" and a "go study"
            // button. Otherwise, a non-null exam value that is neither "0" nor "" gives "view
            // score" in the green outlined style, and null, "" or "0" gives "go to exam" in the
            // filled style.
            if (data.getIs_study_course()==0){
                tvState.setText("未完成学习");
                tvButton.setText("去学习");
            }else{
                tvState.setText("已完成学习");
                if (data.getExam()!=null&&!data.getExam().equals("0")&&!data.getExam().equals("")){
                    tvButton.setText("查看成绩");
                    tvButton.setTextColor(Color.parseColor("#40B24E"));
                    tvButton.setBackgroundResource(R.drawable.bg_green_stroke_button);
                }else {
                    tvButton.setText("去考试");
                    tvButton.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvButton.setBackgroundResource(R.drawable.bg_green_gradient_fillet_button);
                }
            }

            tvTitle.setText(data.getLessonName());
            // The corner radius is 4 density-independent pixels converted to screen pixels and
            // truncated, so a density of 2.75 gives 11.
            float density = ScreenAdapter.getMatchInfo().getAppDensity();
            int round = (int) (4 * density);
            ImageLoader.loadImageViewFillet(mContext, data.getFile_id(), imgIcon, round);
        }
    }
}
