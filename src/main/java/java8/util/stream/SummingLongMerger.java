/*
 * Adds b's single slot into a's and returns a; for example, {40} merged with {2} leaves a holding
 * {42}.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class SummingLongMerger implements BinaryOperator<long[]> {
    private static final SummingLongMerger INSTANCE = new SummingLongMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private SummingLongMerger() {}

    public long[] apply(long[] a, long[] b) {
        a[0] += b[0];
        return a;
    }
}
