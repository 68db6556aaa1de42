// Stand-in for the CUCC one-key login SDK's ToolUtils, written from its caller CarrierOneKeyImpl, which clears the SDK's
// cached pre-login result before a new login; no result is cached here (every login fails, see MobileAuthHandler).
package com.sdk.base.api;

import android.content.Context;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static void clearCache(Context context) {
    }
}
