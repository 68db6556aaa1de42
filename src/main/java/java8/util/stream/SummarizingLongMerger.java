/*
 * Folds statistics b into a via LongSummaryStatistics.combine and returns the mutated a, so a
 * reflects the elements counted in both inputs.
 */
package java8.util.stream;

import java8.util.LongSummaryStatistics;
import java8.util.function.BinaryOperator;

final class SummarizingLongMerger implements BinaryOperator<LongSummaryStatistics> {
    private static final SummarizingLongMerger INSTANCE = new SummarizingLongMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private SummarizingLongMerger() {}

    public LongSummaryStatistics apply(LongSummaryStatistics a, LongSummaryStatistics b) {
        a.combine(b);
        return a;
    }
}
