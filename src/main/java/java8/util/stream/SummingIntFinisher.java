/*
 * Returns slot 0 of the one-slot int accumulator, boxed as an Integer.
 */
package java8.util.stream;

import java8.util.function.Function;

final class SummingIntFinisher implements Function<int[], Integer> {
    private static final SummingIntFinisher INSTANCE = new SummingIntFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private SummingIntFinisher() {}

    public Integer apply(int[] a) {
        return a[0];
    }
}
