package im.zego.zegoexpress.constants;

/**
 * Play stream first frame event.
 *
 * Description: First frame events of the audio and video stream being played.
 */
@Deprecated
public enum ZegoPlayerFirstFrameEvent {
    /**
     * Audio first frame
     *
     * Description: Audio first frame.
     */
    AUDIO_RCV(0),

    /**
     * Video first frame
     *
     * Description: Video first frame.
     */
    VIDEO_RCV(1),

    /**
     * The video first frame is displayed
     *
     * Description: The video first frame is displayed.
     */
    VIDEO_RENDER(2);

    private int value;
    ZegoPlayerFirstFrameEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Resolves by declaration position, so 2 yields VIDEO_RENDER. The enum is deprecated, but the
     * lookup still throws a RuntimeException for indices outside 0 to 2.
     */
    public static ZegoPlayerFirstFrameEvent getZegoPlayerFirstFrameEvent(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
