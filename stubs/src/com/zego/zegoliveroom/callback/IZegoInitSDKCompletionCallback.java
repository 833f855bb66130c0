// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a plain in-process replacement (see ZegoLiveRoom).
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
