/*
 * Lays out the 95 modules of an EAN-13 symbol: guard, six left digits, centre guard, six right
 * digits, guard. The first digit is not drawn; through a parity table it picks the pattern set for
 * each left-hand digit. All 13 digits, check digit included, must be supplied.
 */
package unnamed;

import java.util.Hashtable;

public final class Ean13Writer extends OneDimensionalWriter {

  @Override
  public BarcodeMatrix encode(String contents, BarcodeType format, int width, int height,
      Hashtable hints) throws EncodeException {
    if (format != BarcodeType.EAN_13) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Can only encode EAN_13, but got ").append(format).toString());
    }

    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public byte[] encodePattern(String contents) {
    if (contents.length() != 13) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Requested contents should be 13 digits long, but got ")
          .append(contents.length()).toString());
    }

    // A non-digit character here or below makes parseInt throw NumberFormatException.
    int firstDigit = Integer.parseInt(contents.substring(0, 1));
    int parities = Ean13Encodings.FIRST_DIGIT_ENCODINGS[firstDigit];
    // 95 = 3 + 6*7 + 5 + 6*7 + 3 modules.
    byte[] result = new byte[95];
    int pos = 0;

    pos += writeRuns(result, pos,
        UpcEanPatterns.END_PATTERN, 1);

    // left half, pattern set chosen by the first digit's parities
    for (int i = 1; i <= 6; i++) {
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      // For i = 1 this tests bit 5 of parities and for i = 6 bit 0; a set bit moves the digit into
      // the second half of L_AND_G, e.g. 3 becomes index 13.
      if ((parities >> (6 - i) & 1) == 1) {
        digit += 10;
      }
      pos += writeRuns(result, pos,
          UpcEanPatterns.L_AND_G[digit], 0);
    }

    pos += writeRuns(result, pos,
        UpcEanPatterns.MIDDLE_PATTERN, 0);

    for (int i = 7; i <= 12; i++) {
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      // Starting these patterns with color 1 instead of 0 swaps their bars and spaces for the
      // right half.
      pos += writeRuns(result, pos,
          UpcEanPatterns.L_PATTERNS[digit], 1);
    }

    // end guard
    pos += writeRuns(result, pos,
        UpcEanPatterns.END_PATTERN, 1);

    return result;
  }

}
