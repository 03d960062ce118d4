/*
 * Runs on ConsultListActivity's list screen. initView builds the adapter with its two row actions
 * and passes the layout, title and adapter to initList. load requests the pharmacists for mId,
 * fills the adapter and the count line, and hands showList an empty-state message or null.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.PharmacistListAdapter;
import com.torbetro.hunanyaoxue.bean.PharmacistBean;
import com.torbetro.hunanyaoxue.bean.PharmacistListBean;
import com.torbetro.hunanyaoxue.utils.ChoosePopUtils;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The pharmacists of one pharmacy (extras id = company id, name = its name), reloaded on each
 * return to this screen so their free/busy state is current; a row opens the pharmacist's profile.
 */
public class PharmacistListActivity extends ConsultListActivity {

    private PharmacistListAdapter mAdapter;
    private TextView mTvTotal;
    private String mId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base setup must run first; the extras and adapter are only read and built after it.
        super.initView(savedInstanceState);
        mId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        mAdapter = new PharmacistListAdapter(this, null, name);
        mAdapter.setListener(new PharmacistListAdapter.PharmacistListListener() {
            @Override
            public void lookCert(PharmacistBean item) {
                // Opens a centered popup with the pharmacist's proof, name and number.
                ChoosePopUtils.showPopCertCenter(PharmacistListActivity.this, item.ys_zizhi_proof, item.ys_zizhi_name + "", item.ys_zizhi_num);
            }

            @Override
            public void verify(PharmacistBean item) {
                // room_id and status are passed as "id" and "state" to PharmacistGuidanceActivity.
                skip(new String[]{"id", "state"}, new Serializable[]{item.room_id, item.status}, PharmacistGuidanceActivity.class, false);
            }
        });
        // tvTotal is looked up only after initList, which receives this screen's layout id.
        initList(R.layout.activity_pharmacist_list, name, mAdapter);
        mTvTotal = (TextView) findViewById(R.id.tvTotal);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        load();
    }

    @Override
    protected void load() {
        // Both arguments are null, and no close call appears here, so this method leaves hiding
        // the dialog to the Reply and showList path.
        showProgressDialog(null, null);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", mId);
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(params, HttpUrlUtil.ULR_GET_YAOSHI_LIST, PharmacistListBean.class,
                new Reply<PharmacistListBean>() {
                    @Override
                    public void result(PharmacistListBean bean) {
                        // Null bean, null list and empty list count alike; on that path the
                        // adapter and total text are left as they were.
                        boolean empty = bean == null || bean.list == null || bean.list.isEmpty();
                        if (!empty) {
                            mAdapter.replaceAll(bean.list);
                            // For example, total 5 and freeTotal 2 give "药师：5人  空闲：2人".
                            mTvTotal.setText("药师：" + bean.total + "人  空闲：" + bean.freeTotal + "人");
                        }
                        // null tells showList that rows exist; otherwise the text becomes the
                        // empty-state message.
                        showList(empty ? "该药店暂无药师" : null);
                    }
                });
    }
}
