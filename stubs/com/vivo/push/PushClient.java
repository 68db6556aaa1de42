// Stand-in for the vivo push SDK: push is not available here; turning push on is answered at once with
// a failure state and there is never a register id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(-1);
        }
    }

    public String getRegId() {
        return null;
    }

    public boolean isSupport() {
        return false;
    }
}
