package im.zego.zegoexpress.constants;

/**
 * The language of the criteria for assessing data quality.
 *
 * Description: The language of the criteria for assessing data quality.
 * Use case: The developer performs the operation of replacing the language type of criteria for assessing data quality.
 */
public enum ZegoLanguage {
    /**
     * English
     *
     * Description: Sets the criteria using English.
     */
    ENGLISH(0),

    /**
     * Chinese
     *
     * Description: Sets the criteria using Chinese.
     */
    CHINESE(1);

    private int value;
    ZegoLanguage(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Resolves by declaration order: 0 yields ENGLISH and 1 yields CHINESE. Reordering the
     * constants changes this mapping. Any other index throws a RuntimeException.
     */
    public static ZegoLanguage getZegoLanguage(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
