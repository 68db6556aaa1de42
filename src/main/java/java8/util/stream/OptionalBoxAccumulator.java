/*
 * Hands each element to box.accept, leaving the box to fold it into whatever it already holds; the
 * single shared instance keeps no state.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

final class OptionalBoxAccumulator implements BiConsumer<OptionalBox, Object> {
    private static final OptionalBoxAccumulator INSTANCE = new OptionalBoxAccumulator();

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    private OptionalBoxAccumulator() {}

    public void accept(OptionalBox box, Object t) {
        box.accept(t);
    }
}
