package im.zego.zegoexpress.constants;

/**
 * Broadcast scenario.
 *
 * Description: The broadcast scenario, scenario information will be used to optimize the user experience.
 *
 */
public enum ZegoScenario {
    /**
     * General scenario, default scenario.
     *
     * Description: General scenario, default scenario.
     */
    GENERAL(0),

    /**
     * Communication scenario, used for two-way calling scenarios such as audio and video calls.
     *
     * Description: Communication scenario, used for two-way calling scenarios such as audio and video calls.
     */
    COMMUNICATION(1),

    /**
     * Live broadcast scenario, used for one-way live broadcast scenarios.
     *
     * Description: Live broadcast scenario, used for one-way live broadcast scenarios.
     */
    LIVE(2);

    private int value;
    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Resolves by declaration order, which matches value(): 0 is GENERAL, 1 is COMMUNICATION and 2
     * is LIVE. Adding a scenario anywhere but the end would change which index maps to which
     * constant. Other indices throw a RuntimeException.
     */
    public static ZegoScenario getZegoScenario(int index) {
        try {
            return values()[index];
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
    }
}
