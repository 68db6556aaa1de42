package com.torsavex.awesome.uc;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Receives the user center's tracking events: an event type and its parameters.
 */
public interface Tracker {

    void track(@NonNull String type, @NonNull Map<String, Object> params);
}
