package im.zego.zegoexpress.constants;

/**
 * Update type
 *
 * Description: Whether items were added to or removed from a room list.
 * Use case: This refers to the user flow events in the current room, which can be used to determine whether a user has just entered or exited the room.
 */
public enum ZegoUpdateType {
    /**
     * Increase
     *
     * Description: Increase.
     */
    ADD(0),

    /**
     * Decrease
     *
     * Description: Decrease.
     */
    DELETE(1);

    private int value;
    ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * By declaration order, 0 yields ADD and 1 yields DELETE. Any other index throws a
     * RuntimeException instead of returning null.
     */
    public static ZegoUpdateType getZegoUpdateType(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
