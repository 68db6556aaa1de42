/*
 * Lays out the 67 modules of an EAN-8 symbol from exactly eight supplied digits, check digit
 * included, which is not computed here.
 */
package unnamed;

import java.util.Hashtable;

public final class Ean8Writer extends OneDimensionalWriter {

  @Override
  public BarcodeMatrix encode(String contents, BarcodeType format, int width, int height,
      Hashtable hints) throws EncodeException {
    if (format != BarcodeType.EAN_8) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Can only encode EAN_8, but got ").append(format).toString());
    }

    return super.encode(contents, format, width, height, hints);
  }

  @Override
  public byte[] encodePattern(String contents) {
    if (contents.length() != 8) {
      throw new IllegalArgumentException(new StringBuffer().append(
          "Requested contents should be 8 digits long, but got ").append(contents.length())
          .toString());
    }

    // 67 = 3 + 4*7 + 5 + 4*7 + 3: two end guards, two groups of four seven-module digits and the
    // centre guard.
    byte[] pattern = new byte[67];
    int pos = 0;
    pos += writeRuns(pattern, pos, UpcEanPatterns.END_PATTERN, 1);

    for (int i = 0; i <= 3; i++) {
      // A non-digit character makes parseInt throw NumberFormatException.
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      pos += writeRuns(pattern, pos, UpcEanPatterns.L_PATTERNS[digit], 0);
    }

    pos += writeRuns(pattern, pos, UpcEanPatterns.MIDDLE_PATTERN, 0);

    for (int i = 4; i <= 7; i++) {
      int digit = Integer.parseInt(contents.substring(i, i + 1));
      // The same L patterns as the left half, but starting with color 1 so their bars and spaces
      // swap.
      pos += writeRuns(pattern, pos, UpcEanPatterns.L_PATTERNS[digit], 1);
    }

    pos += writeRuns(pattern, pos, UpcEanPatterns.END_PATTERN, 1);

    return pattern;
  }

}
