// Stand-in for the CC live SDK (not served): its sign-in service is not rebuilt.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {
    public final String id;
    public final String name;

    public Viewer(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
