/*
 * Connects HomepageFragment's view fields and click handling to the inflated layout. The
 * constructor looks up each required view, sets the typed fields on the fragment, and gives nine
 * views a click listener that forwards to the fragment's onClick. unbind reverses all of this and
 * may run only once per instance.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomepageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were set; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private HomepageFragment target;

    /**
     * Each of these keeps one view that received a listener, so unbind can remove that listener
     * later.
     */
    private View view2131296305;
    private View view2131296616;
    private View view2131297071;
    private View view2131296428;
    private View view2131296826;
    private View view2131296931;
    private View view2131296940;
    private View view2131296930;
    private View view2131296937;

    @UiThread
    public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type, so the layout and the fields must stay in step.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.YxttRecyclerView = Utils.findRequiredViewAsType(source, R.id.YxttRecyclerView, "field 'YxttRecyclerView'", RecyclerView.class);
        // A view that has both a field and a handler is found once, cast into its field and then
        // given the listener.
        view = Utils.findRequiredView(source, R.id.MoreNews, "field 'MoreNews' and method 'onClick'");
        target.MoreNews = Utils.castView(view, R.id.MoreNews, "field 'MoreNews'", LinearLayout.class);
        view2131296305 = view;
        // DebouncingOnClickListener drops a click that follows another one too quickly, then
        // passes the view to the fragment's onClick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.enterprise, "field 'enterprise' and method 'onClick'");
        target.enterprise = Utils.castView(view, R.id.enterprise, "field 'enterprise'", RelativeLayout.class);
        view2131296616 = view;
        // The fragment's initVipView later sets its own listener on enterprise and personal, which
        // replaces this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal, "field 'personal' and method 'onClick'");
        target.personal = Utils.castView(view, R.id.personal, "field 'personal'", RelativeLayout.class);
        view2131297071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_course, "field 'all_course' and method 'onClick'");
        target.all_course = Utils.castView(view, R.id.all_course, "field 'all_course'", TextView.class);
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These shortcut views have no field on the fragment; they are kept here only so their
        // listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.img_KnowMedicine, "method 'onClick'");
        view2131296826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llClassRoom, "method 'onClick'");
        view2131296931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGuide, "method 'onClick'");
        view2131296940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCheck, "method 'onClick'");
        view2131296930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDrugs, "method 'onClick'");
        view2131296937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomepageFragment target = this.target;
        // Throws on a second call instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are set to null before listeners are removed; the removal uses the views saved in
        // this object, not the fragment's fields.
        target.mRefreshLayout = null;
        target.YxttRecyclerView = null;
        target.MoreNews = null;
        target.mBanner = null;
        target.mRecyclerView = null;
        target.enterprise = null;
        target.personal = null;
        target.all_course = null;

        // Setting a null listener removes whatever listener the view has at this point, including
        // one set by initVipView.
        view2131296305.setOnClickListener(null);
        view2131296305 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131296931.setOnClickListener(null);
        view2131296931 = null;
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
        view2131296930.setOnClickListener(null);
        view2131296930 = null;
        view2131296937.setOnClickListener(null);
        view2131296937 = null;
    }
}
