// Stand-in for the CC live SDK's replay (not served): its sign-in service is not rebuilt.
// startLogin answers on the main thread's next turn, from the login info alone.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class DWLiveReplay {

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private DWLiveReplayLoginListener listener;
    private ReplayLoginInfo info;

    public static DWLiveReplay getInstance() { return INSTANCE; }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        this.listener = listener;
        this.info = info;
    }

    public void startLogin() {
        DWLiveReplayLoginListener listener = this.listener;
        ReplayLoginInfo info = this.info;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(info.getRoomId())) {
                listener.onException(new DWLiveException("roomId is empty"));
            } else {
                listener.onLogin(new TemplateInfo(info.getRoomId()));
            }
        });
    }
}
