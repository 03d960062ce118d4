/*
 * Shows every course category as tags in a three-column grid. onCreate attaches an empty
 * ClassificTagAdapter and sends one AppMenusRequest through the base activity. The success
 * callback turns each AppMenusResponse into a MenuData that carries only id and name, then gives
 * the whole list to the adapter in one call.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.ClassificTagAdapter;
import com.torbetro.hunanyaoxue.entitys.MenuData;
import com.torbetro.hunanyaoxue.request.AppMenusRequest;
import com.torbetro.hunanyaoxue.response.AppMenusResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * All course categories as tags; a tag opens its course list (SchoolMoudleNewActivity).
 */
public class SchoolMoudleAllActivity extends BaseFragmentActivity {
    private ClassificTagAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_moudle_all);
        title.setText("全部课程");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ClassificTagAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter is attached before the request goes out, so the reply handler always has an
        // adapter to fill.
        makeRequest(new AppMenusRequest());
    }

    @Override
    public void handleSuccessResponse(String path, BaseResponseEntity entity) {
        // path is ignored, so every success reply is read as a menu list, and an element of any
        // other type fails the cast with ClassCastException. An empty reply sets an empty tag
        // list.
        List<MenuData> tags = new ArrayList<>();
        for (Object o : entity.getArrayList()) {
            AppMenusResponse menu = (AppMenusResponse) o;
            MenuData tag = new MenuData();
            tag.setId(menu.getId());
            tag.setName(menu.getName());
            tags.add(tag);
        }
        adapter.setData(tags);
    }
}
