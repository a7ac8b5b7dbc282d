/*
 * Shows one CCPlayVideoController as the whole page and plays the intent's video, starting it
 * automatically from any saved position.
 */
package com.almetra.www.cc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Full-page player for the "videoId" extra, watched as the "uid" extra.
 */
public class PlayLocationVideoActivity extends Activity {

    private CCPlayVideoController playVideoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playVideoController = new CCPlayVideoController(this);
        setContentView(playVideoController);
        playVideoController.play(getIntent().getStringExtra("videoId"), 1, true, null,
                getIntent().getStringExtra("uid"));
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity goes away, so playback does not outlive the
        // page.
        playVideoController.onDestroy();
        super.onDestroy();
    }
}
