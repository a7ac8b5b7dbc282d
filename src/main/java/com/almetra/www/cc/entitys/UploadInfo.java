/*
 * ObjectBox entity for an upload's record: file and cover paths, title, tag and description,
 * server and encoding details, byte range, status and progress. It declares only fields and the
 * default constructor.
 */
package com.almetra.www.cc.entitys;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/** An upload record of MyObjectBox's model; fields in the model's order. */
@Entity
public class UploadInfo {

    /**
     * Zero until ObjectBox assigns an id on insert.
     */
    @Id
    long id;
    String uploadId;
    long start;
    long end;
    int status;
    int progress;
    String title;
    String tag;
    String desc;
    String filePath;
    String videoCoverPath;
    String categoryId;
    String uploadOrResume;
    String videoId;
    String server;
    String servicetype;
    String creationTime;
    String priority;
    String fileName;
    String encodetype;
    String md5;
    String fileByteSize;
    boolean isCrop;
    int expectWidth;
}
