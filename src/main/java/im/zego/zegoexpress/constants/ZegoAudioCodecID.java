package im.zego.zegoexpress.constants;

/**
 * Audio codec ID.
 *
 * Description: Audio codec ID.
 * Use case: Used to set the audio codec ID, different audio codec IDs have different bandwidth and power consumption.
 */
public enum ZegoAudioCodecID {
    /**
     * Default
     *
     * Description: Default audio codec.
     */
    DEFAULT(0),

    /**
     * Normal audio codec
     *
     * Description: Standard audio encoding.
     */
    NORMAL(1),

    /**
     * Normal2 audio codec
     *
     * Description: Standard audio encoding.
     */
    NORMAL2(2),

    /**
     * Normal3 audio codec
     *
     * Description: Standard audio encoding.
     */
    NORMAL3(3),

    /**
     * Low audio codec
     *
     * Description: Low-power audio encoding.
     */
    LOW(4),

    /**
     * Low2 audio codec
     *
     * Description: Low-power audio encoding.
     */
    LOW2(5),

    /**
     * Low3 audio codec
     *
     * Description: Low-power audio encoding.
     */
    LOW3(6),;

    private int value;
    ZegoAudioCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The index selects by declaration order, which here equals value(), so 4 yields LOW. Keep new
     * constants in value order or the two diverge.
     */
    public static ZegoAudioCodecID getZegoAudioCodecID(int index) {
        try {
            // Negative indices or indices past 6 reach the catch, and the RuntimeException thrown
            // there carries no cause.
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
