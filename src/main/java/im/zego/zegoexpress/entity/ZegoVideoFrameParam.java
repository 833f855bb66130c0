package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

/**
 * 视频帧信息
 */
public class ZegoVideoFrameParam {
    /** 视频帧格式 */
    public ZegoVideoFrameFormat format;
    /** 视频宽 */
    public int width;
    /** 视频高 */
    public int height;
    /** 帧数据步长数组 */
    public final int[] strides = new int[4];
}
