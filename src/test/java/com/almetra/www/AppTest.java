/*
 * Robolectric tests of the app's bridge setup and of IntentModule, reached through the test
 * Bridge. They check that each expected module and the player view manager are registered. They
 * check that startActivityFromJS opens a named page with its download mode, or throws for a bad
 * class name or mode. They check that dataToJS reports the page's data, a placeholder or an error.
 */
package com.almetra.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.almetra.www.cc.MyIntentModule;
import com.almetra.www.cc.PlayLocationVideoActivity;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The page starts with a "data" extra, which dataToJS reports back in the first case.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class, new Intent().putExtra("data", "d1")).setup().get();
    private final List<Object> results = new ArrayList<>();

    @Test
    public void appRegistersEveryModuleAndViewManager() {
        Bridge bridge = new Bridge(page);
        for (String name : new String[] {"IntentModule", "RNCloudClassLoginModule", "WXKFNativeModule", "WXPayNativeModule"}) {
            // The lookup alone is the check, since Bridge fails the test with an AssertionError
            // for a name that no package supplies.
            bridge.module(name);
        }
        bridge.viewManager("RNVodPlayer");
    }

    @Test
    public void startActivityFromJSOpensTheNamedPageWithItsDownloadMode() {
        MyIntentModule module = new Bridge(page).module("IntentModule");
        // The mode comes in as a string and reaches the intent as the int extra "downloadMode", so
        // "2" becomes 2.
        module.startActivityFromJS(PlayLocationVideoActivity.class.getName(), "2");
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayLocationVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("downloadMode", 0));

        assertThrows(JSApplicationIllegalArgumentException.class, () -> module.startActivityFromJS("com.almetra.www.NoSuchPage", "2"));
        assertThrows(JSApplicationIllegalArgumentException.class, () -> module.startActivityFromJS(PlayLocationVideoActivity.class.getName(), "x"));
        // Neither failing call may start a page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void dataToJSGivesThePagesDataOrPlaceholderOrError() {
        new Bridge(page).<MyIntentModule>module("IntentModule").dataToJS(args -> results.add(args[0]), args -> results.add("error"));
        // A page started without extras gets the placeholder string, and a Bridge with no page
        // gets the error callback.
        Activity bare = Robolectric.setupActivity(Activity.class);
        new Bridge(bare).<MyIntentModule>module("IntentModule").dataToJS(args -> results.add(args[0]), args -> results.add("error"));
        new Bridge(null).<MyIntentModule>module("IntentModule").dataToJS(args -> results.add(args[0]), args -> results.add("error"));
        // The order follows the three calls: page data, then placeholder, then error.
        assertEquals(List.of("d1", "没有数据", "error"), results);
    }
}
