/*
 * Finds the largest int in a non-empty array by a linear scan; an empty array throws.
 */
package common.utils;

public final class MathUtils {

    public static int max(int[] ints) {
        int max = ints[0];
        for (int i : ints) {
            if (max < i) {
                max = i;
            }
        }
        return max;
    }

}
