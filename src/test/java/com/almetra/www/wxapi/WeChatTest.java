/*
 * Robolectric tests for the WeChat bridge modules and their result pages. Every callback appends
 * its first argument to one shared list, so each assertion checks both the values and the order in
 * which they arrived. Pay keeps its callback in the static WXPayModule.successCallback until
 * WXPayEntryActivity answers it with the PayResp error code. WXEntryActivity hands activity
 * results on to the Umeng share API.
 */
package com.almetra.www.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.almetra.www.Bridge;
import com.almetra.www.wx.WxKfModule;
import com.facebook.react.bridge.Callback;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh page,
     * bridge and results list.
     */
    private final Activity page = Robolectric.setupActivity(Activity.class);
    private final Bridge bridge = new Bridge(page);
    private final List<Object> results = new ArrayList<>();

    @Test
    public void customerServiceReportsWeChatMissing() {
        WxKfModule module = bridge.module("WXKFNativeModule");
        module.isSupported(args -> results.add(args[0]));
        // onKf must add nothing to results, so the list still holds only the false from
        // isSupported.
        module.onKf();
        assertEquals(List.of(false), results);
    }

    @Test
    public void payKeepsItsCallbackAndTheResultPageAnswersIt() {
        WXPayModule module = bridge.module("WXPayNativeModule");
        module.isSupported(args -> results.add(args[0]));
        Callback callback = args -> results.add(args[0]);
        module.pay("prepay1", "partner1", "sign", "nonce", "1700000000", callback);
        // So far only isSupported has answered; the pay callback is held back until a result page
        // answers it.
        assertSame(callback, WXPayModule.successCallback);
        assertEquals(List.of(false), results);

        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
        PayResp resp = new PayResp();
        // The error code is passed on unchanged as the callback's argument, so results ends as
        // false then -2.
        resp.errCode = -2;
        controller.get().onResp(resp);
        assertEquals(List.of(false, -2), results);
        // Answering clears the static callback, so a later result finds none to call.
        assertNull(WXPayModule.successCallback);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void wxEntryForwardsResultsToUmeng() {
        Intent data = new Intent();
        Robolectric.setupActivity(WXEntryActivity.class).onActivityResult(7, Activity.RESULT_OK, data);
        // get returns one shared instance whatever the context, so this page sees what
        // WXEntryActivity forwarded.
        UMShareAPI api = UMShareAPI.get(page);
        assertEquals(7, api.requestCode);
        assertEquals(Activity.RESULT_OK, api.resultCode);
        assertSame(data, api.data);
    }
}
