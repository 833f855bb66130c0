package im.zego.zegoexpress.constants;

/* Resource playback status enumeration */
public enum ZegoMediaPlayerState {
    /* Not playing. */
    NO_PLAY(0),

    /* Resource is playing. */
    PLAYING(1),

    /* Playback paused. */
    PAUSING(2),

    /* Playback ended. */
    PLAY_ENDED(3),;

    private int value;
    ZegoMediaPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Declaration order equals value() here, so 2 yields PAUSING. Indices outside 0 to 3 throw a
     * RuntimeException.
     */
    public static ZegoMediaPlayerState getZegoMediaPlayerState(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
