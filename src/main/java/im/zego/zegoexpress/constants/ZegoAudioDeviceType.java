package im.zego.zegoexpress.constants;

/**
 * Audio device type
 *
 * Description: Audio device type used in the interface related to audio devices.
 * Use case: For example, you can use this type to set different devices for audio input or output.
 */
public enum ZegoAudioDeviceType {

    /**
     * Input device, such as a microphone.
     *
     * Description: Input device, such as a microphone.
     */
    INPUT(0),

    /**
     * Output device, such as a speaker.
     *
     * Description: Output device, such as a speaker.
     */
    OUTPUT(1),;

    private int value;
    ZegoAudioDeviceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Maps 0 to INPUT and 1 to OUTPUT by declaration order. The array exception is discarded and
     * replaced by a RuntimeException without a cause.
     */
    public static ZegoAudioDeviceType getZegoAudioDeviceType(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
