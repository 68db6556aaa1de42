/*
 * Appends all of c2 into c1 and returns c1, so the left container absorbs the right one; in an
 * ordered c1, c2's elements come after its own.
 */
package java8.util.stream;

import java.util.Collection;

import java8.util.function.BinaryOperator;

final class CollectionMerger implements BinaryOperator<Collection<Object>> {
    private static final CollectionMerger INSTANCE = new CollectionMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private CollectionMerger() {}

    public Collection<Object> apply(Collection<Object> c1, Collection<Object> c2) {
        c1.addAll(c2);
        return c1;
    }
}
