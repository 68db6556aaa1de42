package com.torsavex.awesome.common.base;

/**
 * What a service does once the user has granted the privacy policy, when it has nothing of its
 * own to start: the same as {@link ServiceDefaults#initializeNeedGrantPolicy(Object)}.
 */
public final class GrantPolicy {

    private GrantPolicy() {
    }

    public static void initialize(Object service) {
        ServiceDefaults.initializeNeedGrantPolicy(service);
    }
}
