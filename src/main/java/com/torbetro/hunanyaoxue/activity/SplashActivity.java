/*
 * Shows a splash layout and then opens the main screen if the IS_LOGIN preference is true, or the
 * login screen if not. This happens 3000 ms after start or on a right-to-left fling, whichever
 * comes first. Both paths go through enterMain, whose flag lets only the first trigger navigate,
 * and onDestroy drops the pending delayed message.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torbetro.hunanyaoxue.MainActivity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.SPUtil;

/**
 * 欢迎页Activity
 */
public class SplashActivity extends BaseActivity {
    /**
     * Set on the first enterMain call so the timer and a fling cannot both navigate.
     */
    private boolean isTurnMain = false;
    private final int MSG_TYPE_MAIN = 0x00;

    private GestureDetector mGestureDetector;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // When the activity is not the root of its task, it closes without showing the layout or
        // scheduling navigation.
        if (!isTaskRoot()){// 不是任务栈根时直接关闭
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        mHandler.sendEmptyMessageDelayed(MSG_TYPE_MAIN, 3000);
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.e("-----", "--滑动---");
                float minY = 100;
                // A fling that moves more than 100 px vertically is consumed and ignored.
                if (Math.abs(e1.getRawY() - e2.getRawY()) > minY) {
                    return true;
                }

                float minX = 100;
                // Flings slower than 100 px/s horizontally are ignored. Example: a fling from x
                // 500 to x 350 gives 500 - 350 = 150 > 100, so it enters the next screen; a
                // left-to-right fling must cover more than 200 px and is only logged.
                if (Math.abs(velocityX) < minX) {
                    return true;
                } else if (e1.getRawX() - e2.getRawX() > minX) {
                    enterMain();
                    //向右
                    Log.e("-----", "--向右---");
                    return true;
                } else if (e2.getRawX() - e1.getRawX() > minX + 100) {
                    //向左
                    Log.e("-----", "--向左---");
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    private void enterMain() {
        if (!isTurnMain) {
            isTurnMain = true;
            if (SPUtil.getShareBooleanData("IS_LOGIN")) {
                skip(MainActivity.class, true);
            }else {
                skip(LoginActivity.class, true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch goes to the detector so flings are recognised, and the base handling still
        // runs.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_MAIN:
                    enterMain();
                    break;
            }
        }
    };


    @Override
    protected int getStatusBarTintResource() {
        return R.color.color_2B97E0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler!=null) {
            // Removing all pending messages stops the 3000 ms message from navigating once the
            // splash is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
