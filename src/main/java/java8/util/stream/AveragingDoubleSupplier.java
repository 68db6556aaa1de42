/*
 * Creates the zero-filled four-slot double array that the double averaging merger and finisher
 * index, a new one per call.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class AveragingDoubleSupplier implements Supplier<double[]> {
    private static final AveragingDoubleSupplier INSTANCE = new AveragingDoubleSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingDoubleSupplier() {}

    public double[] get() {
        return new double[4];
    }
}
