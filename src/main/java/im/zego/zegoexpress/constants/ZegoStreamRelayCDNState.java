package im.zego.zegoexpress.constants;

/**
 * Stream relay to CDN
 *
 * Description: State of relaying an audio and video stream to a CDN.
 */
public enum ZegoStreamRelayCDNState {
    /**
     * No relay
     *
     * Description: No relay.
     */
    NO_RELAY(0),

    /**
     * The relay is in request
     *
     * Description: The relay is in request.
     */
    RELAY_REQUESTING(1),

    /**
     * The relay has started
     *
     * Description: The relay has started.
     */
    RELAYING(2);

    private int value;
    ZegoStreamRelayCDNState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * By declaration order, matching value(): 0 is NO_RELAY, 1 is RELAY_REQUESTING and 2 is
     * RELAYING. Any other index throws a RuntimeException rather than returning null.
     */
    public static ZegoStreamRelayCDNState getZegoStreamRelayCDNState(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
