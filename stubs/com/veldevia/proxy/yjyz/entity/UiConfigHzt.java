// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The landscape auth page settings, by setting name (the same names as UiConfig).
 */
public class UiConfigHzt {
    private final Map<String, Object> values;

    public UiConfigHzt(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
