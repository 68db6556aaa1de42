/*
 * Holds a recording width, height and frame rate copied from a camcorder profile; all three stay 0
 * when no profile matched.
 */
package tech.cylavik.com.aqvideo2record.utils;

public class VideoSize {

	public int width;
	public int height;
	public int frameRate;

	@Override
	public String toString() {
		return "VideoSize{" +
				"width=" + width +
				", height=" + height +
				", frameRate=" + frameRate +
				'}';
	}
}
