package java8.util.stream;

import java8.util.function.BinaryOperator;

/**
 * Combines two double-averaging containers through Collectors, whose layout determines how the
 * state is merged.
 */
final class AveragingDoubleMerger implements BinaryOperator<double[]> {
    private static final AveragingDoubleMerger INSTANCE = new AveragingDoubleMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingDoubleMerger() {}

    public double[] apply(double[] a, double[] b) {
        return Collectors._lambda$averagingDouble$42(a, b);
    }
}
