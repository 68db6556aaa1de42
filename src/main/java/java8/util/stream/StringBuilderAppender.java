/*
 * Appends each CharSequence to the builder with no separator, so "ab" then "c" leaves "abc"; a
 * null argument appends "null".
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

final class StringBuilderAppender implements BiConsumer<StringBuilder, CharSequence> {
    private static final StringBuilderAppender INSTANCE = new StringBuilderAppender();

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    private StringBuilderAppender() {}

    public void accept(StringBuilder sb, CharSequence cs) {
        sb.append(cs);
    }
}
