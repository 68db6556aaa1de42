/*
 * Static helpers that write warning, error and info messages to the Android log under the tag
 * growth_log, each at error priority with a bracketed level prefix.
 */
package com.torsavex.beetle.mp.bsl.growth.utils;

import android.util.Log;

public final class GLogger {
    public static void logWarning(String message){
        Log.e("growth_log", "【Warning】" + message);
    }

    public static void logError(Throwable throwable){
        Log.e("growth_log", "【ERROR】 <" + throwable.getMessage() + ">", throwable);
    }

    public static void logInfo(String message){
        Log.e("growth_log", "【INFO】" + message);
    }
}
