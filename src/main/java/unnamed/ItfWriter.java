/*
 * Builds Interleaved 2 of 5 modules: digits are taken in pairs, the first of each pair drawn in
 * the bars and the second in the spaces between them, framed by a start and an end code.
 */
package unnamed;

import java.util.Hashtable;

/**
 * This object renders a ITF code as a {@link BarcodeMatrix}.
 *
 */
public final class ItfWriter extends OneDimensionalWriter {

  @Override
  public BarcodeMatrix encode(String contents, BarcodeType format, int width, int height,
      Hashtable hints) throws EncodeException {
    if (format != BarcodeType.ITF) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Can only encode ITF, but got ").append(format).toString());
    }

    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public byte[] encodePattern(String contents) {
    int length = contents.length();
    if (length > 80) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Requested contents should be less than 80 digits long, but got ").append(length)
          .toString());
    }

    // 9 covers the 4-module start and 5-module end code, and each digit takes 9 modules, e.g.
    // "1234" needs 45.
    byte[] result = new byte[9 + 9 * length];

    // append the start code
    int pos = writeRuns(result, 0, new int[] {1, 1, 1, 1}, 1);
    for (int i = 0; i < length; i += 2) {
      int one = Character.digit(contents.charAt(i), 10);
      // An odd-length input makes this charAt run past the end and throw
      // StringIndexOutOfBoundsException; a non-digit makes Character.digit return -1 and the
      // pattern lookup throw.
      int two = Character.digit(contents.charAt(i + 1), 10);
      int[] encoding = new int[18];
      for (int j = 0; j < 5; j++) {
        // Even slots take the first digit's widths and, with start color 1, become bars; odd slots
        // take the second digit's and become spaces.
        encoding[j << 1] = ItfPatterns.PATTERNS[one][j];
        encoding[(j << 1) + 1] = ItfPatterns.PATTERNS[two][j];
      }
      pos += writeRuns(result, pos, encoding, 1);
    }

    // append the end code
    writeRuns(result, pos, new int[] {3, 1, 1}, 1);

    return result;
  }

}
