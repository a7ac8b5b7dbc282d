/*
 * ObjectBox entity that DataSet looks up by videoId to store one resume position per video.
 */
package com.almetra.www.cc.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/** Where playback of a video stopped, in ms. */
@Entity
public class VideoPosition {

    /**
     * Zero on a new object, so ObjectBox inserts it and assigns an id on put.
     */
    @Id
    long id;
    String videoId;
    int position;

    public VideoPosition() {
    }

    public VideoPosition(String videoId, int position) {
        this.videoId = videoId;
        this.position = position;
    }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }
}
