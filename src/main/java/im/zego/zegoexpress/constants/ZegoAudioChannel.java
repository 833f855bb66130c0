/*
 * Maps mono and stereo audio channel choices to integer codes 0 and 1, and back.
 */
package im.zego.zegoexpress.constants;

/* Audio channel */
public enum ZegoAudioChannel {
    /* Mono channel */
    MONO(0),

    /* Stereo channel */
    STEREO(1);

    private int value;
    ZegoAudioChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Looks up by declaration order, so 1 gives STEREO; 2 or -1 throws RuntimeException.
     */
    public static ZegoAudioChannel getZegoAudioChannel(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
