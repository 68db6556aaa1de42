// Stand-in for the Xiaomi push SDK: where the SDK sends its own log lines; kept, never written to.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.c_2;

public class Logger {
    private static c_2 logger;

    public static void setLogger(Context context, c_2 newLogger) {
        logger = newLogger;
    }
}
