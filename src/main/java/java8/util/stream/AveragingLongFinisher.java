/*
 * Divides slot 0 by slot 1 as doubles, with the cast applied before dividing so {7, 2} gives 3.5
 * rather than 3; zero slot 1 returns 0.0.
 */
package java8.util.stream;

import java8.util.function.Function;

final class AveragingLongFinisher implements Function<long[], Double> {
    private static final AveragingLongFinisher INSTANCE = new AveragingLongFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingLongFinisher() {}

    public Double apply(long[] a) {
        return (a[1] == 0) ? 0.0d : (double) a[0] / a[1];
    }
}
