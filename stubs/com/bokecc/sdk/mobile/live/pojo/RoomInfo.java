// Stand-in for the CC live SDK (not served): its sign-in service is not rebuilt.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    public final String id;

    public RoomInfo(String id) { this.id = id; }
}
