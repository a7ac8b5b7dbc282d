/*
 * Registers the cloud-class login module and the RNVodPlayer view manager with React Native for
 * MainApplication's host; each call makes new instances bound to the given context.
 */
package com.almetra.www.cc;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

/**
 * Supplies RNCloudClassLoginModule and the RNVodPlayer view manager.
 */
public class CloudClassReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new RNCloudClassLoginModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new RNVodPlayer());
    }
}
