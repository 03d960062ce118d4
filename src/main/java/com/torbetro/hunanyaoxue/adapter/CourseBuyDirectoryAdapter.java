/*
 * Shows a course's chapter list, highlighting the one entry that is currently playing and showing
 * each entry's viewing progress. Playback code reports positions through updataVideoProgress or
 * updataVideoProgressNow. These write the new position into the item's schedule and record its
 * index in mPos, which bind uses to pick the highlight colour. Row taps are passed on to the
 * SchoolIemOnClickLineer set by the caller.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.bean.CourseDirecotryBean;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.VideoLookProgressUtils;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;

public class CourseBuyDirectoryAdapter extends
        BaseRecyclerAdapter<CourseDirecotryBean.CourseDirecotryDetainBean> {
    public CourseBuyDirectoryAdapter(Context context) {
        super(context);
    }

    SchoolIemOnClickLineer schoolIemOnClickLineer;

    TextView CurrentPlayerTV;

    /**
     * With force, the row becomes the highlighted one, a position of zero or below is stored as 1,
     * and all rows are redrawn so the old highlight is cleared. Without force, the update happens
     * only when the position moved by more than 10 from the last one recorded. For example, with
     * lastCurrent 30, a current of 41 updates row pos, while 40 is skipped.
     */
    public void updataVideoProgress(int pos, int current, boolean force) {
        // An index past the end is ignored, but a negative index is not checked here.
        if (pos >= getItemCount())
            return;
        if (force) {
            mPos = pos;
            lastCurrent = current <= 0 ? 1 : current;

            getItem(pos).setSchedule("" + lastCurrent);

            notifyDataSetChanged();
            return;
        }
        if (Math.abs(current - lastCurrent) > 10) {
            mPos = pos;
            lastCurrent = current;
            getItem(pos).setSchedule("" + lastCurrent);

            notifyItemChanged(pos);
        }
    }

    /**
     * Always stores the position and redraws only row pos, with no threshold and no clamping.
     */
    public void updataVideoProgressNow(int pos, int current) {
        if (pos >= getItemCount())
            return;

        mPos = pos;
        lastCurrent = current;
        getItem(pos).setSchedule("" + lastCurrent);

        notifyItemChanged(pos);

    }

    /**
     * mPos starts at -1, so no row is highlighted until a progress update names one. lastCurrent
     * is the reference for the change-over-10 test.
     */
    int mPos = -1, lastCurrent = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item layout's root layout parameters are not applied
        // from the RecyclerView.
        View view = inflater.inflate(R.layout.item_layout_coursebuydirectory, null, false);
        return new CourseBuyDataHolder(view);
    }

    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer) {
        this.schoolIemOnClickLineer = schoolIemOnClickLineer;
    }

    class CourseBuyDataHolder extends BaseRecyclerAdapter.BaseRecyclerHolder<CourseDirecotryBean.CourseDirecotryDetainBean> {
        TextView tv_Name, tvProgress;

        public CourseBuyDataHolder(View itemView) {
            // The click callback calls schoolIemOnClickLineer without a null check, so
            // setSchoolIemOnClickLineer must be called before rows are tapped.
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int whatId,
                                        Object... obj1) {
                    Log.e("---------", "----点击------" + position);
                    schoolIemOnClickLineer.schoolItemonClick(view, position, whatId, obj1);
                }
            });
            tv_Name = (TextView) itemView.findViewById(R.id.tv_Name);
            tvProgress = (TextView) itemView.findViewById(R.id.tvProgress);
        }

        @Override
        public void bind(Context context, int position, CourseDirecotryBean.CourseDirecotryDetainBean data) {
            // The row at mPos gets the highlight colour and every other row gets color_666, so a
            // recycled row loses a stale highlight.
            if (mPos == position) {
                tv_Name.setTextColor(Color.parseColor("#40B24E"));
            } else {
                tv_Name.setTextColor(context.getResources().getColor(R.color.color_666));
            }
            tv_Name.setText(data.getName());
            // Duration and schedule are parsed from strings, and VideoLookProgressUtils turns the
            // pair into the progress label.
            tvProgress.setText(VideoLookProgressUtils.getLookState(DataConversionUtil.parseInteger(data.getDuration()),
                    DataConversionUtil.parseInteger(data.getSchedule())));
        }
    }
}
