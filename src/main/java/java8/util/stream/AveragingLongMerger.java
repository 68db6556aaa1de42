package java8.util.stream;

import java8.util.function.BinaryOperator;

/**
 * Combines two long-averaging containers through Collectors; the result may be one of the inputs.
 */
final class AveragingLongMerger implements BinaryOperator<long[]> {
    private static final AveragingLongMerger INSTANCE = new AveragingLongMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private AveragingLongMerger() {}

    public long[] apply(long[] a, long[] b) {
        return Collectors._lambda$averagingLong$38(a, b);
    }
}
