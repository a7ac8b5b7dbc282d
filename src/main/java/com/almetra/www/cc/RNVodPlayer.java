/*
 * Makes CCPlayVideoController available to React Native as the native view "RNVodPlayer". JS
 * starts playback through the play_parameters prop and then drives the view with named commands,
 * which getCommandsMap turns into the integer codes handled in receiveCommand. The position query
 * returns no value. Instead it emits a "PositionEventReminder" event through the static myContext,
 * which each createViewInstance call overwrites, so events go out through the context of the most
 * recently created view.
 */
package com.almetra.www.cc;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class RNVodPlayer  extends ViewGroupManager<CCPlayVideoController> {

    private static final String RN_VOD_PLAYER = "RNVodPlayer";
    private static final int RN_UPDATE_VID = 808;      //修改vid
    private static final int RN_START_OR_PAUSE = 809;   //播放或者暂停
    private static final int RN_PLAY = 810;   //播放
    private static final int RN_PAUSE = 811;   //暂停
    private static final int RN_RELEASE = 812;   //资源释放
    private static final int RN_RELOAD_PLAY = 813;   //重新播放
    private static final int RN_CURRENT_POSITION = 814;   //当前播放时间
    private static final int RN_CHANGE_PORTRAIT = 819;   //切换竖屏
    private static final int RN_RECORD = 820;   //录制
    /**
     * Shared by all instances and set only in createViewInstance, so it stays null until the first
     * view is created.
     */
    public static ReactContext myContext;

    @Override
    public String getName() {
        return RN_VOD_PLAYER;
    }

    @Override
    protected CCPlayVideoController createViewInstance(ThemedReactContext reactContext) {
        myContext = reactContext;
        // The view is built with the current activity rather than with the themed context itself.
        return new CCPlayVideoController(reactContext.getCurrentActivity());
    }

    @Override
    public void onDropViewInstance(CCPlayVideoController view) {
        super.onDropViewInstance(view);
    }

    @Override
    public Map<String,Integer> getCommandsMap() {
        // JS sends commands by these names, and receiveCommand switches on the codes they map to.
        Map<String,Integer> map = new HashMap<>();
        map.put("updateVid", RN_UPDATE_VID);
        map.put("play", RN_PLAY);
        map.put("pause", RN_PAUSE);
        map.put("release", RN_RELEASE);
        map.put("reloadPlay", RN_RELOAD_PLAY);
        map.put("currentPosition", RN_CURRENT_POSITION);
        map.put("changePortrait", RN_CHANGE_PORTRAIT);
        map.put("record", RN_RECORD);
        return map;
    }

    @Override
    public void receiveCommand(CCPlayVideoController view, int commandType, @Nullable ReadableArray args) {
        switch (commandType) {
            case RN_UPDATE_VID:
                if(args != null){
                    String mVid = args.getString(0);
                    String viewerToken = args.getString(1);
                    // args holds the new vid at index 0 and a viewer token at index 1; the vid is
                    // trimmed before the player resets.
                    view.resetPlay(mVid.trim(),viewerToken);
                }
                break;
            case RN_PLAY:
                // The string argument tells the view what to do, as RN_RELOAD_PLAY shows by
                // passing "play"; play and pause both forward it unchanged.
                view.playOrPauseVideo(args.getString(0));
                break;
            case RN_PAUSE:
                view.playOrPauseVideo(args.getString(0));
                break;
            case RN_RELEASE:
                if(view != null){
                    view.onDestroy();
                }
                break;
            case RN_RECORD:
                if(view != null){
                    view.onRecord();
                }
                break;
            case RN_RELOAD_PLAY:
                // Reload seeks to the start before asking the view to play, so playback restarts
                // from 0.
                view.seekTo(0);
                view.playOrPauseVideo("play");
                break;
            case RN_CHANGE_PORTRAIT:
                view.setPortrait();
                break;
            case RN_CURRENT_POSITION:
                // Integer division truncates, so a play time of 65432 is sent as "65", as a string
                // under the key "second".
                long currentTime = view.getPlayTime() / 1000;
                WritableMap eventData = Arguments.createMap();
                eventData.putString("second",currentTime + "");
                sendEvent(myContext, "PositionEventReminder", eventData);
                break;
        }
    }

    @ReactProp(name = "play_parameters")
    public void setVid(CCPlayVideoController rnPlayVideoView, ReadableMap map) {
        // Expects the keys vid, is_auto_start, v_name and uid; the second argument is always 1.
        rnPlayVideoView.play(
                map.getString("vid"),
                1,
                map.getBoolean("is_auto_start"),
                map.getString("v_name"),
                map.getString("uid")
        );
    }

    public static void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
}
