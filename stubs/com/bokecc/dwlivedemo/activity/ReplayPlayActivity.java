// Stand-in for the CC live demo's Replay page (a player page, not rebuilt): a plain page that
// publishes itself in replayPlayActivity while it is open.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.os.Bundle;

public class ReplayPlayActivity extends Activity {

    public static ReplayPlayActivity replayPlayActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replayPlayActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (replayPlayActivity == this) replayPlayActivity = null;
        super.onDestroy();
    }
}
