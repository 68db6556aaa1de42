/*
 * Replaces direct xlog calls at verbose, debug and error level with versions that split long
 * messages. A message of up to 2000 characters is logged as is. A longer one is cut into
 * 2000-character slices, and each slice is logged separately under the same tag with a "chunk i of
 * n:" prefix. A null message throws NullPointerException at the length check.
 */
package com.cylavik.im.model.utils;

public class Log {

    /**
     * Slice length shared by all three methods; the local part inside each method shadows it, so
     * Log.part names this field.
     */
    private static int part = 2000;

    public static void v(String tag, String message) {
        if(message.length() > part) {
            int length = message.length();
            // This is the highest chunk index, not the count. For 4500 characters it is 2, giving
            // chunks 0 to 2 of 2000, 2000 and 500 characters.
            int part = length / Log.part;
            for(int i=0; i <= part; ) {
                int endIndex = Log.part * (i + 1);
                String currentStr;
                // The last slice runs to the end of the message, so it can be shorter than 2000
                // characters.
                if(endIndex >= length) {
                    currentStr = "chunk " + i + " of " + part + ":" + message.substring(Log.part * i);
                } else {
                    currentStr = "chunk " + i + " of " + part + ":" + message.substring(Log.part * i, Log.part * (i + 1));
                }
                i++;
                com.tencent.mars.xlog.Log.v(tag, currentStr);
            }
            return;
        }
        com.tencent.mars.xlog.Log.v(tag, message);
    }
    public static void d(String tag, String message) {
        if(message.length() > part) {
            int length = message.length();
            // Same chunking as v, logged at debug level.
            int part = length / Log.part;
            for(int i=0; i <= part; ) {
                int endIndex = Log.part * (i + 1);
                String currentStr;
                if(endIndex >= length) {
                    currentStr = "chunk " + i + " of " + part + ":" + message.substring(Log.part * i);
                } else {
                    currentStr = "chunk " + i + " of " + part + ":" + message.substring(Log.part * i, Log.part * (i + 1));
                }
                i++;
                com.tencent.mars.xlog.Log.d(tag, currentStr);
            }
            return;
        }
        com.tencent.mars.xlog.Log.d(tag, message);
    }
    public static void e(String tag, String message) {
        if(message.length() > part) {
            int length = message.length();
            // Same chunking as v, logged at error level.
            int part = length / Log.part;
            for(int i=0; i <= part; ) {
                int endIndex = Log.part * (i + 1);
                String currentStr;
                if(endIndex >= length) {
                    currentStr = "chunk " + i + " of " + part + ":" + message.substring(Log.part * i);
                } else {
                    currentStr = "chunk " + i + " of " + part + ":" + message.substring(Log.part * i, Log.part * (i + 1));
                }
                i++;
                com.tencent.mars.xlog.Log.e(tag, currentStr);
            }
            return;
        }
        com.tencent.mars.xlog.Log.e(tag, message);
    }
}
