package im.zego.zegoexpress.constants;

/**
 * The mode of the capture pipeline of video frames scales.
 *
 * Description: The mode of the capture pipeline of video frames scales.
 * Use case: This interface can be used when there is a special need for the video frames captured by the camera.
 */
public enum ZegoCapturePipelineScaleMode {

	/**
	 * The captured video frame is scaled first and then do other process (rotation, mirror or post-processing)
	 *
	 * Description: The captured video frame is scaled first and then do other process (rotation, mirror or post-processing)
	 */
	PRE(0),

	/**
	 * The captured video frame is scaled last after do other process (rotation, mirror or post-processing)
	 *
	 * Description: The captured video frame is scaled last after do other process (rotation, mirror or post-processing)
	 */
	POST(1);

	private int value;
	ZegoCapturePipelineScaleMode(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	/**
	 * The index is the ordinal and matches value(): 0 yields PRE (scale before rotation, mirror
	 * and post-processing) and 1 yields POST. Any other index throws a RuntimeException with no
	 * cause attached.
	 */
	public static ZegoCapturePipelineScaleMode getZegoCapturePipelineScaleMode(int index) {
		try {
			return values()[index];
		} catch (Exception e) {
			throw new RuntimeException("The enumeration cannot be found");
		}
	}
}
