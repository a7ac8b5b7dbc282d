/*
 * React Native native module that starts a WeChat payment from order fields passed in by
 * JavaScript, and reports whether WeChat is installed. The constructor creates one IWXAPI for
 * APP_ID and registers it, and both bridge methods share it. The pay method keeps its JavaScript
 * callback in the static successCallback, where it outlives the call, but pay never invokes it
 * itself.
 */
package com.almetra.www.wxapi;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.SortedMap;
import java.util.TreeMap;

public class WXPayModule extends ReactContextBaseJavaModule {

    public static String APP_ID = "YOUR_WECHAT_APP_ID"; // 填应用AppId
    public static Callback successCallback;

    private IWXAPI api;

    WXPayModule(ReactApplicationContext context) {
        super(context);

        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    @ReactMethod
    public void pay(String prepayId, String partnerId, String sign, String nonceStr, String timeStamp, Callback successCallback) {
        WXPayModule.successCallback = successCallback;

        PayReq request = new PayReq();
        SortedMap<String,String> parameters = new TreeMap<>();
        parameters.put("appId", APP_ID);
        parameters.put("partnerId", partnerId);
        parameters.put("prepayId", prepayId);
        parameters.put("packageValue", "Sign=WXPay");
        parameters.put("nonceStr", nonceStr);
        request.appId = APP_ID;
        request.partnerId = partnerId;
        request.prepayId= prepayId;
        // packageValue is always the fixed string "Sign=WXPay" rather than a caller-supplied
        // value.
        request.packageValue = "Sign=WXPay";
        request.nonceStr= nonceStr;
        request.timeStamp= timeStamp;
        // The sign is passed through exactly as given; nothing here computes or checks it.
        request.sign= sign;
        api.sendReq(request);
    }

    @ReactMethod
    public void isSupported(Callback callback) {
        boolean installed = api.isWXAppInstalled();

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
        return "WXPayNativeModule";
    }
}
