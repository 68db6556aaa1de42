/*
 * Produces the final sum of a three-slot double accumulator by passing it to
 * Collectors.computeFinalSum, boxed as a Double.
 */
package java8.util.stream;

import java8.util.function.Function;

final class SummingDoubleFinisher implements Function<double[], Double> {
    private static final SummingDoubleFinisher INSTANCE = new SummingDoubleFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private SummingDoubleFinisher() {}

    public Double apply(double[] a) {
        return Collectors.computeFinalSum(a);
    }
}
