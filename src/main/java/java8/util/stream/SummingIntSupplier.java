/*
 * Creates a new one-slot int array starting at zero for each partial int sum.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class SummingIntSupplier implements Supplier<int[]> {
    private static final SummingIntSupplier INSTANCE = new SummingIntSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private SummingIntSupplier() {}

    public int[] get() {
        return new int[1];
    }
}
