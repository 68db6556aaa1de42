/*
 * Appends right onto left and returns left, keeping left's elements ahead of right's so merged
 * partial lists preserve encounter order.
 */
package java8.util.stream;

import java.util.List;

import java8.util.function.BinaryOperator;

final class UnmodifiableListMerger implements BinaryOperator<List<Object>> {
    private static final UnmodifiableListMerger INSTANCE = new UnmodifiableListMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private UnmodifiableListMerger() {}

    public List<Object> apply(List<Object> left, List<Object> right) {
        left.addAll(right);
        return left;
    }
}
