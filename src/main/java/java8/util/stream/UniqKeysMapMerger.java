/*
 * Merges right into left entry by entry and returns left, throwing IllegalStateException on any
 * key already present in left. When left is a ConcurrentMap, its own putIfAbsent is used;
 * otherwise java8.util.Maps.putIfAbsent is.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BinaryOperator;

final class UniqKeysMapMerger implements BinaryOperator<Map<Object, Object>> {
    private static final UniqKeysMapMerger INSTANCE = new UniqKeysMapMerger();

    public static BinaryOperator lambdaFactory$() {
        return INSTANCE;
    }

    private UniqKeysMapMerger() {}

    public Map<Object, Object> apply(Map<Object, Object> left, Map<Object, Object> right) {
        for (Map.Entry<Object, Object> e : right.entrySet()) {
            Object k = e.getKey();
            // A null value fails here, before left is touched for this entry.
            Object v = java8.util.Objects.requireNonNull(e.getValue());
            Object u = (left instanceof java.util.concurrent.ConcurrentMap)
                    ? ((java.util.concurrent.ConcurrentMap<Object, Object>) left).putIfAbsent(k, v)
                    : java8.util.Maps.putIfAbsent(left, k, v);
            // A non-null prior value means a duplicate key, and entries from right merged before
            // it remain in left.
            if (u != null) {
                throw new IllegalStateException("Duplicate key " + k + " (attempted merging values " + u + " and " + v + ")");
            }
        }
        return left;
    }
}
