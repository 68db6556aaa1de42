package com.torsavex.cylavik.mp.growth;

/**
 * Attribution result callback
 */
public interface OnAttributionCallback {

    /**
     * isFromCache tells whether the result came from a stored value rather than a fresh request.
     */
    void onAttributionResult(boolean success, boolean isFromCache, AttributionModel result);
}
