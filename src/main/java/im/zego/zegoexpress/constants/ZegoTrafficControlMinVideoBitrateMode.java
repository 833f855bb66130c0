package im.zego.zegoexpress.constants;

/**
 * Minimum video bitrate processing mode for traffic control.
 *
 * Description: How video is handled when the bitrate falls below the minimum video bitrate for traffic control.
 */
public enum ZegoTrafficControlMinVideoBitrateMode {

    /**
     * Stop sending video data
     *
     * Description: Stop sending video data.
     */
    NO_VIDEO(0),

    /**
     * Ultra-low FPS mode
     *
     * Description: Send video at an ultra-low frame rate.
     */
    ULTRA_LOW_FPS(1);

    private int value;
    ZegoTrafficControlMinVideoBitrateMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The index is the ordinal: 0 yields NO_VIDEO and 1 yields ULTRA_LOW_FPS. Any other index,
     * including a negative one, throws a RuntimeException without a cause.
     */
    public static ZegoTrafficControlMinVideoBitrateMode getZegoTrafficControlMinVideoBitrateMode(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
