package im.zego.zegoexpress.constants;

/**
 * Stream quality level.
 *
 * Description: Stream quality level.
 */
public enum ZegoStreamQualityLevel {
    /**
     * Excellent
     *
     * Description: Excellent quality.
     */
    EXCELLENT(0),

    /**
     * Good
     *
     * Description: Good quality.
     */
    GOOD(1),

    /**
     * Medium
     *
     * Description: Medium quality.
     */
    MEDIUM(2),

    /**
     * Bad
     *
     * Description: Bad quality.
     */
    BAD(3),

    /**
     * Not connected to the interaction
     *
     * Description: Not connected to the interaction.
     */
    DIE(4);

    private int value;
    ZegoStreamQualityLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Higher values mean worse quality, from 0 (EXCELLENT) to 4 (DIE), and the index is the
     * declaration position. Indices outside 0 to 4 throw a RuntimeException.
     */
    public static ZegoStreamQualityLevel getZegoStreamQualityLevel(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
