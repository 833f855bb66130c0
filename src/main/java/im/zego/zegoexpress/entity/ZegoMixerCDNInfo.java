package im.zego.zegoexpress.entity;

/**
 * 混流 CDN 订阅地址列表
 */
public class ZegoMixerCDNInfo {

    /**
     * rtmp 拉流地址列表
     */
    public String[] rtmpList;
    /**
     * Flv 拉流地址列表
     */
    public String[] flvList;
    /**
     * Hls 拉流地址列表
     */
    public String[] hlsList;

}
