/*
 * Stand-in for the Unity player view (com.unity3d.player.UnityPlayer). It renders no scene: it is a
 * FrameLayout the activity can host, showing a plain label with the model last named by a
 * "SetTargetModelName" message, brought up to date on resume until quit. The other messages,
 * lifecycle calls and injectEvent are accepted and do nothing.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.InputEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {
    /** The model last named by a "SetTargetModelName" message. */
    private static volatile String sModelName;

    private final TextView mLabel;
    private boolean mQuit;

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mLabel = new TextView(context);
        mLabel.setTextColor(Color.WHITE);
        mLabel.setGravity(Gravity.CENTER);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateLabel();
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * The gameObject argument is ignored and only the SetTargetModelName argument is kept, unlike
     * Unity, which delivers the message to that GameObject's method in the scene.
     */
    public static void UnitySendMessage(String gameObject, String method, String argument) {
        if ("SetTargetModelName".equals(method)) {
            sModelName = argument;
        }
    }

    private void updateLabel() {
        String model = sModelName;
        mLabel.setText(model == null ? "3D" : "3D: " + model);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateLabel();
    }

    protected void kill() {
    }

    public void quit() {
        mQuit = true;
        kill();
    }

    public void pause() {
    }

    public void resume() {
        if (!mQuit) {
            updateLabel();
        }
    }

    public void start() {
        resume();
    }

    public void stop() {
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** The scene handles no input here; returns false so the event goes on. */
    public boolean injectEvent(InputEvent event) {
        return false;
    }
}
