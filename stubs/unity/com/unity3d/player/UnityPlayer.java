/*
 * Stand-in for the Unity player view (com.unity3d.player.UnityPlayer). It renders no scene: it is a
 * FrameLayout the activity can host, showing a plain label with the model last named by a
 * "SetTargetModelName" message, brought up to date on resume until quit. The other lifecycle
 * calls are accepted and do nothing; injectEvent consumes nothing. UnitySendMessage keeps the last messages (up to
 * MAX_MESSAGES) in a list that tests read with getSentMessages().
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.InputEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static final int MAX_MESSAGES = 100;

    /** One UnitySendMessage call. */
    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String argument;

        Message(String gameObject, String method, String argument) {
            this.gameObject = gameObject;
            this.method = method;
            this.argument = argument;
        }

        @Override
        public String toString() {
            return gameObject + "." + method + "(" + argument + ")";
        }
    }

    private static final List<Message> sMessages = new ArrayList<>();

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

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        synchronized (sMessages) {
            sMessages.add(new Message(gameObject, method, argument));
            while (sMessages.size() > MAX_MESSAGES) {
                sMessages.remove(0);
            }
        }
    }

    /** A copy of the messages sent so far (oldest first). */
    public static List<Message> getSentMessages() {
        synchronized (sMessages) {
            return new ArrayList<>(sMessages);
        }
    }

    public static void clearSentMessages() {
        synchronized (sMessages) {
            sMessages.clear();
        }
    }

    private void updateLabel() {
        String model = null;
        for (Message m : getSentMessages()) {
            if ("SetTargetModelName".equals(m.method)) {
                model = m.argument;
            }
        }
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
