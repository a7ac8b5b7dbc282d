/*
 * ObjectBox entity for one section's download. It holds the course and section the download
 * belongs to, its mode and file format, its status and the byte range so far. DownloadController
 * creates and updates it, and DataSet queries it by course, section and mode.
 */
package com.almetra.www.cc.entitys;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One section queued for download. Fields keep the order of MyObjectBox's model, whose property
 * ids follow it. downloadMode 1 is the video, 2 its audio; status is a Downloader state.
 */
@Entity
public class DownloadInfo {

    /**
     * Left at zero by both constructors, so the first put inserts the record and assigns an id.
     */
    @Id
    long id;
    String videoId;
    /**
     * Not set by the constructor; DownloadController fills it from downloadMode before the first
     * save.
     */
    String format;
    int downloadMode;
    String videoCover;
    /**
     * start and end hold the two numbers of the SDK's latest progress report; DownloadsTest
     * expects both to equal the file's size once the download has finished.
     */
    long start;
    long end;
    /**
     * Holds a Downloader state such as DOWNLOAD, PAUSE or FINISH.
     */
    int status;
    Date createTime;
    int definition;
    String courseId;
    String courseName;
    String sectionId;
    String sectionName;
    String userId;
    int parentSort;
    int sort;

    public DownloadInfo() {
    }

    /**
     * The parameter order differs from the field order, and format is left null.
     */
    public DownloadInfo(String videoId, String courseId, String sectionId, String sectionName, String courseName,
                        String videoCover, String userId, int downloadMode, int status, int definition,
                        int parentSort, int sort, long start, long end, Date createTime) {
        this.videoId = videoId;
        this.courseId = courseId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.courseName = courseName;
        this.videoCover = videoCover;
        this.userId = userId;
        this.downloadMode = downloadMode;
        this.status = status;
        this.definition = definition;
        this.parentSort = parentSort;
        this.sort = sort;
        this.start = start;
        this.end = end;
        this.createTime = createTime;
    }

    public String getCourseId() { return courseId; }

    public String getSectionId() { return sectionId; }

    public int getDownloadMode() { return downloadMode; }

    public String getFormat() { return format; }

    public void setFormat(String format) { this.format = format; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public long getStart() { return start; }

    public long getEnd() { return end; }

    /**
     * Both values are set together because each progress report brings both.
     */
    public void setProgress(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
