/*
 * Returns a new empty HashMap on each get, so every container filled from it starts with no
 * entries and shares nothing.
 */
package java8.util.stream;

import java.util.HashMap;

import java8.util.function.Supplier;

final class HashMapSupplier implements Supplier<HashMap<Object, Object>> {
    private static final HashMapSupplier INSTANCE = new HashMapSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private HashMapSupplier() {}

    public HashMap<Object, Object> get() {
        return new HashMap<Object, Object>();
    }
}
