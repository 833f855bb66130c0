package im.zego.zegoexpress.constants;

/**
 * Room State
 *
 * Description: Connection state of the room.
 */
public enum ZegoRoomState {
    /**
     * Log out the room
     *
     * Description: Log out the room.
     */
    DISCONNECTED(0),

    /**
     * Logging into the room
     *
     * Description: Logging into the room.
     */
    CONNECTING(1),

    /**
     * Logged in the room
     *
     * Description: Logged in the room.
     */
    CONNECTED(2);

    private int value;
    ZegoRoomState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * By declaration order, 0 is DISCONNECTED, 1 is CONNECTING and 2 is CONNECTED. The lookup
     * never returns null and throws a RuntimeException for other indices.
     */
    public static ZegoRoomState getZegoRoomState(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
