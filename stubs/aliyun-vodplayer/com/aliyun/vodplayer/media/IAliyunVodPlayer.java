/*
 * Stand-in for the Aliyun VOD player's interface (com.aliyun.vodplayer.media.IAliyunVodPlayer): the
 * player states and the listener types AliyunVodPlayer reports through.
 */
package com.aliyun.vodplayer.media;

/**
 * Declares the PlayerState values that AliyunVodPlayer moves between and the callback interfaces
 * its setOn… methods accept.
 */
public interface IAliyunVodPlayer {
    enum PlayerState {
        Idle, Prepared, Started, Paused, Stopped, Completed, Error
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnErrorListener {
        void onError(int errorCode, int errorEvent, String errorMsg);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String msg);
    }

    interface OnCircleStartListener {
        void onCircleStart();
    }

    interface OnAutoPlayListener {
        void onAutoPlayStarted();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnLoadingListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadProgress(int percent);
    }
}
