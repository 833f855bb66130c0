package im.zego.zegoexpress.constants;

/**
 * Traffic control attribute
 *
 * Description: What traffic control may adjust on the published stream; values are bit flags.
 */
public enum ZegoTrafficControlProperty {
    /**
     * Basic traffic control
     *
     * Description: Basic traffic control.
     */
    BASIC(0),

    /**
     * Frame rate adjustment
     *
     * Description: When the bandwidth bitrate is insufficient, the frame rate will decrease.
     */
    ADAPTIVE_FPS(1),

    /**
     * Dynamic adjustment of resolution
     *
     * Description: Dynamic resolution when bandwidth bitrate is insufficient.
     */
    ADAPTIVE_RESOLUTION(2),

    /**
     * Adaptive audio bitrate
     *
     * Description: Dynamic audio bitrate when bandwidth bitrate is insufficient.
     */
    ADAPTIVE_AUDIO_BITRATE(4),;

    private int value;
    /**
     * BASIC is 0 and the rest are single bits, so ADAPTIVE_FPS with ADAPTIVE_RESOLUTION gives 3,
     * and adding BASIC changes nothing.
     */
    ZegoTrafficControlProperty(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Looks up by declaration position, not value(): 3 yields ADAPTIVE_AUDIO_BITRATE, whose value
     * is 4.
     */
    public static ZegoTrafficControlProperty getZegoTrafficControlProperty(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
