// Stand-in for the CC live SDK (not served): its sign-in service is not rebuilt.
package com.bokecc.sdk.mobile.live.pojo;

/** The room's page layout; the stand-in only names the room it is for. */
public class TemplateInfo {
    public final String roomId;

    public TemplateInfo(String roomId) { this.roomId = roomId; }
}
