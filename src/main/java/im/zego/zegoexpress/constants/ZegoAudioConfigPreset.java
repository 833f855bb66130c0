/*
 * Names five audio quality presets, from basic to high stereo, each tied to an integer code that
 * value() returns and getZegoAudioConfigPreset maps back.
 */
package im.zego.zegoexpress.constants;

/**
 * Audio configuration enumeration.
 */
public enum ZegoAudioConfigPreset {
    /**
     * Basic quality
     */
    BASIC_QUALITY(0),

    /**
     * Standard quality
     */
    STANDARD_QUALITY(1),

    /**
     * Standard quality, stereo
     */
    STANDARD_QUALITY_STEREO(2),

    /**
     * High quality
     */
    HIGH_QUALITY(3),

    /**
     * High quality, stereo
     */
    HIGH_QUALITY_STEREO(4),;

    private int value;
    ZegoAudioConfigPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Indexes values() by position, which matches each code only because codes run 0 to 4 in
     * order; 5 throws RuntimeException.
     */
    public static ZegoAudioConfigPreset getZegoAudioConfigPreset(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
