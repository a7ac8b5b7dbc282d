package com.almetra.www;

import com.facebook.soloader.SoLoader;

/** The app as Robolectric starts it: React Native's test switch keeps SoLoader from loading native code. */
public class TestApp extends MainApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
