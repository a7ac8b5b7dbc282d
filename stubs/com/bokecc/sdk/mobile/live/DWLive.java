// Stand-in for the CC live SDK (not served): its sign-in service is not rebuilt. startLogin answers
// on the main thread's next turn, from the login info alone.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {

    private static final DWLive INSTANCE = new DWLive();

    private DWLiveLoginListener listener;
    private LoginInfo info;

    public static DWLive getInstance() { return INSTANCE; }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        this.listener = listener;
        this.info = info;
    }

    public void startLogin() {
        DWLiveLoginListener listener = this.listener;
        LoginInfo info = this.info;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(info.getRoomId())) {
                listener.onException(new DWLiveException("roomId is empty"));
            } else {
                listener.onLogin(new TemplateInfo(info.getRoomId()), new Viewer(info.getUserId(), info.getViewerName()),
                        new RoomInfo(info.getRoomId()), new PublishInfo());
            }
        });
    }
}
