/*
 * Divides slot 0 by slot 1 of a two-slot long accumulator as a double, so {10, 4} gives 2.5, and a
 * zero slot 1 gives 0.0.
 */
package java8.util.stream;

import java8.util.function.Function;

final class AveragingIntFinisher implements Function<long[], Double> {
    private static final AveragingIntFinisher INSTANCE = new AveragingIntFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingIntFinisher() {}

    public Double apply(long[] a) {
        return (a[1] == 0) ? 0.0d : (double) a[0] / a[1];
    }
}
