/*
 * Folds statistics b into a with DoubleSummaryStatistics.combine and returns a. a is mutated, so
 * callers must not reuse it as an independent partial result.
 */
package java8.util.stream;

import java8.util.DoubleSummaryStatistics;
import java8.util.function.BinaryOperator;

final class SummarizingDoubleMerger implements BinaryOperator<DoubleSummaryStatistics> {
    private static final SummarizingDoubleMerger INSTANCE = new SummarizingDoubleMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private SummarizingDoubleMerger() {}

    public DoubleSummaryStatistics apply(DoubleSummaryStatistics a, DoubleSummaryStatistics b) {
        a.combine(b);
        return a;
    }
}
