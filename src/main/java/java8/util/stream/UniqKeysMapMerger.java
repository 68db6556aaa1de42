package java8.util.stream;

import java.util.Map;

import java8.util.function.BinaryOperator;

/**
 * Merger for maps whose keys must stay unique; how duplicate keys across the two maps are handled
 * is decided in Collectors.
 */
final class UniqKeysMapMerger implements BinaryOperator<Map<Object, Object>> {
    private static final UniqKeysMapMerger INSTANCE = new UniqKeysMapMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private UniqKeysMapMerger() {}

    public Map<Object, Object> apply(Map<Object, Object> left, Map<Object, Object> right) {
        return Collectors._lambda$uniqKeysMapMerger$1(left, right);
    }
}
