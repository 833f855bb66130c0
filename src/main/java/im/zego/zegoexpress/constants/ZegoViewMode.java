/*
 * Gives the three view scaling modes integer codes 0 to 2, with value() for the code and a
 * position-based lookup for the reverse mapping.
 */
package im.zego.zegoexpress.constants;

/**
 * 视图显示模式
 */
public enum ZegoViewMode {
    /** 视频内容完整但同方向长度可能留白（画面可能会被缩小）
     * 若需要占满 view 范围，设置背景颜色，长宽不同的视频内容会由 view 的宽高确定填充大小 */
    ASPECT_FIT(0),
    /** 等比例填充裁剪画面 */
    ASPECT_FILL(1),
    /** 拉伸铺满画面 */
    SCALE_TO_FILL(2);

    private int value;

    ZegoViewMode(int value)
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
     * Resolves by array position, so 2 yields SCALE_TO_FILL; any index outside 0..2 is reported as
     * a RuntimeException rather than a default mode.
     */
    public static ZegoViewMode getZegoViewMode(int index) {
        try
        {
            return ZegoViewMode.values()[index];
        }
        catch (Exception e)
        {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
