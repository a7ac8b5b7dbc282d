/*
 * Holds one static ObjectBox store and gives the rest of the app queries and writes on two boxes:
 * download records and per-video playback positions. init must run before any other call, because
 * each box is fetched from the store when it is used; MainApplication calls it at startup. Each
 * query is built, run and closed within its own method.
 */
package com.almetra.www.cc.database;

import android.content.Context;

import com.almetra.www.cc.MyObjectBox;
import com.almetra.www.cc.data.VideoPosition;
import com.almetra.www.cc.data.VideoPosition_;
import com.almetra.www.cc.entitys.DownloadInfo;
import com.almetra.www.cc.entitys.DownloadInfo_;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

/**
 * The app's ObjectBox store of downloads and playback positions, opened once when the app starts.
 */
public class DataSet {

    private static BoxStore boxStore;

    public static void init(Context context) {
        boxStore = MyObjectBox.builder().androidContext(context).build();
    }

    private static Box<DownloadInfo> downloadInfoBox() { return boxStore.boxFor(DownloadInfo.class); }

    private static Box<VideoPosition> videoPositionBox() { return boxStore.boxFor(VideoPosition.class); }

    //下载记录：videoId、课程和下载类型都相同
    public static List<DownloadInfo> getDownloadInfos(String videoId, String courseId, int downloadMode) {
        // All three conditions must match exactly; the result is every match, or an empty list.
        try (Query<DownloadInfo> query = downloadInfoBox().query(DownloadInfo_.videoId.equal(videoId)
                .and(DownloadInfo_.courseId.equal(courseId))
                .and(DownloadInfo_.downloadMode.equal(downloadMode))).build()) {
            return query.find();
        }
    }

    //同一课程、小节、下载类型是否已有记录
    public static boolean hasDownloadInfo(DownloadInfo downloadInfo) {
        // Duplicates are judged by course, section and mode, not by videoId, so the same section
        // in mode 1 and in mode 2 counts as two records.
        try (Query<DownloadInfo> query = downloadInfoBox().query(DownloadInfo_.courseId.equal(downloadInfo.getCourseId())
                .and(DownloadInfo_.sectionId.equal(downloadInfo.getSectionId()))
                .and(DownloadInfo_.downloadMode.equal(downloadInfo.getDownloadMode()))).build()) {
            return query.count() > 0;
        }
    }

    public static void saveDownloadInfo(DownloadInfo downloadInfo) {
        // put inserts a record whose id is zero and updates one that already has an id, so
        // DownloadController can save the same object again on every progress change.
        downloadInfoBox().put(downloadInfo);
    }

    public static VideoPosition getVideoPosition(String videoId) {
        try (Query<VideoPosition> query = videoPositionBox().query(VideoPosition_.videoId.equal(videoId)).build()) {
            // findFirst gives null when nothing is stored, which CCPlayVideoController takes as
            // start at zero.
            return query.findFirst();
        }
    }

    public static void saveVideoPosition(String videoId, int position) {
        // Reads first so that each video keeps one row: an existing row gets the new position and
        // is put back under its id, and otherwise a new row is inserted.
        VideoPosition videoPosition = getVideoPosition(videoId);
        if (videoPosition == null) {
            videoPosition = new VideoPosition(videoId, position);
        } else {
            videoPosition.setPosition(position);
        }
        videoPositionBox().put(videoPosition);
    }
}
