/*
 * Turns text into a row of Code 39 bar and space modules, which the OneDimensionalWriter base then
 * validates and scales into an image. The total width is counted in a first pass over the
 * characters. A second pass writes the '*' start symbol, each character followed by a one-module
 * gap, and the '*' stop symbol.
 */
package unnamed;

import java.util.Hashtable;

/**
 * This object renders a CODE39 code as a {@link BarcodeMatrix}.
 *
 */
public final class Code39Writer extends OneDimensionalWriter {

  @Override
  public BarcodeMatrix encode(String contents, BarcodeType format, int width, int height,
      Hashtable hints) throws EncodeException {
    if (format != BarcodeType.CODE_39) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Can only encode CODE_39, but got ").append(format).toString());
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

    int[] widths = new int[9];
    // 25 covers the two 12-module start and stop symbols plus the gap after start, and length adds
    // one gap per character; each character then adds the sum of its nine element widths.
    int codeWidth = 25 + length;

    for (int i = 0; i < length; i++) {
      // A character outside this alphabet gives index -1, and the array lookup throws
      // ArrayIndexOutOfBoundsException.
      int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. *$/+%".indexOf(contents.charAt(i));
      fillWidths(Code39Patterns.CHARACTER_ENCODINGS[indexInString], widths);
      for (int m = 0; m < widths.length; m++) {
        codeWidth += widths[m];
      }
    }

    byte[] result = new byte[codeWidth];
    // '*' start/stop character
    fillWidths(Code39Patterns.CHARACTER_ENCODINGS[39], widths);
    int pos = writeRuns(result, 0, widths, 1/* Start color */);
    int[] SPACE = { 1 };
    pos += writeRuns(result, pos, SPACE, 0);

    for (int i = length - 1; i >= 0; i--) {
      int indexInString =
          "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. *$/+%".indexOf(contents.charAt(i));
      fillWidths(Code39Patterns.CHARACTER_ENCODINGS[indexInString], widths);
      pos += writeRuns(result, pos, widths, 1/* Start color */);
      pos += writeRuns(result, pos, SPACE, 0);
    }

    fillWidths(Code39Patterns.CHARACTER_ENCODINGS[39], widths);
    writeRuns(result, pos, widths, 1/* Start color */);

    return result;
  }

  private static void fillWidths(int pattern, int[] widths) {
    // Bit i of the pattern makes element i wide (2 modules) when set and narrow (1) otherwise; the
    // same widths array is reused for every character.
    for (int i = 0; i < 9; i++) {
      widths[i] = (pattern & (1 << i)) != 0 ? 2 : 1;
    }
  }

}
