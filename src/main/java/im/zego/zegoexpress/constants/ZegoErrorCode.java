package im.zego.zegoexpress.constants;

/**
 * Error code
 *
 * Description: Describe the error information.
 * Use case: Conduct error prompts for the developer. If there is an error in the SDK operation, the developer should pay attention to the error code in the callback.
 *
 */
public class ZegoErrorCode {

    /**
     * Zero, so the segment term adds nothing and codes reduce to module shifted left by 25, plus
     * index.
     */
    private static int RESERVE_SEGMENT = 0;

    /**
     * Success
     */
    public static int ZEGO_ERRCODE_SUCCESS = 0;
    /**
     *  An incorrect function parameter was passed to the SDK.
     */
    public static int ZEGO_ERRCODE_INVALID_PARAMETER = defineErrorCode(ZegoErrorCode.RESERVE_SEGMENT, ZegoModule.COMMON.value(), 1);

    /**
     * The SDK engine has not been created.
     */
    public static int ZEGO_ERRCODE_ENGINE_NOT_CREATE = defineErrorCode(ZegoErrorCode.RESERVE_SEGMENT, ZegoModule.COMMON.value(), 5);

    // Packs the reserved segment into bits 30+, the module into bits 25+ and the index into the low bits.
    private static int defineErrorCode(int segReserve, int module, int index) {
        // Module must stay below 32 and index below 2^25 (33554432), or the fields overlap.
        return (segReserve << 30) + (module << 25) + index;
    }
}
