/*
 * Returns slot 0 of the one-slot long accumulator, boxed as a Long.
 */
package java8.util.stream;

import java8.util.function.Function;

final class SummingLongFinisher implements Function<long[], Long> {
    private static final SummingLongFinisher INSTANCE = new SummingLongFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private SummingLongFinisher() {}

    public Long apply(long[] a) {
        return a[0];
    }
}
