/*
 * Gives the four mirror modes integer codes 0 to 3 and maps an integer back to a mode through its
 * position in values(), so declaration order matters.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频镜像模式
 */
public enum ZegoVideoMirrorMode {
    /** 只有预览的时候镜像，拉流观看时不镜像 */
    ONLY_PREVIEW_MIRROR(0),
    /** 预览和拉流观看时都镜像 */
    BOTH_MIRROR(1),
    /** 预览和拉流观看时都不镜像 */
    NO_MIRROR(2),
    /** 预览时不镜像，拉流观看时镜像 */
    ONLY_PUBLISH_MIRROR(3);

    private int value;

    ZegoVideoMirrorMode(int value)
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
     * Matches value() only while codes 0..3 stay in declaration order; 3 gives
     * ONLY_PUBLISH_MIRROR, while 4 throws RuntimeException instead of returning null.
     */
    public static ZegoVideoMirrorMode getZegoVideoMirrorMode(int index) {
        try
        {
            return ZegoVideoMirrorMode.values()[index];
        }
        catch (Exception e)
        {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
