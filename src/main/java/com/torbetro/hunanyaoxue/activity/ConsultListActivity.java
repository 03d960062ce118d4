package com.torbetro.hunanyaoxue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;

/**
 * A list screen of the pharmacist consultation: one unpaged list, loaded under the loading
 * dialog, and the empty page whose button loads again.
 */
abstract class ConsultListActivity extends ListScreenActivity {

    private RecyclerView mRecyclerView;

    protected void initList(int layout, String title, RecyclerView.Adapter adapter) {
        setContentView(layout);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        // The empty page's button comes to this onClick and reloads; every other click goes to
        // ListScreenActivity, where back finishes.
        findViewById(R.id.tvBtnEmpty).setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBtnEmpty) {
            load();
        } else {
            super.onClick(v);
        }
    }

    /** Closes the loading dialog and shows the list, or instead the empty page with this text (no retry). */
    protected void showList(String emptyText) {
        dismissProgressDialog();
        showEmpty(emptyText, false);
    }

    /** Closes the loading dialog, shows the error and the empty page with retry. */
    @Override
    protected void onError(String msg) {
        // The dialog is closed before the error toast is shown, so the toast is not left under it.
        dismissProgressDialog();
        super.onError(msg);
        showEmpty(msg, true);
    }

    private void showEmpty(String text, boolean retry) {
        // A null text shows the list and hides the empty page; any non-null text, even an empty
        // one, hides the list instead.
        mRecyclerView.setVisibility(text == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.llDefaultEmpty).setVisibility(text == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tvDefaultEmpty)).setText(text);
        findViewById(R.id.tvBtnEmpty).setVisibility(retry ? View.VISIBLE : View.GONE);
    }
}
