/*
 * Adds the smaller set into the larger and returns the larger, limiting copying; a 3-element left
 * and 8-element right copies 3 into right.
 */
package java8.util.stream;

import java.util.Set;

import java8.util.function.BinaryOperator;

final class UnmodifiableSetMerger implements BinaryOperator<Set<Object>> {
    private static final UnmodifiableSetMerger INSTANCE = new UnmodifiableSetMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private UnmodifiableSetMerger() {}

    public Set<Object> apply(Set<Object> left, Set<Object> right) {
        // Ties go to left, which then absorbs right.
        if (left.size() < right.size()) {
            right.addAll(left);
            return right;
        }
        left.addAll(right);
        return left;
    }
}
