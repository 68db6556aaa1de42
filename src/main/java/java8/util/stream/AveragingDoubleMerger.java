/*
 * Merges accumulator b into a in place and returns a. Slots 0 and 1 of b go through
 * Collectors.sumWithCompensation, slot 1 with its sign flipped, while slots 2 and 3 are simply
 * added.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class AveragingDoubleMerger implements BinaryOperator<double[]> {
    private static final AveragingDoubleMerger INSTANCE = new AveragingDoubleMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingDoubleMerger() {}

    public double[] apply(double[] a, double[] b) {
        Collectors.sumWithCompensation(a, b[0]);
        Collectors.sumWithCompensation(a, -b[1]);
        a[2] += b[2];
        a[3] += b[3];
        return a;
    }
}
