package im.zego.zegoexpress.constants;

/**
 * Publish stream first frame event.
 *
 * Description: Publish audio and video first frame event.
 * Use case: Can be used to know the publishing status, such as whether the audio and video capture device is normal.
 */
@Deprecated
public enum ZegoPublisherFirstFrameEvent {
    /**
     * Publish audio first frame event
     *
     * Description: Publish audio first frame event.
     */
    AUDIO_CAPTURED(0),

    /**
     * Publish video first frame event
     *
     * Description: Publish video first frame event.
     */
    VIDEO_CAPTURED(1);

    private int value;
    ZegoPublisherFirstFrameEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Deprecated, but still resolves by declaration position: 0 is AUDIO_CAPTURED and 1 is
     * VIDEO_CAPTURED. Indices outside that range throw a RuntimeException and never return null.
     */
    public static ZegoPublisherFirstFrameEvent getZegoPublisherFirstFrameEvent(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
