/*
 * Fills mission rows from a list of MissionBean, showing a description, a point reward, a
 * completion badge and an icon chosen by the mission's key. SuperAdapter inflates the row layout
 * and calls onBind for each item, so this class only maps fields to views.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.MissionBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class MyMissionAdapter extends SuperAdapter<MissionBean> {

    public MyMissionAdapter(Context context, List<MissionBean> items) {
        super(context, items, R.layout.layout_my_mission_list_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MissionBean item) {
        ImageView imgType = holder.findViewById(R.id.imgType);
        TextView tvType = holder.findViewById(R.id.tvType);
        TextView tvNum = holder.findViewById(R.id.tvNum);
        TextView tvComplete = holder.findViewById(R.id.tvComplete);

        tvType.setText(item.content);
        // The reward reads as a plus sign, the number and the points word, so 5 becomes "+5积分".
        tvNum.setText("+" + item.number + "积分");

        // Only is_complete equal to 1 counts as done and gets the green outlined badge. Any other
        // value shows the filled "go complete" button.
        if(item.is_complete==1){
            tvComplete.setText("已完成");
            tvComplete.setTextColor(Color.parseColor("#40B24E"));
            tvComplete.setBackgroundResource(R.drawable.bg_green_stroke_button);
        }else{
            tvComplete.setText("去完成");
            tvComplete.setTextColor(mContext.getResources().getColor(R.color.white));
            tvComplete.setBackgroundResource(R.drawable.bg_green_gradient_fillet_button);
        }

        // Putting the constant first means a null key does not throw. A null key, like any
        // unlisted key, falls through to the exam icon.
        if("day_sign".equals(item.values)){
            imgType.setImageResource(R.mipmap.icon_mission_day);
        }else if("continuous_sign_week".equals(item.values)){
            imgType.setImageResource(R.mipmap.icon_mission_week);
        }else if("continuous_sign_month".equals(item.values)){
            imgType.setImageResource(R.mipmap.icon_mission_month);
        }else if("personal_info".equals(item.values)){
            imgType.setImageResource(R.mipmap.icon_mission_data);
        }else if("complete_lesson".equals(item.values)){
            imgType.setImageResource(R.mipmap.icon_mission_course);
        }else {
            imgType.setImageResource(R.mipmap.icon_mission_exam);
        }
    }
}
