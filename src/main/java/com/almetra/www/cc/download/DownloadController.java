/*
 * Saves a download record, then starts a CC SDK Downloader for its section. As the SDK's listener
 * reports, the record's status and byte progress are kept in DataSet. init, called at startup,
 * sets the folder under the app's files where getFile places each section.
 */
package com.almetra.www.cc.download;

import android.content.Context;

import com.almetra.www.cc.database.DataSet;
import com.almetra.www.cc.entitys.DownloadInfo;
import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;

import java.io.File;

/**
 * Stores download records and downloads their sections into the app's files, through the CC SDK's
 * Downloader. A section's id is its video id; mode 2 is the audio of the same section.
 */
public class DownloadController {

    private static File downloadDir;

    public static void init(Context context) {
        downloadDir = new File(context.getFilesDir(), "download");
    }

    public static File getFile(DownloadInfo downloadInfo) {
        // Files are named by section id and format, so section b becomes download/b.mp4 in mode 1
        // and download/b.mp3 in mode 2.
        return new File(downloadDir, downloadInfo.getSectionId() + "." + downloadInfo.getFormat());
    }

    public static void insertDownloadInfo(final DownloadInfo downloadInfo, String verificationCode) {
        // The format must be set before the first save and before getFile, since both the stored
        // record and the file name use it; every mode other than 2 counts as video.
        downloadInfo.setFormat(downloadInfo.getDownloadMode() == 2 ? "mp3" : "mp4");
        DataSet.saveDownloadInfo(downloadInfo);

        Downloader downloader = new Downloader(getFile(downloadInfo), downloadInfo.getSectionId(),
                downloadInfo.getFormat(), verificationCode);
        downloader.setDownloadListener(new DownloadListener() {
            @Override
            public void handleProcess(long start, long end, String videoId) {
                // Each callback changes the same record object and puts it again, so the row keeps
                // its id and holds only the latest status and progress.
                downloadInfo.setStatus(Downloader.DOWNLOAD);
                downloadInfo.setProgress(start, end);
                DataSet.saveDownloadInfo(downloadInfo);
            }

            @Override
            public void handleStatus(String videoId, int status) {
                downloadInfo.setStatus(status);
                DataSet.saveDownloadInfo(downloadInfo);
            }

            @Override
            public void handleException(Exception e, int status) {
                // A failure stores the status that the SDK reports with it, so the record shows
                // the state in which the download stopped.
                downloadInfo.setStatus(status);
                DataSet.saveDownloadInfo(downloadInfo);
            }
        });
        downloader.start();
    }
}
