/*
 * Finishes a joined string by calling StringJoiner.toString, so the joiner's prefix, delimiters
 * and suffix all appear in the result.
 */
package java8.util.stream;

import java8.util.StringJoiner;
import java8.util.function.Function;

final class StringJoinerToString implements Function<StringJoiner, String> {
    private static final StringJoinerToString INSTANCE = new StringJoinerToString();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private StringJoinerToString() {}

    public String apply(StringJoiner sj) {
        return sj.toString();
    }
}
