package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

/**
 * 推流质量信息
 */
public class ZegoPublishStreamQuality {
    /** 质量标志 */
    public ZegoStreamQualityLevel level;
    /** 视频码率 kbps */
    public double videoKBPS;
    /** 视频采集帧率 fps */
    public double videoCaptureFPS;
    /** 视频发送帧率 fps */
    public double videoSendFPS;
    /** 视频编码帧率 fps */
    public double videoEncodeFPS;
    /** 音频码率 kbps */
    public double audioKBPS;
    /** 音频捕获帧率 fps */
    public double audioCaptureFPS;
    /** 音频发送帧率 fps*/
    public double audioSendFPS;
    /** 丢包率 */
    public double packetLostRate;
    /** 是否硬件编码 */
    public boolean isHardwareEncode;
    /** 客户端到接入点的 RTT */
    public int rtt;
}
