package im.zego.zegoexpress.constants;

/**
 * Video resolution preset.
 *
 * Description: Options enumeration for video resolution preset list.
 * Use case: The user chooses from the preset list of video resolution for specific application scenario.
 */
public enum ZegoVideoConfigPreset {
    /**
     * Preset resolution 180p
     *
     * Description: Preset resolution 180p.
     */
    PRESET_180P(0),

    /**
     * Preset resolution 270p
     *
     * Description: Preset resolution 270p.
     */
    PRESET_270P(1),

    /**
     * Preset resolution 360p
     *
     * Description: Preset resolution 360p.
     */
    PRESET_360P(2),

    /**
     * Preset resolution 540p
     *
     * Description: Preset resolution 540p.
     */
    PRESET_540P(3),

    /**
     * Preset resolution 720p
     *
     * Description: Preset resolution 720p.
     */
    PRESET_720P(4),

    /**
     * Preset resolution 1080p
     *
     * Description: Preset resolution 1080p.
     */
    PRESET_1080P(5),;

    private int value;
    ZegoVideoConfigPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The index is the declaration position, which equals value() here, so 3 yields PRESET_540P.
     * Keep constants in ascending value order so the two stay aligned.
     */
    public static ZegoVideoConfigPreset getZegoVideoConfigPreset(int index) {
        try {
            // A negative index or one above 5 reaches the catch, where a RuntimeException replaces
            // the array exception and keeps no cause.
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
