package com.syvetec.android.apm_common_monitor;

import androidx.annotation.NonNull;

/**
 * Result of one monitor upload: the server's code and message and the raw answer text.
 */
public interface MonitorCallback {
    void onResult(int code, @NonNull String message, @NonNull String data);
}
