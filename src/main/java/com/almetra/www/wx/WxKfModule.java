/*
 * React Native native module that opens a WeChat customer-service chat and reports to JavaScript
 * whether WeChat is installed. The constructor creates one IWXAPI for APP_ID and registers it, and
 * both bridge methods then share that instance.
 */
package com.almetra.www.wx;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxKfModule extends ReactContextBaseJavaModule {

    public static String APP_ID = "YOUR_WECHAT_APP_ID"; // 填应用AppId
    public static Callback successCallback;

    private IWXAPI api;

    WxKfModule(ReactApplicationContext context) {
        super(context);

        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    @ReactMethod
    public void onKf() {
        // The request is sent only when the installed WeChat reports an API level at least as high
        // as the one for customer-service chat; otherwise the call does nothing and JavaScript
        // gets no signal.
        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WECOM_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
            api.sendReq(req);
        }
    }

    @ReactMethod
    public void isSupported(Callback callback) {
        boolean installed = api.isWXAppInstalled();
        Log.e("", String.valueOf(installed));

        try {
            // If this invoke throws IllegalViewOperationException, the catch reports false
            // instead.
            callback.invoke(installed);
        } catch (IllegalViewOperationException e) {
            callback.invoke(false);
        }
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this name, not the class name.
        return "WXKFNativeModule";
    }
}
