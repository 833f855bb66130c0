/*
 * Pairs the RGB and YUV frame format series with integer codes and turns an integer back into a
 * series by its position in the declared order.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频帧格式系列
 */
public enum ZegoVideoFrameFormatSeries {
    /** RGB系列 */
    RGB(0),
    /** YUV系列*/
    YUV(1);

    private int value;

    ZegoVideoFrameFormatSeries(int value)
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
     * Index 1 yields YUV because it is the second declared constant; any index outside 0..1 turns
     * the array-bounds failure into a RuntimeException with no index in its message.
     */
    public static ZegoVideoFrameFormatSeries getZegoVideoFrameFormatSeries(int index) {
        try
        {
            return ZegoVideoFrameFormatSeries.values()[index];
        }
        catch (Exception e)
        {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
