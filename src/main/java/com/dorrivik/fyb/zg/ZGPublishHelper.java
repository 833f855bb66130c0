/*
 * Covers the publishing side of the room held by ZGBaseHelper: the local preview, publishing a
 * stream and the publisher callback. Every method looks the room up at call time; the boolean
 * methods return false without a room, and the callback setter does nothing then. Preview and
 * publishing are separate calls, so each one has to be stopped on its own.
 */
package com.dorrivik.fyb.zg;

import android.view.View;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;

/**
 * The anchor's side of a live room: camera preview and publishing, on ZGBaseHelper's instance.
 */
public class ZGPublishHelper {

    private static final ZGPublishHelper INSTANCE = new ZGPublishHelper();

    public static ZGPublishHelper sharedInstance() {
        return INSTANCE;
    }

    private static ZegoLiveRoom room() {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom();
    }

    /** Draws the camera preview on view. */
    public boolean startPreview(View view) {
        // Returns whatever setPreviewView reports, or false when there is no room yet.
        return room() != null && room().setPreviewView(view);
    }

    public boolean stopPreviewView() {
        return room() != null && room().stopPreview();
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        // The streamID, title and flag go to the SDK unchanged; this class neither checks nor maps
        // the flag.
        return room() != null && room().startPublishing(streamID, title, flag);
    }

    public boolean stopPublishing() {
        return room() != null && room().stopPublishing();
    }

    public void setPublisherCallback(IZegoLivePublisherCallback callback) {
        // Without a room nothing is stored, so a callback set too early is lost.
        if (room() != null) {
            room().setZegoLivePublisherCallback(callback);
        }
    }
}
