// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a plain in-process replacement (see ZegoLiveRoom).
package com.zego.zegoliveroom.entity;

/** Named by the app's publisher callback only; this stand-in has no network to measure. */
public class ZegoPublishStreamQuality {
}
