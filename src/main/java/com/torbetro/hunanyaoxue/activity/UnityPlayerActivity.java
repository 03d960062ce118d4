/*
 * Hosts a BackUnityPlayer view that displays a 3D model loaded from external storage, under a list
 * of text lines taken from the launching intent. onCreate builds the player, tells the scene's
 * "controller" object the model's path and name, tells it to show the model and enables gestures,
 * and then adds the player to the layout. Each lifecycle, memory, configuration, focus, key and
 * touch callback is forwarded to the player. The back key and the back arrow finish the activity.
 * A bottom bar hides or shows the text list and swaps its arrow icon.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.know_medicine.adapter.MedicinalContentAdapter;
import com.torbetro.know_medicine.basemvp.BasePresenter;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.know_medicine.util.SpacesItemDecoration;
import com.torbetro.know_medicine.view.BackUnityPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnityPlayerActivity extends com.torbetro.know_medicine.acitvity.BaseActivity implements View.OnClickListener {

    protected BackUnityPlayer mUnityPlayer;
    private RecyclerView mRecyclerView;
    private TextView mTvClick;
    private RelativeLayout mRlUnity;
    /**
     * Raw text of the list, one entry per "@"-separated part; it is read before initView splits
     * it.
     */
    private String mContent;

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features cannot be
        // requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The player is created before any message is sent to it and is added to the layout at the
        // end of onCreate.
        mUnityPlayer = new BackUnityPlayer(this);
        setContentView(R.layout.activity_unity_player);
        String name = getIntent().getStringExtra("name");
        //传来的是药材名称@传来的是药材内容
        mContent = getIntent().getStringExtra("content");
        // Falls back to a fixed model name when the intent has none.
        if (TextUtils.isEmpty(name)) {
            name = "zihuadiding";
        }
        initView();
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/BTSJ_recognition";
        // Each UnitySendMessage call names the scene object, the method to invoke on it and a
        // string argument.
        BackUnityPlayer.UnitySendMessage("controller", "SetTargetModelPath", "file://"+new File(filePath,name).getAbsolutePath());
        BackUnityPlayer.UnitySendMessage("controller", "SetTargetModelName", name);
        BackUnityPlayer.UnitySendMessage("controller", "ShowModel", ""); // ShowModel
        // "1" switches on gesture response and tapping for the model.
        BackUnityPlayer.UnitySendMessage("controller", "IsAllowModelResponseGesture", "1");
        BackUnityPlayer.UnitySendMessage("controller", "IsAllowTapModel", "1");
        // The focus request lets the player receive key input.
        mRlUnity.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    private void initView() {
        findViewById(R.id.imgBack).setOnClickListener(this);
        mRlUnity = (RelativeLayout) findViewById(R.id.rlLayout);
        findViewById(R.id.rlBottom).setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // 17 dp is converted to pixels, and that spacing is used on the first and last sides of
        // each item decoration.
        int space = DensityUtil.dp2px(this, 17f);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space, 0, 0, space));
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mContent)) {
            // Example: "a@b@c" becomes three rows; with no content, the list stays empty.
            list = Arrays.asList(mContent.split("@"));
        }
        mRecyclerView.setAdapter(new MedicinalContentAdapter(list, this));

        mTvClick = (TextView) findViewById(R.id.tvClick);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Only replaces the intent returned by getIntent; the model and the list already shown are
        // not reloaded.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The player view is removed from the layout before the player is quit.
        mRlUnity.removeAllViews();
        if (mUnityPlayer != null)
            mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle callback from here on is passed to the player after the base class
        // handles it.
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }

    // Low Memory Unity
    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical trim level is reported to the player as low memory.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only multiple-key events go to the player here; others follow normal dispatch into
        // onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Every key release goes to the player, including the back key's.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes the screen instead of reaching the player; every other key press is
        // injected.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches that no child view consumed are given to the player.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.rlBottom:
                Drawable drawable;
                // Visible list: it is hidden and the bar shows the up icon; hidden list: it is
                // shown and the bar shows the down icon.
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                    drawable = getResources().getDrawable(R.mipmap.icon_up);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    drawable = getResources().getDrawable(R.mipmap.icon_unity_down);
                }
                mTvClick.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // The gap between the icon and the text is 7 dp, converted to pixels.
                mTvClick.setCompoundDrawablePadding(DensityUtil.dp2px(this, 7f));
                break;
        }
    }
}
