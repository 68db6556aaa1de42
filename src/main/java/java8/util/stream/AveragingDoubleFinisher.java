/*
 * Turns a four-slot double accumulator into an average: the result of Collectors.computeFinalSum
 * divided by slot 2, or 0.0 when slot 2 is zero.
 */
package java8.util.stream;

import java8.util.function.Function;

final class AveragingDoubleFinisher implements Function<double[], Double> {
    private static final AveragingDoubleFinisher INSTANCE = new AveragingDoubleFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingDoubleFinisher() {}

    public Double apply(double[] a) {
        return (a[2] == 0) ? 0.0d : (Collectors.computeFinalSum(a) / a[2]);
    }
}
