// Stand-in for the CC video SDK's downloader (not served). It really copies a video's bytes, from
// <base>/<videoId>.<format>, where the base address comes from the system property
// "cc.download.server" (a file: folder or a loopback http: URL standing in for CC's server).
package com.bokecc.sdk.mobile.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Downloader {

    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    private final File file;
    private final String videoId;
    private final String format;
    private final String verificationCode;
    private DownloadListener downloadListener;

    public Downloader(File file, String videoId, String format, String verificationCode) {
        this.file = file;
        this.videoId = videoId;
        this.format = format;
        this.verificationCode = verificationCode;
    }

    public void setDownloadListener(DownloadListener listener) { downloadListener = listener; }

    /** Downloads on a thread of its own. */
    public void start() {
        new Thread(this::download, "cc-download-" + videoId).start();
    }

    private void download() {
        try {
            String server = System.getProperty("cc.download.server");
            if (server == null) throw new IllegalStateException("cc.download.server is not set");
            URLConnection connection = new URL(server + "/" + videoId + "." + format).openConnection();
            connection.setRequestProperty("X-Verification-Code", verificationCode);
            long end = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long start = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    start += n;
                    downloadListener.handleProcess(start, Math.max(end, start), videoId);
                }
            }
            downloadListener.handleStatus(videoId, FINISH);
        } catch (Exception e) {
            downloadListener.handleException(e, PAUSE);
        }
    }
}
