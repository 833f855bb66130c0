/*
 * Pairs each flip mode with an integer code; value() reads the code back, and getZegoVideoFlipMode
 * turns an integer into a constant by its position in values().
 */
package im.zego.zegoexpress.constants;

/**
 * 视频翻转模式
 */
public enum ZegoVideoFlipMode {
    /** 不翻转  */
    NONE(0),
    /** X轴翻转  */
    X(1);

    private int value;

    ZegoVideoFlipMode(int value)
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
     * Looks up by declaration position, not by the value field, so the two agree only while each
     * code equals its ordinal; 1 gives X, while 2 or -1 end in RuntimeException.
     */
    public static ZegoVideoFlipMode getZegoVideoFlipMode(int index) {
        try
        {
            return ZegoVideoFlipMode.values()[index];
        }
        catch (Exception e)
        {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
