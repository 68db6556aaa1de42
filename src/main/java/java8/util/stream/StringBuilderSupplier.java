/*
 * Returns a new, empty StringBuilder on every get, so each partial string result starts from its
 * own builder.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class StringBuilderSupplier implements Supplier<StringBuilder> {
    private static final StringBuilderSupplier INSTANCE = new StringBuilderSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    private StringBuilderSupplier() {}

    public StringBuilder get() {
        return new StringBuilder();
    }
}
