/*
 * Adds b's two slots into a's element by element and returns a; for example, {6, 2} merged with
 * {4, 3} leaves a as {10, 5}.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class AveragingIntMerger implements BinaryOperator<long[]> {
    private static final AveragingIntMerger INSTANCE = new AveragingIntMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingIntMerger() {}

    public long[] apply(long[] a, long[] b) {
        a[0] += b[0];
        a[1] += b[1];
        return a;
    }
}
