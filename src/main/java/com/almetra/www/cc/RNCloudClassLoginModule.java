/*
 * Lets JS start the live SDK's live-room and replay logins and close their player pages. liveLogin
 * and playbackLogin each fill a login info object, register a listener on the SDK singleton, and
 * only then call startLogin. On success the listener opens LivePlayActivity or ReplayPlayActivity
 * from whichever activity is current at that moment. On failure it emits "liveLoginError" or
 * "playbackLoginError" to JS with the error message. liveClose finishes whichever player
 * activities the static fields of those activity classes currently hold.
 */
package com.almetra.www.cc;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

/**
 * 直播  回放登录
 */
public class RNCloudClassLoginModule extends ReactContextBaseJavaModule {

    public RNCloudClassLoginModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() { return "RNCloudClassLoginModule"; }

    //关闭直播页面
    @ReactMethod
    public void liveClose() {
        // Both checks run, so a replay page and a live page that are open together are both
        // finished; a null field is skipped.
        if(ReplayPlayActivity.replayPlayActivity != null){
            ReplayPlayActivity.replayPlayActivity.finish();
        }
        if(LivePlayActivity.livePlayActivity != null){
            LivePlayActivity.livePlayActivity.finish();
        }
    }

    //直播登录
    @ReactMethod
    public void liveLogin(String roomId,String viewerName,String viewerToken) {
        try {
            LoginInfo info = new LoginInfo();
            info.setRoomId(roomId);
            info.setUserId("YOUR_CC_USER_ID");
            info.setViewerName(viewerName);
            info.setViewerToken(viewerToken);

            // The listener and login info are registered before startLogin is called below, so the
            // listener is in place when the login runs.
            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                @Override
                public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                    // 登录成功，进入直播间页面
                    Activity currentActivity = getCurrentActivity();
                    // If no activity is current when this runs, the success is dropped and JS
                    // receives no event.
                    if(currentActivity != null){
                        currentActivity.startActivity(new Intent(currentActivity, LivePlayActivity.class));
                    }
                }

                // Login failures reach JS as the "liveLoginError" event, with the error message.
                @Override
                public void onException(DWLiveException e) {
                    getReactApplicationContext().getJSModule(RCTDeviceEventEmitter.class).emit("liveLoginError", e.getMessage());
                }
            }, info);
            DWLive.getInstance().startLogin();
        } catch (Exception e) {
            // Only errors thrown while setting up or starting the login reach here; failures the
            // SDK reports go to onException instead.
            throw new JSApplicationIllegalArgumentException("不能打开Activity : " + e.getMessage());
        }
    }

    //回放登录
    @ReactMethod
    public void playbackLogin(String roomId,String recordId,String liveId,String liveName,String liveToken) {
        Log.e("","我是playbackLogin 123");
        try {
            Log.e("","我是playbackLogin 456");
            // Unlike liveLogin, the replay login also carries a liveId and a recordId.
            ReplayLoginInfo info = new ReplayLoginInfo();
            // 用户ID
            info.setUserId("YOUR_CC_USER_ID");
            // 房间ID
            info.setRoomId(roomId);
            //课程liveId
            info.setLiveId(liveId);
            //回放id
            info.setRecordId(recordId);
            // 用户名字
            info.setViewerName(liveName);
            // 用户的访问码
            info.setViewerToken(liveToken);

            Log.e("","我是playbackLogin 789");

            DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                @Override
                public void onLogin(TemplateInfo templateInfo) {
                    Log.e("","我是playbackLogin 登录成功");
                    // 登录成功，进入回放播放页面
                    Activity currentActivity = getCurrentActivity();
                    if(currentActivity != null){
                        // As in live login, without a current activity the replay page is not
                        // opened.
                        currentActivity.startActivity(new Intent(currentActivity, ReplayPlayActivity.class));
                    }
                }

                @Override
                public void onException(DWLiveException exception) {
                    Log.e("","我是playbackLogin 登录失败");
                    // Replay failures use their own event name, so JS must listen for
                    // "playbackLoginError" separately from "liveLoginError".
                    getReactApplicationContext().getJSModule(RCTDeviceEventEmitter.class).emit("playbackLoginError", exception.getMessage());
                }
            }, info);
            // 启动登录流程
            Log.e("","我是playbackLogin 11111");
            DWLiveReplay.getInstance().startLogin();
            Log.e("","我是playbackLogin 2222");
        } catch (Exception e) {
            Log.e("","我是playbackLogin"+ e);
            // Setup errors are rethrown to JS with the same message prefix as liveLogin, so JS
            // cannot tell the two apart by the text.
            throw new JSApplicationIllegalArgumentException("不能打开Activity : " + e.getMessage());
        }
    }
}
