/*
 * Returns a new empty HashSet on each get through one shared instance, so duplicate elements added
 * later collapse within each set.
 */
package java8.util.stream;

import java.util.HashSet;

import java8.util.function.Supplier;

final class HashSetSupplier implements Supplier<HashSet<Object>> {
    private static final HashSetSupplier INSTANCE = new HashSetSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private HashSetSupplier() {}

    public HashSet<Object> get() {
        return new HashSet<Object>();
    }
}
