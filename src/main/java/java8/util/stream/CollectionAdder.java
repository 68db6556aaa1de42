/*
 * Adds each element to the given collection. Duplicates, nulls and failures follow that
 * collection's own add behaviour, since nothing is checked here.
 */
package java8.util.stream;

import java.util.Collection;

import java8.util.function.BiConsumer;

final class CollectionAdder implements BiConsumer<Collection<Object>, Object> {
    private static final CollectionAdder INSTANCE = new CollectionAdder();

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    private CollectionAdder() {}

    public void accept(Collection<Object> r, Object t) {
        r.add(t);
    }
}
