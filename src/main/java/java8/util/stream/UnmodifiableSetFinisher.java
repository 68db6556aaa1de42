/*
 * Builds the result with java8.util.Sets.of from an array snapshot of the accumulated set, so the
 * returned set is a separate object from the accumulator.
 */
package java8.util.stream;

import java.util.Set;

import java8.util.function.Function;

final class UnmodifiableSetFinisher implements Function<Set<Object>, Set<Object>> {
    private static final UnmodifiableSetFinisher INSTANCE = new UnmodifiableSetFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private UnmodifiableSetFinisher() {}

    public Set<Object> apply(Set<Object> collection) {
        return java8.util.Sets.of(collection.toArray());
    }
}
