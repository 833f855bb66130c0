package im.zego.zegoexpress.constants;

/**
 * Video stream layer to play.
 *
 * Description: Play different layers of stream.
 */
public enum ZegoPlayerVideoLayer {
	/**
	 * Adaptive selection layer (default)
	 *
	 * Description: Adaptive selection of streaming layer.
	 */
	AUTO(0),

	/**
	 * Base layer
	 *
	 * Description: The lowest definition layer.
	 */
	BASE(1),

	/**
	 * Extend layer
	 *
	 * Description: The highest definition layer.
	 */
	BASE_EXTEND(2);

	private int value;
	ZegoPlayerVideoLayer(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	/**
	 * Resolves by declaration order: 0 is AUTO, 1 is BASE and 2 is BASE_EXTEND. Any other index
	 * throws a RuntimeException without a cause.
	 */
	public static ZegoPlayerVideoLayer getZegoPlayerVideoLayer(int index) {
		try {
			return values()[index];
		} catch (Exception e) {
			throw new RuntimeException("The enumeration cannot be found");
		}
	}
}
