package unnamed;

/**
 * Bar/space run lengths of the UPC/EAN symbology.
 */
final class UpcEanPatterns {

    private UpcEanPatterns() {}

    /** Start and end guard: bar, space, bar. */
    static final int[] END_PATTERN = {1, 1, 1};

    /** Middle guard: space, bar, space, bar, space. */
    static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};

    /** "Odd" (L) encodings of the digits 0-9. */
    static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, // 0
            {2, 2, 2, 1}, // 1
            {2, 1, 2, 2}, // 2
            {1, 4, 1, 1}, // 3
            {1, 1, 3, 2}, // 4
            {1, 2, 3, 1}, // 5
            {1, 1, 1, 4}, // 6
            {1, 3, 1, 2}, // 7
            {1, 2, 1, 3}, // 8
            {3, 1, 1, 2}  // 9
    };

    /** L encodings (0-9) followed by the "even" (G) encodings (10-19). */
    static final int[][] L_AND_G = new int[20][];

    static {
        System.arraycopy(L_PATTERNS, 0, L_AND_G, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversed[j] = widths[widths.length - j - 1];
            }
            L_AND_G[i] = reversed;
        }
    }
}
