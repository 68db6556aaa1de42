// Stand-in for the Tencent LiteAV SDK: global player settings; kept, unused (nothing is played).
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    public static void setCacheFolderPath(java.lang.String a0) { }
    public static void setMaxCacheSize(int a0) { }
}
