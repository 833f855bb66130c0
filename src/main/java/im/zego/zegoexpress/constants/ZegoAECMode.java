package im.zego.zegoexpress.constants;

/* The preference mode of audio AEC (Acoustic Echo Cancellation) */
public enum ZegoAECMode {
    /* Preference to AEC */
    AGGRESSIVE(0),

    /* Balance of performance and AEC */
    MEDIUM(1),

    /* Preference to audio quality */
    SOFT(2);

    private int value;
    ZegoAECMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Looks up by declaration position, not value(); indices outside 0 to 2 throw a
     * RuntimeException.
     */
    public static ZegoAECMode getZegoAECMode(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
