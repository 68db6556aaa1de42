/*
 * Combines two OptionalBox partial results by delegating both, in left-right order, to
 * Collectors._lambda$reducing$49 and returning the box it gives back.
 */
package java8.util.stream;

import java8.util.function.BinaryOperator;

final class OptionalBoxMerger implements BinaryOperator<OptionalBox> {
    private static final OptionalBoxMerger INSTANCE = new OptionalBoxMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private OptionalBoxMerger() {}

    public OptionalBox apply(OptionalBox left, OptionalBox right) {
        return Collectors._lambda$reducing$49(left, right);
    }
}
