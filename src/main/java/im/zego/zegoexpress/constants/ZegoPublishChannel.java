package im.zego.zegoexpress.constants;

/**
 * Publish stream channel enumeration.
 *
 * Description: Set the publish stream channel, the main channel or the auxiliary channel.
 */
public enum ZegoPublishChannel {
    /**
     * The main publish stream channel.
     */
    MAIN(0),

    /**
     * The auxiliary publish stream channel.
     */
    AUX(1);

    private int value;
    ZegoPublishChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * By declaration order, 0 yields MAIN and 1 yields AUX. Any other index throws a
     * RuntimeException rather than returning null.
     */
    public static ZegoPublishChannel getZegoPublishChannel(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
