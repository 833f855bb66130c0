package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

/**
 * 拉流质量信息
 */
public class ZegoPlayStreamQuality {
    /** 质量标志 */
    public ZegoStreamQualityLevel level;
    /** 拉流视频码率 kbps */
    public double videoKBPS;
    /** 拉流视频帧率 fps */
    public double videoRecvFPS;
    /** 拉流视频解码帧率 fps */
    public double videoDecodeFPS;
    /** 视频渲染帧率 fps */
    public double videoRenderFPS;
    /** 拉流音频码率 kbps */
    public double audioKBPS;
    /** 拉流音频接收帧率 fps */
    public double audioRecvFPS;
    /** 拉流音频解码帧率 fps */
    public double audioDecodeFPS;
    /** 音频渲染帧率 fps */
    public double audioRenderFPS;
    /** 丢包率 */
    public double packetLostRate;
    /** 延迟 ms*/
    public int delay;
    /** 拉流是否硬解 */
    public boolean isHardwareDecode;
    /** 客户端到接入点的 RTT */
    public int rtt;
}
