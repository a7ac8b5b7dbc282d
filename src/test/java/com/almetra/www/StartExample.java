package com.almetra.www;

import android.app.Activity;
import android.content.Intent;

import com.almetra.www.cc.MyIntentModule;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.uimanager.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README). React Native's JS engine cannot run on the JVM, so this plays the
 * bridge's part: it starts the app, prints the JS names of the native modules and view managers of
 * the app's package list, and calls IntentModule.dataToJS as JS would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        ReactInstanceManager manager = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();
        Activity page = Robolectric.buildActivity(Activity.class, new Intent().putExtra("data", "hello from the page")).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(page.getApplication());
        context.onHostResume(page);

        MyIntentModule intentModule = null;
        for (ReactPackage reactPackage : manager.getPackages()) {
            if (reactPackage instanceof TurboReactPackage) {
                // React Native's own packages make their modules lazily, by name.
                for (ReactModuleInfo info : ((TurboReactPackage) reactPackage).getReactModuleInfoProvider().getReactModuleInfos().values()) {
                    System.out.println("native module: " + info.name());
                }
                continue;
            }
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                System.out.println("native module: " + module.getName());
                if (module instanceof MyIntentModule) intentModule = (MyIntentModule) module;
            }
        }
        for (ViewManager viewManager : manager.getOrCreateViewManagers(context)) {
            System.out.println("view manager: " + viewManager.getName());
        }

        System.out.println("JS calls IntentModule.dataToJS");
        intentModule.dataToJS(args -> System.out.println("callback: " + args[0]), args -> System.out.println("errorCallback: " + args[0]));
    }
}
