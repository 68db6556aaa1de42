/*
 * Supplies a new, empty ArrayList on every get call, and lambdaFactory$ always returns the same
 * single stateless instance.
 */
package java8.util.stream;

import java.util.ArrayList;

import java8.util.function.Supplier;

final class ArrayListSupplier implements Supplier<ArrayList<Object>> {
    private static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private ArrayListSupplier() {}

    public ArrayList<Object> get() {
        return new ArrayList<Object>();
    }
}
