// Stand-in for the CC video SDK's download listener (not served): how Downloader reports.
package com.bokecc.sdk.mobile.download;

public interface DownloadListener {
    void handleProcess(long start, long end, String videoId);

    void handleStatus(String videoId, int status);

    void handleException(Exception e, int status);
}
