package im.zego.zegoexpress.entity;

/**
 * 混响参数
 */
public class ZegoReverbParam {
    /** 混响强度 */
    public float reverberance;
    /** 房间尺寸 */
    public float roomSize;
    /** 阻尼 */
    public float damping;
    /** 湿信号比例 */
    public float dryWetRadio;
}
