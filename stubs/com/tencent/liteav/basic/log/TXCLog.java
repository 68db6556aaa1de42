// Stand-in for the Tencent LiteAV SDK: its log settings; nothing is logged.
package com.tencent.liteav.basic.log;

public class TXCLog {
    public static void setConsoleEnabled(boolean a0) { }
    public static void setLevel(int a0) { }
    public static void setLogCompressEnabled(boolean a0) { }
    public static void setLogDirPath(java.lang.String a0) { }
}
