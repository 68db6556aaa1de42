/*
 * Returns a new empty ConcurrentHashMap on each get through one shared instance. ConcurrentHashMap
 * rejects null keys and values, so putting either into the result throws.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentHashMap;

import java8.util.function.Supplier;

final class ConcurrentHashMapSupplier implements Supplier<ConcurrentHashMap<Object, Object>> {
    private static final ConcurrentHashMapSupplier INSTANCE = new ConcurrentHashMapSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private ConcurrentHashMapSupplier() {}

    public ConcurrentHashMap<Object, Object> get() {
        return new ConcurrentHashMap<Object, Object>();
    }
}
