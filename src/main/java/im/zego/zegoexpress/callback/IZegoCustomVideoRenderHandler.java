package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;

/**
 * Custom video rendering callback.
 *
 * Description: The callback can be used to obtain raw video data, or to perform custom rendering.
 * Use case: The developer can use the original video data obtained from the callback for secondary development,
 * such as custom rendering, etc.
 * When to trigger: The SDK will call it when the video frame data is updated.
 */
public abstract class IZegoCustomVideoRenderHandler {

    /**
     * Captured video callback
     *
     * @param rawData Raw data of the video frame.
     * @param dataLength Data length of each buffer in rawData.
     * @param param Video data frame related parameters refer to {@link im.zego.zegoexpress.entity.ZegoVideoFrameParam}.
     * @param flipMode Video flip mode refers to {@link im.zego.zegoexpress.constants.ZegoVideoFlipMode}.
     * @param channel Publishing channel.
     *
     * Description: Captured video frames are sent back to the developer through this callback.
     * Trigger: This callback will be called back when a video frame is captured.
     * Caution: Enabling this method implies certain performance loss. It is recommended that developers minimize its usage.
     */
    public void onCapturedVideoFrameRawData(ByteBuffer[] rawData, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {

    }

    /**
     * Remote streaming video callback
     *
     * @param rawData Raw data of the video frame.
     * @param dataLength Data length of each buffer in rawData.
     * @param param Video data frame related parameters refer to {@link ZegoVideoFrameParam}.
     * @param streamID Stream ID.
     *
     * Description: The video buffer data of a remote stream will be sent back to the developer through this callback.
     * Trigger: This callback will be triggered each time a video frame is rendered, provided that the callback has been
     * successfully registered.
     * Caution: Enabling this method implies certain performance loss. It is recommended that developers minimize its usage.
     */
    public void onRemoteVideoFrameRawData(ByteBuffer[] rawData, int[] dataLength, ZegoVideoFrameParam param, String streamID) {

    }
}
