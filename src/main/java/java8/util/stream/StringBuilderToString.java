/*
 * Finishes a concatenation by returning the builder's current contents as a new String; the
 * builder stays usable afterwards.
 */
package java8.util.stream;

import java8.util.function.Function;

final class StringBuilderToString implements Function<StringBuilder, String> {
    private static final StringBuilderToString INSTANCE = new StringBuilderToString();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private StringBuilderToString() {}

    public String apply(StringBuilder sb) {
        return sb.toString();
    }
}
