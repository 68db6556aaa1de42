/*
 * Adds each CharSequence to the StringJoiner, which places its delimiter between elements; for
 * example, "a" then "b" with "," joins as "a,b".
 */
package java8.util.stream;

import java8.util.StringJoiner;
import java8.util.function.BiConsumer;

final class StringJoinerAdder implements BiConsumer<StringJoiner, CharSequence> {
    private static final StringJoinerAdder INSTANCE = new StringJoinerAdder();

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    private StringJoinerAdder() {}

    public void accept(StringJoiner sj, CharSequence cs) {
        sj.add(cs);
    }
}
