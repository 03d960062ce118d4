/*
 * Lists key–value pairs by their value text. Tapping a name hands the chosen pair back to the
 * hosting Activity as an OK result and finishes that Activity. setData rebuilds the rows from a
 * map, so the row order follows the map's iteration order.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.entitys.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PharmacyListAdapter extends RecyclerView.Adapter<ViewHolder> {
     /**
      * The adapter owns this list; setData clears and refills it rather than replacing it.
      */
     List<KeyValueEntity> data=new ArrayList<>();
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         return ViewHolder.createViewHolder(parent, R.layout.item_pharmacy);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cast holds because setData always stores values as strings.
        holder.setText(R.id.name, (String) data.get(position).getValue());
        // The handler captures the bind-time position and reads that row again when clicked.
        holder.setOnClickListener(R.id.name,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The pair is returned in the extras "key" and "value". The holder's context must
                // be an Activity for the casts that follow.
                intent.putExtra("key", data.get(position).getKey());
                intent.putExtra("value", (String)data.get(position).getValue());
                ((Activity) holder.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity) holder.getContext()).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(Map<String, Object> dataMap) {
        data.clear();
        // Every map value must be non-null, because toString is called on it. For example, the map
        // {"a": 1} gives one row with key "a" and value "1".
        for (Map.Entry<String,Object> entry:dataMap.entrySet()){
            String key= entry.getKey();
            String value= entry.getValue().toString();
            KeyValueEntity entity=new KeyValueEntity();
            entity.setKey(key);
            entity.setValue(value);
            data.add(entity);
        }
        notifyDataSetChanged();
    }
}
