/*
 * Copies an accumulated list into the list that Collectors.listFromTrustedArray builds from its
 * toArray snapshot. Only an exact java.util.ArrayList is accepted; subclasses and other list types
 * throw IllegalArgumentException.
 */
package java8.util.stream;

import java.util.List;

import java8.util.function.Function;

final class UnmodifiableListFinisher implements Function<List<Object>, List<Object>> {
    private static final UnmodifiableListFinisher INSTANCE = new UnmodifiableListFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private UnmodifiableListFinisher() {}

    public List<Object> apply(List<Object> collection) {
        if (collection.getClass() == java.util.ArrayList.class) {
            return Collectors.listFromTrustedArray(collection.toArray());
        }
        throw new IllegalArgumentException();
    }
}
