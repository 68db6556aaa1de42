/*
 * Combines right's statistics into left with IntSummaryStatistics.combine and returns left, which
 * now covers both inputs while right is left as it was.
 */
package java8.util.stream;

import java8.util.IntSummaryStatistics;
import java8.util.function.BinaryOperator;

final class SummarizingIntMerger implements BinaryOperator<IntSummaryStatistics> {
    private static final SummarizingIntMerger INSTANCE = new SummarizingIntMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private SummarizingIntMerger() {}

    public IntSummaryStatistics apply(IntSummaryStatistics left, IntSummaryStatistics right) {
        left.combine(right);
        return left;
    }
}
