package im.zego.zegoexpress.constants;

/**
 * Enumeration of mixer input stream content types.
 *
 * Description: Whether a mixer input contributes audio only or audio and video.
 * Use case: The mixer stream supports pure audio streams and audio and video streams. The developer can set this by themselves according to the needs of the service.
 */
public enum ZegoMixerInputContentType {
    /**
     * Single audio stream
     *
     * Description: This type only pulls audio streams.
     */
    AUDIO(0),

    /**
     * Complete audio and video stream
     *
     * Description: This type pulls audio and video streams.
     */
    VIDEO(1);

    private int value;
    ZegoMixerInputContentType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The index is the ordinal: 0 yields AUDIO and 1 yields VIDEO. Inserting a constant before
     * VIDEO would shift this mapping away from value(). Other indices throw a RuntimeException.
     */
    public static ZegoMixerInputContentType getZegoMixerInputContentType(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
