/*
 * Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media.AliyunVodPlayer). It decodes and
 * draws nothing; it models the playback clock and reports through the listeners the way the app
 * expects, all on the main thread:
 * - prepareAsync(source): loading start/progress/end, then onPrepared; with setAutoPlay(true) it
 *   then starts by itself (onAutoPlayStarted). An empty source reports onError instead.
 * - start(): plays; the first start after a prepare reports onFirstFrameStart.
 * - getCurrentPosition() advances with SystemClock.uptimeMillis() while playing, up to
 *   getDuration() (DURATION_MS once prepared, 0 before); reaching it reports onCompletion.
 * - pause() holds the position, seekTo(ms) moves it and reports onSeekComplete, stop() reports
 *   onStopped, replay() plays again from 0.
 */
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

/**
 * Playback is a state machine over PlayerState, run on one main-looper Handler. While Started, the
 * position is mPositionMs plus the uptime since mAnchorUptime, capped at DURATION_MS. pause and
 * seekTo write the current point back into mPositionMs. Each start, seek, pause, stop or prepare
 * reschedules or cancels the delayed mCompletion runnable. Each prepareAsync or release bumps
 * mGeneration, so a prepare callback already posted for an older source does nothing.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {
    /** The length every source is given, in ms. */
    public static final long DURATION_MS = 10 * 60 * 1000L;
    public static final int ERROR_SOURCE_EMPTY = 4003;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private PlayerState mState = PlayerState.Idle;
    private AliyunLocalSource mSource;
    private boolean mAutoPlay;
    private boolean mFirstFrameShown;
    private long mPositionMs;
    private long mAnchorUptime;
    private int mGeneration;

    private OnPreparedListener mOnPrepared;
    private OnFirstFrameStartListener mOnFirstFrame;
    private OnErrorListener mOnError;
    private OnCompletionListener mOnCompletion;
    private OnStoppedListener mOnStopped;
    private OnAutoPlayListener mOnAutoPlay;
    private OnSeekCompleteListener mOnSeekComplete;
    private OnLoadingListener mOnLoading;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            if (mState != PlayerState.Started) {
                return;
            }
            mPositionMs = DURATION_MS;
            mState = PlayerState.Completed;
            if (mOnCompletion != null) {
                mOnCompletion.onCompletion();
            }
        }
    };

    public AliyunVodPlayer(Context context) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void prepareAsync(final AliyunLocalSource source) {
        mHandler.removeCallbacks(mCompletion);
        final int generation = ++mGeneration;
        mSource = source;
        mState = PlayerState.Idle;
        mPositionMs = 0;
        mFirstFrameShown = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation != mGeneration) {
                    return; // a newer prepare or a release came first
                }
                if (source == null || source.getSource() == null || source.getSource().trim().isEmpty()) {
                    mState = PlayerState.Error;
                    if (mOnError != null) {
                        mOnError.onError(ERROR_SOURCE_EMPTY, 0, "source is empty");
                    }
                    return;
                }
                // Loading is reported as start, 100 percent and end all at once, with no buffering
                // in between.
                if (mOnLoading != null) {
                    mOnLoading.onLoadStart();
                    mOnLoading.onLoadProgress(100);
                    mOnLoading.onLoadEnd();
                }
                mState = PlayerState.Prepared;
                if (mOnPrepared != null) {
                    mOnPrepared.onPrepared();
                }
                if (mAutoPlay && mState == PlayerState.Prepared) {
                    play();
                    if (mOnAutoPlay != null) {
                        mOnAutoPlay.onAutoPlayStarted();
                    }
                }
            }
        });
    }

    public void start() {
        if (mState == PlayerState.Completed) {
            mPositionMs = 0;
        }
        if (mState == PlayerState.Prepared || mState == PlayerState.Paused
                || mState == PlayerState.Completed) {
            play();
        }
    }

    private void play() {
        mAnchorUptime = SystemClock.uptimeMillis();
        mState = PlayerState.Started;
        scheduleCompletion();
        if (!mFirstFrameShown) {
            mFirstFrameShown = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mOnFirstFrame != null) {
                        mOnFirstFrame.onFirstFrameStart();
                    }
                }
            });
        }
    }

    private void scheduleCompletion() {
        mHandler.removeCallbacks(mCompletion);
        if (mState == PlayerState.Started) {
            mHandler.postDelayed(mCompletion, Math.max(0, DURATION_MS - getCurrentPosition()));
        }
    }

    public void pause() {
        if (mState == PlayerState.Started) {
            mPositionMs = getCurrentPosition();
            mState = PlayerState.Paused;
            mHandler.removeCallbacks(mCompletion);
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mCompletion);
        if (mState == PlayerState.Idle || mState == PlayerState.Stopped) {
            return;
        }
        mState = PlayerState.Stopped;
        mPositionMs = 0;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnStopped != null) {
                    mOnStopped.onStopped();
                }
            }
        });
    }

    /** Plays the current source again from the start. */
    public void replay() {
        if (mState == PlayerState.Idle || mState == PlayerState.Error || mSource == null) {
            return;
        }
        mPositionMs = 0;
        play();
    }

    public void release() {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mState = PlayerState.Idle;
        mSource = null;
    }

    public void seekTo(int ms) {
        long target = Math.max(0, Math.min(ms, DURATION_MS));
        mPositionMs = target;
        mAnchorUptime = SystemClock.uptimeMillis();
        scheduleCompletion();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnSeekComplete != null) {
                    mOnSeekComplete.onSeekComplete();
                }
            }
        });
    }

    public long getCurrentPosition() {
        if (mState == PlayerState.Started) {
            return Math.min(DURATION_MS, mPositionMs + (SystemClock.uptimeMillis() - mAnchorUptime));
        }
        return mPositionMs;
    }

    /**
     * Every source gets the fixed DURATION_MS once prepared, whereas the SDK reports the media's
     * own length.
     */
    public long getDuration() {
        switch (mState) {
            case Prepared:
            case Started:
            case Paused:
            case Completed:
                return DURATION_MS;
            default:
                return 0;
        }
    }

    public boolean isPlaying() {
        return mState == PlayerState.Started;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPrepared = l;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) {
        mOnFirstFrame = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnError = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mOnCompletion = l;
    }

    /** (Sic: the SDK spells it "Listner".) */
    public void setOnStoppedListner(OnStoppedListener l) {
        mOnStopped = l;
    }

    /** Never called back: the stand-in has one quality. */
    public void setOnChangeQualityListener(OnChangeQualityListener l) {
    }

    /** Never called back: the stand-in does not loop. */
    public void setOnCircleStartListener(OnCircleStartListener l) {
    }

    public void setOnAutoPlayListener(OnAutoPlayListener l) {
        mOnAutoPlay = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mOnSeekComplete = l;
    }

    public void setOnLoadingListener(OnLoadingListener l) {
        mOnLoading = l;
    }
}
