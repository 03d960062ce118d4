/*
 * Lists live course entries. Each row shows a title, a time range, the teacher name, a rounded
 * cover and one action button whose label depends on the type fixed at construction. setData
 * replaces the list and update appends to it, and both redraw everything. Only the button is
 * wired: its click hands the row's entity to itemButtonClick.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.entitys.CompanyLiveCourseEntity;
import com.sobot.chat.utils.DateUtil;

import java.util.List;

public class LiveCourseAdapter extends RecyclerView.Adapter<com.torbetro.common.utils.view.ViewHolder> {
    private List<CompanyLiveCourseEntity> data;
    private OnItemClickListener onItemClickListener;

    /**
     * Values 1, 2 and 3 pick the button label in onBindViewHolder. Any other value leaves the
     * layout's own text.
     */
    private final int type;

    public LiveCourseAdapter(int type) {
        this.type = type;
    }

    @Override
    public com.torbetro.common.utils.view.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return com.torbetro.common.utils.view.ViewHolder.createViewHolder(parent, R.layout.item_live_course);
    }

    @Override
    public void onBindViewHolder(com.torbetro.common.utils.view.ViewHolder viewHolder, int position) {
        final CompanyLiveCourseEntity entity = data.get(position);

        viewHolder.setText(R.id.title, entity.getLivename());

        // the formatted end time becomes literal text in the output pattern of the start time
        String timeName = DateUtil.str2StrByFormat(entity.getTime_start(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm-" +
                DateUtil.str2StrByFormat(entity.getTime_end(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // The end's date part is dropped and only its hour and minute appear, so a course that
        // runs past midnight shows just the later clock time.
        viewHolder.setText(R.id.time, timeName);
        viewHolder.setText(R.id.teacher_name, entity.getTeacher_name());

        // The corner radius is 4 density units turned into pixels. For example, an app density of
        // 3.0 gives 12 px.
        ImageLoader.loadImageViewFillet(viewHolder, entity.getCourse_img(), (ImageView) viewHolder.getView(R.id.imageView),
                (int) (4 * ScreenAdapter.getMatchInfo().getAppDensity()));
        // For type 1, is_appointment 1 shows the booked label and disables the button, so its
        // click never fires. Any other value enables it again, which is needed because a holder
        // may come from a booked row.
        if (type == 1) {
            if (entity.getIs_appointment() == 1) {
                viewHolder.setText(R.id.button, "已预约");
                viewHolder.getView(R.id.button).setEnabled(false);
            } else {
                viewHolder.setText(R.id.button, "预   约");
                viewHolder.getView(R.id.button).setEnabled(true);
            }
        } else if (type == 2) {
            // Types 2 and 3 set only the label and leave the enabled state as the layout or an
            // earlier bind left it.
            viewHolder.setText(R.id.button, "进入直播");
        } else if (type == 3) {
            viewHolder.setText(R.id.button, "查看回放");
        }

        // A new listener is attached on every bind and captures this row's entity. The listener
        // must be set before the first button tap.
        viewHolder.setOnClickListener(R.id.button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.itemButtonClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The list is kept by reference. update later appends to this same object, so a mutable list
     * must be given here first.
     */
    public void setData(List<CompanyLiveCourseEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The new items are added to the end, and every row is redrawn.
     */
    public void update(List<CompanyLiveCourseEntity> list) {
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(CompanyLiveCourseEntity entity);

        void itemButtonClick(CompanyLiveCourseEntity entity);
    }

}
