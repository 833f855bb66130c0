// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a plain in-process replacement (see ZegoLiveRoom).
package com.zego.zegoliveroom.entity;

/** Named by the app's IM callback only; this stand-in sends no big-room messages. */
public class ZegoBigRoomMessage {
}
