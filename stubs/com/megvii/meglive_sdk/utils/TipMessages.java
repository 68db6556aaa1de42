// Stand-in for the Megvii MegLive face-verification SDK, written from its callers in the app.
package com.megvii.meglive_sdk.utils;

/**
 * Prompt texts of the colour-flash liveness check, by step.
 */
public final class TipMessages {

    private static final String[] TIPS = {
            "",
            "请保持正脸在框内",
            "请保持不动",
    };

    private TipMessages() {
    }

    public static String get(int index) {
        return index >= 0 && index < TIPS.length ? TIPS[index] : "";
    }
}
