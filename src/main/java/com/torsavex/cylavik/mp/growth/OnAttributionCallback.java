/*
 * Listener for the attribution outcome, reporting whether it succeeded and came from cache.
 */
package com.torsavex.cylavik.mp.growth;

import com.torsavex.cylavik.bls.growth.AttributionModel;

/**
 * Attribution result callback
 */
public interface OnAttributionCallback {

    void onAttributionResult(boolean success, boolean isFromCache, AttributionModel result);
}
