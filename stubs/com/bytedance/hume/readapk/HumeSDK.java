// Stand-in for the ByteDance Hume channel reader: the channel written into the APK by the Hume
// packaging tool. Builds made here carry no such channel, so it is always null.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
