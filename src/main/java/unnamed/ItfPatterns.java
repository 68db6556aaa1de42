/*
 * Each row gives the five element widths of one digit and is indexed by that digit.
 */
package unnamed;

/**
 * Interleaved 2 of 5 run lengths of the digits 0-9 (narrow 1, wide 3).
 */
final class ItfPatterns {

    private ItfPatterns() {}

    /**
     * Every row has exactly two wide elements (3) and three narrow ones (1).
     */
    static final int[][] PATTERNS = {
            {1, 1, 3, 3, 1}, // 0
            {3, 1, 1, 1, 3}, // 1
            {1, 3, 1, 1, 3}, // 2
            {3, 3, 1, 1, 1}, // 3
            {1, 1, 3, 1, 3}, // 4
            {3, 1, 3, 1, 1}, // 5
            {1, 3, 3, 1, 1}, // 6
            {1, 1, 1, 3, 3}, // 7
            {3, 1, 1, 3, 1}, // 8
            {1, 3, 1, 3, 1}  // 9
    };
}
