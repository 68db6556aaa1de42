/*
 * Feeds each element to pair.add, so the PairBox itself decides how elements accumulate; this
 * shared instance holds no state.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

final class PairBoxAccumulator implements BiConsumer<PairBox, Object> {
    private static final PairBoxAccumulator INSTANCE = new PairBoxAccumulator();

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    private PairBoxAccumulator() {}

    public void accept(PairBox pair, Object t) {
        pair.add(t);
    }
}
