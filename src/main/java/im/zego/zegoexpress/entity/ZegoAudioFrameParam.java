package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;

/**
 * 音频帧信息
 */
public class ZegoAudioFrameParam {
    /** 音频通道数量 */
    public ZegoAudioChannel channel;
    /** 采样率 */
    public int sampleRate;
}
