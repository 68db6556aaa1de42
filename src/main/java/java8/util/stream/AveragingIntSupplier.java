/*
 * Creates a new zero-filled two-slot long array per call, the shape the int averaging merger and
 * finisher expect.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class AveragingIntSupplier implements Supplier<long[]> {
    private static final AveragingIntSupplier INSTANCE = new AveragingIntSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingIntSupplier() {}

    public long[] get() {
        return new long[2];
    }
}
