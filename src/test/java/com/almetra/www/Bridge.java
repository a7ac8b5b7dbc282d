/*
 * Lets tests reach the app's native modules and view managers as JS would. It builds a React
 * context on the test application, attaches a deep-stubbed mock CatalystInstance, and resumes the
 * context with the given page as its current activity. module and viewManager search the packages
 * of the app's own ReactNativeHost by JS name.
 */
package com.almetra.www;

import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;

import android.app.Activity;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import org.robolectric.RuntimeEnvironment;

/**
 * The JS bridge's part in tests: the app's registered modules and view managers, on a React context
 * with a current page (or none). A mock stands in for the native CatalystInstance.
 */
public class Bridge {

    public final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    /**
     * Deep stubs return a mock for any JS module requested, unless a test stubs getJSModule
     * itself, as LoginTest and PlayerTest do for the event emitter.
     */
    public final CatalystInstance catalystInstance = mock(CatalystInstance.class, RETURNS_DEEP_STUBS);
    private final ReactInstanceManager manager =
            ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();

    public Bridge(Activity page) {
        context.initializeWithInstance(catalystInstance);
        // Without onHostResume the context has no current activity; passing null leaves it without
        // one, and AppTest uses that for the error path of dataToJS.
        if (page != null) context.onHostResume(page);
    }

    @SuppressWarnings("unchecked")
    public <T extends NativeModule> T module(String name) {
        for (ReactPackage reactPackage : manager.getPackages()) {
            // A TurboReactPackage makes its modules lazily by name, so those packages are skipped
            // and only the app's own packages are searched.
            if (reactPackage instanceof TurboReactPackage) continue;
            // Each call makes new module instances, so two lookups of the same name return
            // different objects.
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                if (module.getName().equals(name)) return (T) module;
            }
        }
        // A name that no package supplies fails the test.
        throw new AssertionError("no native module " + name);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewManager> T viewManager(String name) {
        for (ViewManager viewManager : manager.getOrCreateViewManagers(context)) {
            if (viewManager.getName().equals(name)) return (T) viewManager;
        }
        throw new AssertionError("no view manager " + name);
    }
}
