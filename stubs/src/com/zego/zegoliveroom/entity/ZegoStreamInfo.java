// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a plain in-process replacement (see ZegoLiveRoom).
package com.zego.zegoliveroom.entity;

/** A stream published in a room. */
public class ZegoStreamInfo {
    public String userID;
    public String userName;
    public String streamID;
}
