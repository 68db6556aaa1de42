/*
 * Merges b into a in place: slot 0, then slot 1 negated, go through
 * Collectors.sumWithCompensation, while slot 2 is added directly.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class SummingDoubleMerger implements BinaryOperator<double[]> {
    private static final SummingDoubleMerger INSTANCE = new SummingDoubleMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private SummingDoubleMerger() {}

    public double[] apply(double[] a, double[] b) {
        Collectors.sumWithCompensation(a, b[0]);
        a[2] += b[2];
        Collectors.sumWithCompensation(a, -b[1]);
        return a;
    }
}
