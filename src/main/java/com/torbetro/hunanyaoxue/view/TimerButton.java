/*
 * A countdown button for requesting a verification code. run() disables it, swaps in the locked
 * background and starts a java.util.Timer that ticks once a second; each tick posts to the UI
 * thread to show the seconds left and notify the listener. When the count passes zero, or on
 * cancel, reset or detach, the timer is torn down and initState restores the enabled state, the
 * re-request text and the initial background. The count length comes from the first TimerButton
 * styleable attribute and defaults to 60 seconds.
 */
package com.torbetro.hunanyaoxue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimerButton extends TextView {
    private int timerState = STATE_INIT;
    public static int STATE_INIT = 0;
    public static int STATE_RUNNING = 1;
    private Timer timer;
    private TimerTask timerTask;
    private int backgroundInit;
    public int BackLock = R.mipmap.icon_small_button_no_bg;

    private int totalTime = 60;
    private int remainTime = 60;

    int initBack = R.mipmap.yzmicon;

    public TimerButton(Context context) {
        this(context, null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public  void init(Context context, AttributeSet attrs) {
    	TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerButton);
        // -1 marks the attribute as absent, which keeps the 60-second default.
        int time = typedArray.getInteger(0, -1);
        if (attrs != null) {
            backgroundInit = attrs.getAttributeResourceValue(
                    "http://schemas.android.com/apk/res/android", "background", -1);
        }

        if (time != -1) {
            totalTime = time;
            remainTime = time;
        }
        timerState = STATE_INIT;
        setText(TIP_GETCODE);
    }

    /**
     * Shows a sending text and disables the button while a request is in flight; unLock ends this
     * through cancel, which re-enables the button.
     */
    public void lock() {
        setText("发送中...");
        setEnabled(false);
    }

    public void setBackLock(int lock) {
        BackLock = lock;
    }

    public void unLock() {
        cancel();
    }

    public void run() {
        // Calls made while the countdown is running are ignored, so a second tap cannot schedule a
        // second task.
        if (timerState == STATE_INIT) {
            timerState = STATE_RUNNING;
            setBackgroundResource(BackLock);
            setEnabled(false);
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {

                    public void run() {
                        HNYXApplication.runOnUiThread(new Runnable() {
                            public void run() {
                                // The first tick fires at once with the full count. With totalTime
                                // 3, the text reads 3s, 2s, 1s and 0s; then remainTime drops to -1
                                // and the countdown ends, after four ticks in all.
                                setText(remainTime + "s");

                                if (mTimerLisenter != null) {
                                    mTimerLisenter.run(remainTime);
                                }

                                remainTime--;
                                if (remainTime < 0) {
                                    cancel();
                                    initState();
                                    if (mTimerLisenter != null) {
                                        mTimerLisenter.onTimeCountFinish();
                                    }
                                }
                            }

                        });

                    }
                };
            }
            timer.schedule(timerTask, 0, 1000);
        }
    }

    public interface OnTimerLisenter {
        public void onTimeCountFinish();

        public void run(int num);
    }

    private OnTimerLisenter mTimerLisenter;

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so its thread stops posting updates to a detached view.
        cancel();
        super.onDetachedFromWindow();
    }

    public void cancel() {
        // Both are set to null after cancelling because a cancelled Timer or TimerTask cannot be
        // scheduled again; run() then creates fresh ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        initState();
    }

    public void reset() {
        cancel();
        HNYXApplication.runOnUiThread(new Runnable() {
            public void run() {
                setText(TIP_GETCODE);
                setEnabled(true);
            }
        });
    }

    public static String TIP_GETCODE = "获取验证码";
    public static String TIP_REGET = "重新获取";

    /**
     * The reset happens on the UI thread, so timerState stays STATE_RUNNING until the posted
     * runnable executes.
     */
    private void initState() {
        HNYXApplication.runOnUiThread(new Runnable() {

            public void run() {
                timerState = STATE_INIT;
                remainTime = totalTime;
                setEnabled(true);
                setText(TIP_REGET);
                setBackgroundResource(initBack);
            }
        });
    }

    public void initBackState(int back) {
        initBack = back;

    }

    public void setOnTimerLisenter(OnTimerLisenter mTimerLisenter) {
        // A null listener is ignored, so a listener that has been set cannot be cleared this way.
        if (mTimerLisenter != null) {
            this.mTimerLisenter = mTimerLisenter;
        }

    }
}
