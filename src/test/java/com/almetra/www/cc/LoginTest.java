package com.almetra.www.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.almetra.www.Bridge;
import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Activity page = Robolectric.setupActivity(Activity.class);
    private final RNCloudClassLoginModule module = new Bridge(page).module("RNCloudClassLoginModule");

    private String nextPage() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void liveLoginOpensTheLivePage() {
        module.liveLogin("room1", "ann", "tok");
        assertEquals(LivePlayActivity.class.getName(), nextPage());
    }

    @Test
    public void playbackLoginOpensTheReplayPage() {
        module.playbackLogin("room1", "rec1", "live1", "ann", "tok");
        assertEquals(ReplayPlayActivity.class.getName(), nextPage());
    }

    @Test
    public void loginWithoutRoomOpensNothing() {
        module.liveLogin("", "ann", "tok");
        module.playbackLogin("", "rec1", "live1", "ann", "tok");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void liveCloseFinishesTheOpenPage() {
        module.liveClose();
        LivePlayActivity live = Robolectric.setupActivity(LivePlayActivity.class);
        module.liveClose();
        assertTrue(live.isFinishing());
        ReplayPlayActivity replay = Robolectric.setupActivity(ReplayPlayActivity.class);
        module.liveClose();
        assertTrue(replay.isFinishing());
    }
}
