package com.torsavex.awesome.utils.text;

/**
 * Argument checks that fail fast with a formatted message.
 */
public final class PreconditionUtil {

    private PreconditionUtil() {
    }

    /**
     * Returns the reference when it is non-null; otherwise throws a NullPointerException whose
     * message is {@code String.format(errorMessageTemplate, errorMessageArgs)}.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }
}
