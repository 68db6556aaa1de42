/*
 * Maps every element to 1L, whatever it is and even when it is null, so summing the results gives
 * the element count.
 */
package java8.util.stream;

import java8.util.function.ToLongFunction;

final class CountingMapper implements ToLongFunction<Object> {
    private static final CountingMapper INSTANCE = new CountingMapper();

    public static ToLongFunction lambdaFactory$() {
        return INSTANCE;
    }

    private CountingMapper() {}

    public long applyAsLong(Object t) {
        return 1L;
    }
}
