/*
 * Merges sj2 into sj1 through StringJoiner.merge and returns that call's result, keeping sj1's
 * elements ahead of sj2's.
 */
package java8.util.stream;

import java8.util.StringJoiner;
import java8.util.function.BinaryOperator;

final class StringJoinerMerger implements BinaryOperator<StringJoiner> {
    private static final StringJoinerMerger INSTANCE = new StringJoinerMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private StringJoinerMerger() {}

    public StringJoiner apply(StringJoiner sj1, StringJoiner sj2) {
        return sj1.merge(sj2);
    }
}
