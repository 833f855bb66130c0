package im.zego.zegoexpress.constants;

/**
 * 视频帧格式
 */
public enum ZegoVideoFrameFormat {
    /** 未知格式 */
    Unknown(0),
    /** YYYY UV  */
    I420(1),
    /** Y UV 交错 */
    NV12(2),
    /** Y VU 交错 */
    NV21(3),
    /** BGRA32格式,内存分配顺序为:[B,G,R,A] */
    BGRA32(4),
    /** RGBA32格式,内存分配顺序为:[R,G,B,A] */
    RGBA32(5),
    /** ARGB32格式,内存分配顺序为:[A,R,G,B]*/
    ARGB32(6),
    /** ABGR32格式,内存分配顺序为:[A,B,G,R] */
    ABGR32(7),
    /** YYYY UV*/
    I422(8);

    private int value;

    ZegoVideoFrameFormat(int value)
    {
        this.value =  value;
    }

    /**
     * 获取枚举值
     * @return  枚举值
     */
    public int value() {
        return value;
    }

    /**
     * Indexes values() by position, so 4 gives BGRA32 only because each value equals its
     * declaration order; keep I422 last at 8. Indices outside 0..8 throw RuntimeException.
     */
    public static ZegoVideoFrameFormat getZegoVideoFrameFormat(int index) {
        try
        {
            return ZegoVideoFrameFormat.values()[index];
        }
        catch (Exception e)
        {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
