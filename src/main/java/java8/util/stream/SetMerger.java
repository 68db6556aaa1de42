/*
 * Merges two sets by adding the smaller into the larger and returning the larger; a 2-element left
 * with a 10-element right copies 2 elements into right.
 */
package java8.util.stream;

import java.util.Set;

import java8.util.function.BinaryOperator;

final class SetMerger implements BinaryOperator<Set<Object>> {
    private static final SetMerger INSTANCE = new SetMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private SetMerger() {}

    public Set<Object> apply(Set<Object> left, Set<Object> right) {
        // On equal sizes, left absorbs right.
        if (left.size() < right.size()) {
            right.addAll(left);
            return right;
        }
        left.addAll(right);
        return left;
    }
}
