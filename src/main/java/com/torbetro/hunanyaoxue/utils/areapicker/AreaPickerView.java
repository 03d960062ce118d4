/*
 * Builds its own layout in code, a title line over a list, and shows one level of AddressBean
 * labels at a time. Each tap records the position for the current level, then either opens that
 * entry's children as the next level or ends the pick. setSelect supplies earlier positions, which
 * are used only to scroll each level. Set the callback before the final tap, or the pick closes
 * with nothing reported.
 */
package com.torbetro.hunanyaoxue.utils.areapicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks a province, then a city, then an area. The callback gets the chosen
 * positions: three, or two when the city has no areas.
 */
public class AreaPickerView extends Dialog implements AdapterView.OnItemClickListener {
    private static final String[] LEVELS = {"请选择省份", "请选择城市", "请选择区县"};

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    private final List<AddressBean> mProvinces;
    private final TextView mTvLevel;
    private final ListView mListView;
    /**
     * The position tapped at each level, indexed by level (0 province, 1 city, 2 area); entries
     * deeper than the current pick can be left over from an earlier pick.
     */
    private final int[] mPositions = new int[3];
    private List<AddressBean> mShown;
    private int mLevel;
    private int[] mSelect;
    private AreaPickerViewCallback mCallback;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        // A null list becomes an empty one, so showLevel can loop over it and the dialog opens
        // with an empty list.
        mProvinces = addressBeans == null ? new ArrayList<AddressBean>() : addressBeans;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        mTvLevel = new TextView(context);
        mTvLevel.setPadding(40, 30, 40, 30);
        mTvLevel.setTextColor(0xFF333333);
        mListView = new ListView(context);
        mListView.setOnItemClickListener(this);
        root.addView(mTvLevel);
        // The list is a fixed 900 px high, so a long level scrolls inside it.
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        setContentView(root);
        // These window calls come after setContentView, which makes the window exist, and place
        // the dialog at the bottom at full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        mCallback = callback;
    }

    /** The positions picked last time (may be null); each level opens on its earlier choice. */
    public void setSelect(int... positions) {
        mSelect = positions;
    }

    @Override
    public void show() {
        // Every show starts again at the province level, whatever was picked before.
        showLevel(0, mProvinces);
        super.show();
    }

    private void showLevel(int level, List<AddressBean> beans) {
        mLevel = level;
        mShown = beans;
        mTvLevel.setText(LEVELS[level]);
        List<String> labels = new ArrayList<>();
        for (AddressBean bean : beans) {
            labels.add(bean.getLabel());
        }
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        // A missing entry or a position beyond this level's list is ignored; for example,
        // setSelect(3, 20) on a city list of 12 scrolls provinces to 3 and leaves cities at the
        // top.
        if (mSelect != null && mSelect.length > level && mSelect[level] < labels.size()) {
            mListView.setSelection(mSelect[level]);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPositions[mLevel] = position;
        List<AddressBean> children = mShown.get(position).getChildren();
        // Levels 0 and 1 descend when the entry has children. An entry without children, or any
        // entry at level 2, ends the pick.
        if (mLevel < 2 && children != null && !children.isEmpty()) {
            showLevel(mLevel + 1, children);
            return;
        }
        // A province without cities cannot be picked, so the tap does nothing and the dialog stays
        // open.
        if (mLevel == 0) {
            return;
        }
        dismiss();
        if (mCallback != null) {
            // At level 2 all three positions go out as a copy. At level 1 only province and city
            // go out, so a leftover area position is never reported.
            mCallback.callback(mLevel == 2 ? mPositions.clone() : new int[]{mPositions[0], mPositions[1]});
        }
    }
}
