/*
 * Appends right's contents onto left and returns left, so left-then-right order is kept; for
 * example, "ab" merged with "cd" gives "abcd".
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class StringBuilderMerger implements BinaryOperator<StringBuilder> {
    private static final StringBuilderMerger INSTANCE = new StringBuilderMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private StringBuilderMerger() {}

    public StringBuilder apply(StringBuilder left, StringBuilder right) {
        left.append(right);
        return left;
    }
}
