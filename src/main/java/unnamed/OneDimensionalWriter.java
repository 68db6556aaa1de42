package unnamed;

import java.util.Hashtable;

/**
 * A class which wraps a 1D writer's capability.
 * 
 */
public abstract class OneDimensionalWriter implements BarcodeWriter {
	/**
	 * Encode an array of bytes.
	 * 
	 * @param target
	 *            Target array to store the encoded image.
	 * @param pos
	 *            Target array's offset
	 * @param pattern
	 *            Run lengths of alternating colors, the first run having
	 *            {@code startColor}.
	 * @param startColor
	 *            The beginning color to the black-white map. Can only be 0 or 1
	 * @return Number of bytes written to the target array
	 */
	protected static int writeRuns(byte[] target, int pos, int[] pattern,
			int startColor) {
		if (startColor != 0 && startColor != 1) {
			throw new IllegalArgumentException(new StringBuffer().append(
					"startColor must be either 0 or 1, but got: ").append(
					startColor).toString());
		}

		// Writes sum(pattern) bytes starting at pos, and target must have room for them. Example:
		// {2,1} with startColor 1 writes 1,1,0 and returns 3.
		byte color = (byte) startColor;
		int totalLength = 0;
		for (int i = 0; i < pattern.length; i++) {
			for (int j = 0; j < pattern[i]; j++) {
				target[pos++] = color;
				totalLength++;
			}
			// The color flips even after a zero-length run, so a 0 entry skips a color.
			color ^= 1; // flip color after each pattern
		}
		return totalLength;
	}

	/**
	 * Convert the byte array from either "black or white" to the
	 * <code>BarcodeMatrix</code> structure.
	 * <p>
	 * Padding is added according to the given width parameters.
	 * 
	 * @param code
	 *            Code byte.
	 * @param width
	 *            Target image's width.
	 * @param height
	 *            Target image's height.
	 * @return A {@link BarcodeMatrix} which represent the bar-pattern.
	 *         <p>
	 *         Must check the actual image size first for the output might be
	 *         larger due to some special reason.
	 */
	private static BarcodeMatrix renderMatrix(byte[] code, int width, int height) {
		int inputWidth = code.length;
		final int quietZone = (UpcEanPatterns.END_PATTERN.length << 1) + inputWidth;
		// A width below code length plus END_PATTERN.length on each side is raised to that
		// minimum, so the output can be wider than requested. Height is at least 1.
		width = Math.max(width, quietZone);
		height = Math.max(1, height);
		// Each module gets an integer scale, and the remainder is split evenly for the left
		// offset. With a 95-module code, a 101 minimum and width 300: multiple 2, left padding
		// (300 − 190) / 2 = 55.
		int multiple = width / quietZone;
		int leftPadding = (width - (inputWidth * multiple)) / 2;
		int inputPos = 0;
		BarcodeMatrix output = new BarcodeMatrix(width, height);
		while (inputPos < inputWidth) {
			if (code[inputPos] == 1) {
				// Only bar modules (1) are painted, each over the full height; everything else
				// stays blank.
				output.setRegion(leftPadding, 0, multiple, height);
			}
			leftPadding += multiple;
			inputPos++;
		}
		return output;
	}

	/**
	 * Encode barcode contents to a {@link BarcodeMatrix}.
	 * 
	 * @param contents
	 *            String which means the text need to be encoded.
	 * @param format
	 *            Encode format.
	 * @param width
	 *            Target width.
	 * @param height
	 *            Target height.
	 * @param hints
	 *            Map which contains the params will help to construct the
	 *            writer.
	 * @return A {@link BarcodeMatrix} which represent the bar-pattern.
	 *         <p>
	 *         Must check the actual image size first for the output might be
	 *         larger due to some special reason.
	 * @throws EncodeException
	 *             Failed to write.
	 */
	@Override
	public BarcodeMatrix encode(String contents, BarcodeType format, int width,
			int height, Hashtable hints) throws EncodeException {

		if (contents == null || contents.length() == 0) {
			throw new IllegalArgumentException("Found empty contents");
		}

		// Zero is accepted and means "use the minimum size".
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException(new StringBuffer().append(
					"Requested dimensions are too small: ").append(width)
					.append('x').append(height).toString());
		}

		// encodePattern must return only 0 and 1 bytes, because renderMatrix paints only 1.
		byte[] code = encodePattern(contents);
		return renderMatrix(code, width, height);
	}

	/**
	 * Encode barcode contents text to 1D bytes array, which means decide if a
	 * pixel is "black" or "white".
	 * 
	 * @param contents
	 *            String which means the text need to be encoded.
	 * @return Byte[] Encoded bars bytes.
	 * 
	 *         Must only contain "0" and "1"
	 */
	public abstract byte[] encodePattern(String contents);


}
