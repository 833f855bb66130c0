/*
 * Plain public strings set by the constructor; receivers compare type with equals, because it is a
 * String.
 */
package com.dorrivik.fyb.event;

/**
 * Posted on EventBus when something on a video changes: type "0" a comment was added, "1" it was
 * shared.
 */
public class VideoEvent {

    public String type;
    public String videoId;

    public VideoEvent(String type, String videoId) {
        this.type = type;
        this.videoId = videoId;
    }
}
