/*
 * Shows a course table as a mixed list of three row kinds chosen by each bean's viewType field: an
 * empty-state panel, a header and a course entry. Empty rows pick their picture, message and
 * reload button from errType and send button taps to the listener's relaod. Course rows reformat
 * the date and time strings into stacked lines, show teacher, course name and an optional remark,
 * and send a tap on the live button to toLive with the bean's liveList. Callbacks are dropped
 * while no listener is set.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.CourseTableBean;

import java.util.List;

import org.byteam.superadapter.SimpleMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class CourseTableAdapter extends SuperAdapter<CourseTableBean> {
    /**
     * These constants are the adapter's own view types; they differ from the bean's viewType
     * values, which are mapped onto them below.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_HEADER= 1;
    private static final int VIEW_TYPE_CONTENT = 2;
    public CourseTableAdapter(Context context, List<CourseTableBean> data) {
        super(context, data, new SimpleMulItemViewType<CourseTableBean>() {

            @Override
            public int getItemViewType(int position, CourseTableBean item) {
                // Bean viewType 2 becomes the empty type 0 and 1 becomes the header type 1; any
                // other value, including 0, is treated as a course row.
                if(item.viewType == 2){
                    return VIEW_TYPE_EMPTY;
                }else if(item.viewType==1){
                    return VIEW_TYPE_HEADER;
                }
                return VIEW_TYPE_CONTENT;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Each view type has its own layout, and onBind relies on that pairing to find the
                // right child views.
                if (viewType == VIEW_TYPE_EMPTY) {
                    return R.layout.layout_default_empty;
                } else if (viewType == VIEW_TYPE_HEADER) {
                    return R.layout.layout_course_table_header_item;
                } else {
                    return R.layout.layout_course_table_item;
                }
            }
        });
    }
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CourseTableBean item) {
       // Header rows get no binding here; their layout is shown as inflated.
       if(viewType==VIEW_TYPE_EMPTY){
           LinearLayout llDefaultEmpty = (LinearLayout) holder.findViewById(R.id.llDefaultEmpty);
           ImageView imgDefaultEmpty = (ImageView) holder.findViewById(R.id.imgDefaultEmpty);
           TextView tvDefaultEmpty = (TextView) holder.findViewById(R.id.tvDefaultEmpty);
           TextView tvBtnEmpty = (TextView) holder.findViewById(R.id.tvBtnEmpty);
           llDefaultEmpty.setVisibility(View.VISIBLE);
           // errType 1 means no courses this week and hides the reload button; 2 is a network
           // error with a reload button; any other value shows a generic load-failure message with
           // a reload button.
           if(item.errType==1){
              imgDefaultEmpty.setImageResource(R.mipmap.icon_mycourse);
              tvDefaultEmpty.setText("本周暂无课程安排");
              tvBtnEmpty.setVisibility(View.GONE);
           }else if(item.errType==2){
               imgDefaultEmpty.setImageResource(R.mipmap.icon_no_net);
               tvDefaultEmpty.setText("网络异常，请检查网络");
               tvBtnEmpty.setVisibility(View.VISIBLE);
               tvBtnEmpty.setText("重新加载");
           }else{
               tvDefaultEmpty.setText("加载失败");
               tvBtnEmpty.setVisibility(View.VISIBLE);
               tvBtnEmpty.setText("重新加载");
           }
           // mListener is read when the button is tapped, so a listener set after binding still
           // receives the reload.
           tvBtnEmpty.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(mListener!=null){
                       mListener.relaod();
                   }
               }
           });
       }else if(viewType==VIEW_TYPE_CONTENT){
           TextView tvData = (TextView) holder.findViewById(R.id.tvData);
           TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
           TextView tvTeacher = (TextView) holder.findViewById(R.id.tvTeacher);
           TextView tvContent = (TextView) holder.findViewById(R.id.tvContent);
           TextView tvTip = (TextView) holder.findViewById(R.id.tvTip);
           TextView tvLive = (TextView) holder.findViewById(R.id.tvLive);
           // Dates over six characters are split after the fifth, so "1234567" shows as "12345"
           // and then "67" on the next line; six characters or fewer are shown as is, and an empty
           // or null date shows a no-time placeholder.
           if(!TextUtils.isEmpty(item.date)){
               if(item.date.length()>6) {
                   tvData.setText(item.date.substring(0, 5) + "\n" + item.date.substring(5, item.date.length()));
               }else{
                   tvData.setText(item.date);
               }
           }else{
               tvData.setText("暂无时间");
           }
           if(!TextUtils.isEmpty(item.datetime)){
                // Each "-" gets its own line between the trimmed parts, so "09:00 - 10:30" shows
                // as "09:00", "-" and "10:30" on three lines.
                if(item.datetime.contains("-")){
                    String[] str = item.datetime.split("-");
                    StringBuilder stringBuffer = new StringBuilder();
                     for(int i=0;i<str.length;i++){
                         if(i<str.length-1){
                             stringBuffer.append(str[i].trim()+"\n");
                             stringBuffer.append("-\n");
                         }else{
                             stringBuffer.append(str[i].trim());
                         }
                     }
                    tvTime.setText(stringBuffer.toString());
                }else{
                    tvTime.setText(item.datetime);
                }

           }else{
               tvTime.setText("暂无时间");
           }
           tvTeacher.setText(item.teacherName);
           tvContent.setText(item.course_name);
           // An empty or null remark hides the tip line entirely; otherwise it is shown after a
           // remark label.
           if(TextUtils.isEmpty(item.remark)){
               tvTip.setVisibility(View.GONE);
           }else{
               tvTip.setVisibility(View.VISIBLE);
               tvTip.setText("备注："+item.remark);
           }
           // The handler passes the liveList of the bean bound in this call to the listener read
           // at tap time.
           tvLive.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(mListener!=null){
                       mListener.toLive(item.liveList);
                   }
               }
           });
       }
    }
    /**
     * Callbacks for the two row actions: toLive receives the tapped course's live data and relaod
     * is fired by the empty-state button.
     */
    public interface CourseTableListener{
        void toLive(CourseTableBean.LiveBean liveBean);
        void relaod();
    }
    private CourseTableListener mListener;
    public void setListener(CourseTableListener listener){
        this.mListener = listener;
    }
}
