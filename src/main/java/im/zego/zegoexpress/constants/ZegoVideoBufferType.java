package im.zego.zegoexpress.constants;

/**
 * Video buffer type
 *
 * Description: The format type of video frames used in custom video capture and rendering.
 */
public enum ZegoVideoBufferType {
    /**
     * Unknown video frame type
     */
    UNKNOWN(0),

    /**
     * Raw data format
     */
    RAW_DATA(1),

    /**
     * GL_TEXTURE_2D format
     */
    GL_TEXTURE_2D(3),

    /**
     * SurfaceTexture format
     */
    SURFACE_TEXTURE(5),
    ;

    private int value;
    ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Looks up by declaration position, not value(): 2 yields GL_TEXTURE_2D, whose value is 3.
     * Indices outside 0 to 3 throw a RuntimeException.
     */
    public static ZegoVideoBufferType getZegoVideoBufferType(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
