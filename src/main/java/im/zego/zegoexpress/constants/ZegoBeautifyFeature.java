package im.zego.zegoexpress.constants;

/**
 * Image beauty effects enumeration.
 *
 * Description: Used to set image beauty functions, users can add some image beauty effects according to their needs.
 */
public enum ZegoBeautifyFeature {

	/**
	 * Invalid
	 *
	 * Description: Clear all beauty effects applied to the image.
	 */
	NONE(0),

	/**
	 * Skin polishing, used to polish subtle imperfect effects.
	 *
	 * Description: Apply skin polishing effect to the image.
	 */
	POLISH(1),

	/**
	 * Skin whitening, applied to help the skin whiten.
	 *
	 * Description: Apply skin whitening effect to the image.
	 */
	WHITEN(2),

	/**
	 * Skin whitening 2, applied to help the skin whiten.
	 *
	 * Description: Apply skin whitening effect to the image.
	 */
	SKIN_WHITEN(4),

	/**
	 * Sharpen the image, used to make the image significantly clear.
	 *
	 * Description: Sharpen the image, used to make the image significantly clear.
	 */
	SHARPEN(8),


	;
	private int value;
	/**
	 * Values are single bits (1, 2, 4, 8), so POLISH combined with SHARPEN gives 9 and each bit
	 * stays separable.
	 */
	ZegoBeautifyFeature(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	/**
	 * Looks up by declaration position, not value(): 3 yields SKIN_WHITEN, whose value is 4.
	 */
	public static ZegoBeautifyFeature getZegoBeautifyFeature(int index) {
		try {
			return values()[index];
		} catch (Exception e) {
			throw new RuntimeException("The enumeration cannot be found");
		}
	}
}
