/*
 * Turns the camera and microphone of the ZegoLiveRoom held by ZGBaseHelper on or off. Each call
 * looks the room up again, so it acts on whichever room exists at that moment.
 */
package com.dorrivik.fyb.zg;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Device switches (camera, microphone) of ZGBaseHelper's instance.
 */
public class ZGConfigHelper {

    private static final ZGConfigHelper INSTANCE = new ZGConfigHelper();

    public static ZGConfigHelper sharedInstance() {
        return INSTANCE;
    }

    private static ZegoLiveRoom room() {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom();
    }

    public boolean enableCamera(boolean enable) {
        // Returns false while ZGBaseHelper has no room; otherwise it returns the SDK's own answer,
        // because && skips the second call when the first test fails.
        return room() != null && room().enableCamera(enable);
    }

    public boolean enableMic(boolean enable) {
        return room() != null && room().enableMic(enable);
    }
}
