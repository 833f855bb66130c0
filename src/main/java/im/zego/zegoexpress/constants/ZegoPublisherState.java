package im.zego.zegoexpress.constants;

/**
 * Publish stream state type.
 *
 * Description: Publish stream state type.
 * Use case: Users can check the state or exception when publishing stream.
 */
public enum ZegoPublisherState {
    /**
     * Stream publishing has not started or failed
     *
     * Description: Stream publishing has not started or failed.
     */
    NO_PUBLISH(0),

    /**
     * Publish stream request is being sent to the server
     *
     * Description: Publish stream request is being sent to the server.
     */
    PUBLISH_REQUESTING(1),

    /**
     * Stream is being pushed
     *
     * Description: Stream is being pushed.
     */
    PUBLISHING(2);

    private int value;
    ZegoPublisherState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The index is the ordinal and equals value(): 0 is NO_PUBLISH, 1 is PUBLISH_REQUESTING and 2
     * is PUBLISHING. NO_PUBLISH covers both not started and failed. Other indices throw a
     * RuntimeException.
     */
    public static ZegoPublisherState getZegoPublisherState(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
