package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;

import java.nio.ByteBuffer;

/**
 * 视频编码帧信息
 */
public class ZegoVideoEncodedFrameParam {

    /** 视频宽 */
    public int width;

    /** 视频高 */
    public int height;

    /** 视频编码方式 */
    public ZegoVideoEncodedFrameFormat format;

    /** 是否为关键帧 */
    public boolean isKeyFrame;

    /** 关键视频帧中的 SEI 数据 */
    public ByteBuffer seiData;

    /** SEI 数据内容大小 */
    public int seiDataLength;
}
