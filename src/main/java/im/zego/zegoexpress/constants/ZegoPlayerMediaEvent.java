package im.zego.zegoexpress.constants;

/**
 * Play stream audio and video event.
 *
 * Description: Audio or video break events of playing stream. AUDIO_BREAK_OCCUR represents an audio break, VIDEO_BREAK_OCCUR represents a video break, AUDIO_BREAK_RESUME represents the audio break recovery, and VIDEO_BREAK_RESUME represents the video break recovery.
 */
public enum ZegoPlayerMediaEvent {
    /**
     * Audio break
     *
     * Description: Audio break.
     */
    AUDIO_BREAK_OCCUR(0),

    /**
     * Audio break recovery
     *
     * Description: Audio break recovery.
     */
    AUDIO_BREAK_RESUME(1),

    /**
     * Video break.
     *
     * Description: Video break.
     */
    VIDEO_BREAK_OCCUR(2),

    /**
     * Video break recovery
     *
     * Description: Video break recovery.
     */
    VIDEO_BREAK_RESUME(3);

    private int value;
    ZegoPlayerMediaEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The index follows declaration order, which interleaves audio and video: 1 is
     * AUDIO_BREAK_RESUME and 2 is VIDEO_BREAK_OCCUR. Even values are breaks and odd values are
     * recoveries. Indices outside 0 to 3 throw a RuntimeException.
     */
    public static ZegoPlayerMediaEvent getZegoPlayerMediaEvent(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
