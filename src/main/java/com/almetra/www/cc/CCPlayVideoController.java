/*
 * Wraps the CC SDK's DWIjkMediaPlayer in a view, so that a page or the React view manager can play
 * a video by id. When the player has prepared, it seeks to the position DataSet holds for that
 * video and starts if asked. play and resetPlay both go through load, which resets the player and
 * sets the new id. onRecord writes the current time back to DataSet, and onDestroy releases the
 * player.
 */
package com.almetra.www.cc;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.almetra.www.cc.data.VideoPosition;
import com.almetra.www.cc.database.DataSet;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;

/**
 * The video player view: a surface and the CC player. A video starts from the position that
 * onRecord saved for it.
 */
public class CCPlayVideoController extends FrameLayout {

    private final Activity activity;
    final DWIjkMediaPlayer player = new DWIjkMediaPlayer();
    private String videoId;
    private String userId;
    private boolean autoStart;

    public CCPlayVideoController(Activity activity) {
        super(activity);
        this.activity = activity;
        addView(new SurfaceView(activity), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs after prepareAsync completes and reads videoId at that moment, so the id of the
        // latest load is the one looked up; a video with no stored position starts at zero.
        player.setOnPreparedListener(mp -> {
            VideoPosition videoPosition = DataSet.getVideoPosition(videoId);
            if (videoPosition != null) mp.seekTo(videoPosition.getPosition());
            if (autoStart) mp.start();
        });
    }

    //播放视频
    public void play(String vid, int mode, boolean autoStart, String name, String uid) {
        this.autoStart = autoStart;
        // Kept for resetPlay, which takes no user and reuses the one from the last play call.
        this.userId = uid;
        load(vid, "");
    }

    //切换视频
    public void resetPlay(String vid, String viewerToken) {
        load(vid, viewerToken);
    }

    private void load(String vid, String viewerToken) {
        videoId = vid;
        // Reset comes before the new info is set, so a player that is already prepared or playing
        // can take another video.
        player.reset();
        player.setVideoPlayInfo(vid, userId, viewerToken);
        player.prepareAsync();
    }

    public void playOrPauseVideo(String playStr) {
        if ("play".equals(playStr)) {
            player.start();
        } else {
            player.pause();
        }
    }

    public void seekTo(long ms) { player.seekTo(ms); }

    public long getPlayTime() { return player.getCurrentPosition(); }

    public void onDestroy() { player.release(); }

    //记录播放位置
    public void onRecord() {
        // Does nothing before the first load; the long time is cast to the int that VideoPosition
        // stores.
        if (videoId != null) DataSet.saveVideoPosition(videoId, (int) getPlayTime());
    }

    public void setPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
