/*
 * Creates a new zero-filled three-slot double array per call, the shape the double summing merger
 * and finisher index.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class SummingDoubleSupplier implements Supplier<double[]> {
    private static final SummingDoubleSupplier INSTANCE = new SummingDoubleSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private SummingDoubleSupplier() {}

    public double[] get() {
        return new double[3];
    }
}
