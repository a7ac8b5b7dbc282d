// Stand-in for the CC live SDK (not served): its sign-in service is not rebuilt.
package com.bokecc.sdk.mobile.live.pojo;

/** Whether the room is live; the stand-in's rooms always are. */
public class PublishInfo {
    public final boolean isPublishing = true;
}
