// Stand-in for the CC live demo's Live page (a player page, not rebuilt): a plain page that
// publishes itself in livePlayActivity while it is open.
package com.bokecc.dwlivedemo.activity;

import android.app.Activity;
import android.os.Bundle;

public class LivePlayActivity extends Activity {

    public static LivePlayActivity livePlayActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        livePlayActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (livePlayActivity == this) livePlayActivity = null;
        super.onDestroy();
    }
}
