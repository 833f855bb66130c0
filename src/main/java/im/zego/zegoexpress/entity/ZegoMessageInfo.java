package im.zego.zegoexpress.entity;

/**
 * 消息内容
 */
public class ZegoMessageInfo {
    /** 消息内容 */
    public String message;
    /** 消息 ID */
    public long messageID;
    /** 消息发送方信息 */
    public ZegoUser fromUser;
    /** 消息发送时间 */
    public long sendTime;
}
