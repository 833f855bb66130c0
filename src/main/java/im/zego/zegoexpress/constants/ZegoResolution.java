/*
 * Lists six resolution presets, 180x320 through 1080x1920, as codes 0 to 5 that value() exposes
 * and getZegoResolution turns back into constants.
 */
package im.zego.zegoexpress.constants;

/**
 * Video resolution preset.
 *
 * Description: Preset list of video resolution.
 */
@Deprecated
public enum ZegoResolution {
    /**
     * 180x320
     */
    RESOLUTION_180x320(0),

    /**
     * 270x480
     */
    RESOLUTION_270x480(1),

    /**
     * 360x640
     */
    RESOLUTION_360x640(2),

    /**
     * 540x960
     */
    RESOLUTION_540x960(3),

    /**
     * 720x1280
     */
    RESOLUTION_720x1280(4),

    /**
     * 1080x1920
     */
    RESOLUTION_1080x1920(5),;

    private int value;
    ZegoResolution(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Looks up by declaration position rather than by value, so reordering constants would change
     * results; 4 gives RESOLUTION_720x1280, 6 throws RuntimeException.
     */
    public static ZegoResolution getZegoResolution(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
