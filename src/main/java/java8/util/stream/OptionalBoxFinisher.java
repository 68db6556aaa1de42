/*
 * Converts a finished OptionalBox into an Optional by passing it to Collectors._lambda$reducing$50
 * and returning exactly what that call produces.
 */
package java8.util.stream;

import java8.util.Optional;
import java8.util.function.Function;

final class OptionalBoxFinisher implements Function<OptionalBox, Optional<Object>> {
    private static final OptionalBoxFinisher INSTANCE = new OptionalBoxFinisher();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    private OptionalBoxFinisher() {}

    public Optional<Object> apply(OptionalBox box) {
        return Collectors._lambda$reducing$50(box);
    }
}
