/*
 * Creates a new one-slot long array starting at zero for each partial long sum.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class SummingLongSupplier implements Supplier<long[]> {
    private static final SummingLongSupplier INSTANCE = new SummingLongSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private SummingLongSupplier() {}

    public long[] get() {
        return new long[1];
    }
}
