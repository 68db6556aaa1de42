/*
 * Creates a new zero-filled two-slot long array per call for the long averaging merger and
 * finisher to fill.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class AveragingLongSupplier implements Supplier<long[]> {
    private static final AveragingLongSupplier INSTANCE = new AveragingLongSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingLongSupplier() {}

    public long[] get() {
        return new long[2];
    }
}
