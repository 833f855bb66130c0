package im.zego.zegoexpress.constants;

/**
 * Play stream state.
 *
 * Description: Play stream state type.
 * Use case: Users can check the status or exception when playing stream.
 */
public enum ZegoPlayerState {
    /**
     * Play stream has not started or failed
     *
     * Description: Play stream has not started or failed.
     */
    NO_PLAY(0),

    /**
     * Play stream request is being sent to the server
     *
     * Description: Play stream request is being sent to the server.
     */
    PLAY_REQUESTING(1),

    /**
     * Play stream is playing
     *
     * Description: Play stream is playing.
     */
    PLAYING(2);

    private int value;
    ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The index is the ordinal and equals value(): 0 is NO_PLAY, 1 is PLAY_REQUESTING and 2 is
     * PLAYING. NO_PLAY covers both not started and failed. Other indices throw a RuntimeException.
     */
    public static ZegoPlayerState getZegoPlayerState(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
