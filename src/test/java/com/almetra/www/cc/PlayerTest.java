/*
 * Robolectric tests of the video player. IntentModule.toFullPlayViewController opens
 * PlayLocationVideoActivity, which plays the video and stops when destroyed. RNVodPlayer commands
 * play, pause, report the position, reload, rotate, switch videos and release. A recorded position
 * is where the same video starts next time. Time passes by advancing the main looper's clock with
 * idleFor.
 */
package com.almetra.www.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.almetra.www.Bridge;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManagerPropertyUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private final Activity page = Robolectric.setupActivity(Activity.class);
    private final Bridge bridge = new Bridge(page);
    private final RNVodPlayer manager = bridge.viewManager("RNVodPlayer");

    /**
     * Advances the main looper's clock by the given time and runs the work that falls due, so 0
     * runs only what is already posted.
     */
    private static void idleFor(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** A view as JS makes it. RN's accessibility step after props needs R classes, so props go through its updater. */
    private CCPlayVideoController createView(String vid) {
        CCPlayVideoController view = manager.createViewInstance(new ThemedReactContext(bridge.context, page));
        // The keys are the prop names RNVodPlayer reads from play_parameters; is_auto_start true
        // makes the prepared video start.
        JavaOnlyMap parameters = JavaOnlyMap.of("vid", vid, "is_auto_start", true, "v_name", "name", "uid", "u1");
        ViewManagerPropertyUpdater.updateProps(manager, view, new ReactStylesDiffMap(JavaOnlyMap.of("play_parameters", parameters)));
        // Runs posted work so that the prepared listener has started the video before the view is
        // returned.
        idleFor(0);
        return view;
    }

    private void command(CCPlayVideoController view, String name, Object... args) {
        // Looks up the command's id by name; with no arguments null is passed, as for a JS command
        // sent without args.
        manager.receiveCommand(view, manager.getCommandsMap().get(name), args.length == 0 ? null : JavaOnlyArray.of(args));
    }

    @Test
    public void toFullPlayViewControllerOpensAPageThatPlaysTheVideo() {
        bridge.<MyIntentModule>module("IntentModule").toFullPlayViewController("v1");
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The intent must carry a fixed "uid" string and an "onLine" flag of "true".
        assertEquals("uid", intent.getStringExtra("uid"));
        assertEquals("true", intent.getStringExtra("onLine"));
        ActivityController<PlayLocationVideoActivity> controller = Robolectric.buildActivity(PlayLocationVideoActivity.class, intent).setup();
        idleFor(0);
        CCPlayVideoController view = (CCPlayVideoController) controller.get().<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        // player is package-private, so the test reads the SDK player's state directly.
        assertEquals("v1", view.player.getVideoId());
        assertTrue(view.player.isPlaying());
        controller.destroy();
        // Destroying the page releases the player.
        assertFalse(view.player.isPlaying());
    }

    @Test
    public void commandsDrivePlayback() {
        CCPlayVideoController view = createView("v1");
        assertTrue(view.player.isPlaying());
        // Plays 5400 ms before pausing.
        idleFor(5400);
        command(view, "pause", "pause");
        idleFor(1000);
        assertFalse(view.player.isPlaying());
        command(view, "play", "play");
        RCTDeviceEventEmitter emitter = mock(RCTDeviceEventEmitter.class);
        doReturn(emitter).when(bridge.catalystInstance).getJSModule(RCTDeviceEventEmitter.class);
        try (MockedStatic<Arguments> arguments = mockStatic(Arguments.class)) {
            arguments.when(Arguments::createMap).thenAnswer(invocation -> new JavaOnlyMap());
            // currentPosition builds its map with Arguments.createMap, which is mocked here to
            // return a JavaOnlyMap so that the emitted map can be compared.
            command(view, "currentPosition");
        }
        // 5400 ms played gives a "second" of "5", a whole number sent as a string; the 1000 ms
        // spent paused add nothing.
        verify(emitter).emit("PositionEventReminder", JavaOnlyMap.of("second", "5"));

        command(view, "reloadPlay");
        // reloadPlay starts the video again from zero.
        assertEquals(0, view.getPlayTime());
        assertTrue(view.player.isPlaying());
        command(view, "changePortrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        // updateVid with no arguments must not throw; with arguments the id is trimmed, so " v2 "
        // loads v2.
        command(view, "updateVid");
        command(view, "updateVid", " v2 ", "token");
        idleFor(0);
        assertEquals("v2", view.player.getVideoId());
        assertTrue(view.player.isPlaying());
        command(view, "release");
        assertFalse(view.player.isPlaying());
    }

    @Test
    public void recordedPositionIsWhereTheVideoStartsNextTime() {
        CCPlayVideoController view = createView("v1");
        // At 3000 ms, record saves 3000 for v1 in DataSet.
        idleFor(3000);
        command(view, "record");
        command(view, "release");
        // A new view for v1 seeks to the saved 3000 before starting, while v2 has no saved
        // position and starts at 0.
        assertEquals(3000, createView("v1").getPlayTime());
        assertEquals(0, createView("v2").getPlayTime());
    }
}
