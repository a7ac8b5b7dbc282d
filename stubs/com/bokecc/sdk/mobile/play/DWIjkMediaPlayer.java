// Stand-in for the CC video SDK's player (not served): it renders nothing. It keeps the video it was
// given, whether it is prepared and playing, and a position that moves on with time while it plays.
package com.bokecc.sdk.mobile.play;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class DWIjkMediaPlayer {

    public static final int NORMAL_DEFINITION = 10;

    public interface OnPreparedListener {
        void onPrepared(DWIjkMediaPlayer player);
    }

    private OnPreparedListener onPreparedListener;
    private String videoId;
    private String userId;
    private String verificationCode;
    private boolean prepared;
    private boolean playing;
    private long position;
    private long playingSince;

    public void setOnPreparedListener(OnPreparedListener listener) { onPreparedListener = listener; }

    public void setVideoPlayInfo(String videoId, String userId, String verificationCode) {
        this.videoId = videoId;
        this.userId = userId;
        this.verificationCode = verificationCode;
    }

    public String getVideoId() { return videoId; }

    /** Prepares on the main thread's next turn, then tells the listener. */
    public void prepareAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (videoId == null) return;
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
    }

    public void start() {
        if (!prepared || playing) return;
        playingSince = SystemClock.uptimeMillis();
        playing = true;
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public boolean isPlaying() { return playing; }

    public void seekTo(long ms) {
        position = ms;
        playingSince = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - playingSince : position;
    }

    /** Forgets the video, ready for another setVideoPlayInfo. */
    public void reset() {
        playing = prepared = false;
        position = 0;
        videoId = null;
    }

    public void release() {
        reset();
        onPreparedListener = null;
    }
}
