/*
 * Subclasses UnityPlayer, overriding kill only to defer to the superclass implementation
 * unchanged.
 */
package com.torbetro.know_medicine.view;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class BackUnityPlayer extends UnityPlayer {
    public BackUnityPlayer(Context p_Context) {
        super(p_Context);
    }

    @Override
    protected void kill() {
        super.kill();
    }
}
