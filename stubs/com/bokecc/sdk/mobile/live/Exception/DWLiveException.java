// Stand-in for the CC live SDK (not served): its sign-in service is not rebuilt.
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends Exception {
    public DWLiveException(String message) { super(message); }
}
