/*
 * Starts the app process and gives React Native its host. onCreate loads native library support,
 * opens the local database and sets the download folder. The host builds the bridge from five
 * packages of native modules and view managers, with developer support off and "index" as the JS
 * entry module.
 */
package com.almetra.www;

import android.app.Application;

import com.almetra.www.cc.CloudClassReactPackage;
import com.almetra.www.cc.MyReactPackage;
import com.almetra.www.cc.database.DataSet;
import com.almetra.www.cc.download.DownloadController;
import com.almetra.www.wx.WxKfReactPackage;
import com.almetra.www.wxapi.WXPayReactPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() { return false; }

        @Override
        protected List<ReactPackage> getPackages() {
            // Packages are searched in this order when the test Bridge looks up a module or view
            // manager by name.
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new MyReactPackage(),
                    new CloudClassReactPackage(),
                    new WxKfReactPackage(),
                    new WXPayReactPackage());
        }

        @Override
        protected String getJSMainModuleName() { return "index"; }
    };

    @Override
    public ReactNativeHost getReactNativeHost() { return mReactNativeHost; }

    @Override
    public void onCreate() {
        super.onCreate();
        // SoLoader has to be ready before React Native loads any native library.
        SoLoader.init(this, false);
        // DataSet and DownloadController keep static state that the modules and players read, so
        // both are set here, before any React context is made.
        DataSet.init(this);
        DownloadController.init(this);
    }
}
