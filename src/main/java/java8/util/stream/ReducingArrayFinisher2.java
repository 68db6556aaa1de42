/*
 * Returns slot 0 of the Object array holding a reduction result, ignoring later slots; an empty
 * array throws ArrayIndexOutOfBoundsException.
 */
package java8.util.stream;

import java8.util.function.Function;

final class ReducingArrayFinisher2 implements Function<Object[], Object> {
    private static final ReducingArrayFinisher2 INSTANCE = new ReducingArrayFinisher2();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private ReducingArrayFinisher2() {}

    public Object apply(Object[] a) {
        return a[0];
    }
}
