/*
 * Robolectric tests of RNCloudClassLoginModule through the test Bridge. Live and playback logins
 * open the live or the replay page. A login with an empty room id opens nothing and emits an error
 * event to JS. liveClose finishes whichever of those pages is open.
 */
package com.almetra.www.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.almetra.www.Bridge;
import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Activity page = Robolectric.setupActivity(Activity.class);
    private final Bridge bridge = new Bridge(page);
    private final RNCloudClassLoginModule module = bridge.module("RNCloudClassLoginModule");

    private String nextPage() {
        // The looper is run first because the test expects the page to be started from work posted
        // to the main thread.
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
    public void loginWithoutRoomOpensNothingAndTellsJS() {
        RCTDeviceEventEmitter emitter = mock(RCTDeviceEventEmitter.class);
        // This mock emitter replaces the deep stub so that the emitted events can be verified.
        doReturn(emitter).when(bridge.catalystInstance).getJSModule(RCTDeviceEventEmitter.class);
        module.liveLogin("", "ann", "tok");
        module.playbackLogin("", "rec1", "live1", "ann", "tok");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
        // Each login sends its own event name with the same message.
        verify(emitter).emit("liveLoginError", "roomId is empty");
        verify(emitter).emit("playbackLoginError", "roomId is empty");
    }

    @Test
    public void liveCloseFinishesTheOpenPage() {
        // With no live or replay page open, liveClose must not throw.
        module.liveClose();
        LivePlayActivity live = Robolectric.setupActivity(LivePlayActivity.class);
        // Called again after each page is set up; each time the page opened most recently is the
        // one finished.
        module.liveClose();
        assertTrue(live.isFinishing());
        ReplayPlayActivity replay = Robolectric.setupActivity(ReplayPlayActivity.class);
        module.liveClose();
        assertTrue(replay.isFinishing());
    }
}
