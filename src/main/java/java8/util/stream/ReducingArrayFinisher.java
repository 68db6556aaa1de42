/*
 * Unwraps a reduction kept in an Object array by returning slot 0; any further slots are ignored,
 * and an empty array throws.
 */
package java8.util.stream;

import java8.util.function.Function;

final class ReducingArrayFinisher implements Function<Object[], Object> {
    private static final ReducingArrayFinisher INSTANCE = new ReducingArrayFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private ReducingArrayFinisher() {}

    public Object apply(Object[] a) {
        return a[0];
    }
}
