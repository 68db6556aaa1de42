/*
 * Adds b's single slot into a's and returns a; int addition wraps, so Integer.MAX_VALUE plus 1
 * becomes Integer.MIN_VALUE.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class SummingIntMerger implements BinaryOperator<int[]> {
    private static final SummingIntMerger INSTANCE = new SummingIntMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private SummingIntMerger() {}

    public int[] apply(int[] a, int[] b) {
        a[0] += b[0];
        return a;
    }
}
