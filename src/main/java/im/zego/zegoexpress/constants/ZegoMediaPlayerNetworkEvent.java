/*
 * Names the start and end of media player buffering as codes 0 and 1, convertible both ways.
 */
package im.zego.zegoexpress.constants;

/* Media player network buffering event enumeration */
public enum ZegoMediaPlayerNetworkEvent {
    /* Buffering began. */
    BUFFER_BEGIN(0),

    /* Buffering ended. */
    BUFFER_ENDED(1),;

    private int value;
    ZegoMediaPlayerNetworkEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Index 0 yields BUFFER_BEGIN; any index outside 0 to 1 is rethrown as RuntimeException.
     */
    public static ZegoMediaPlayerNetworkEvent getZegoMediaPlayerNetworkEvent(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
