/*
 * Binds each recommended drug to a row, showing the name and specification on one line separated
 * by fixed spaces, and the usage instructions in a second text view.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ChuFangDetailBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class RecDrugAdapter extends SuperAdapter<ChuFangDetailBean.YSCommand> {
    public RecDrugAdapter(Context context, List<ChuFangDetailBean.YSCommand> items) {
        super(context, items, R.layout.layout_rec_drug_list_item);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ChuFangDetailBean.YSCommand item) {
        TextView tvRecName = holder.findViewById(R.id.tvRecName);
        TextView tvRecUser = holder.findViewById(R.id.tvRecUser);
        // Plain concatenation: a null name or specification prints as "null". For example, the
        // name "A" and the specification "10mg" show "A        10mg".
        tvRecName.setText(item.drug_name + "        " + item.drug_special);
        tvRecUser.setText(item.drug_use);

    }


}
