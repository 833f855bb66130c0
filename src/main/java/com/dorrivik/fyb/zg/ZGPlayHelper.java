/*
 * Starts and stops playing remote streams on the room held by ZGBaseHelper, and passes the player
 * callback on to it. Every call looks the room up afresh, so calls made before the room exists do
 * nothing instead of failing.
 */
package com.dorrivik.fyb.zg;

import android.view.View;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;

/**
 * The viewer's side of a live room: playing a stream on a view, on ZGBaseHelper's instance.
 */
public class ZGPlayHelper {

    private static final ZGPlayHelper INSTANCE = new ZGPlayHelper();

    public static ZGPlayHelper sharedInstance() {
        return INSTANCE;
    }

    private static ZegoLiveRoom room() {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom();
    }

    public boolean startPlaying(String streamID, View view) {
        // Returns false when there is no room; otherwise the SDK reports whether playing started
        // for this streamID on this view.
        return room() != null && room().startPlayingStream(streamID, view);
    }

    public boolean stopPlaying(String streamID) {
        return room() != null && room().stopPlayingStream(streamID);
    }

    public void setPlayerCallback(IZegoLivePlayerCallback callback) {
        // With no room the callback is dropped, not kept for later, so it must be set again once
        // the room exists.
        if (room() != null) {
            room().setZegoLivePlayerCallback(callback);
        }
    }
}
