package im.zego.zegoexpress.constants;

/**
 * The Video coding ID.
 *
 * Description: The Video coding ID.
 * Use case: Used to set the Video coding ID.
 */
public enum ZegoVideoCodecID {
    /**
     * Default video coding
     *
     * Description: Default video coding.
     */
    DEFAULT(0),

    /**
     * Scalable video coding
     *
     * Description: Scalable video coding.
     */
    SVC(1),

    /**
     * VP8
     *
     * Description: VP8.
     */
    VP8(2);

    private int value;
    ZegoVideoCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The index follows declaration order and equals value(): 1 yields SVC and 2 yields VP8. Any
     * other index throws a RuntimeException without a cause.
     */
    public static ZegoVideoCodecID getZegoVideoCodecID(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
