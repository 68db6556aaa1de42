// Stand-in for the Tencent LiteAV SDK: VOD player settings (kept, unused).
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setCacheFolderPath(java.lang.String a0) { }
    public void setEnableAccurateSeek(boolean a0) { }
    public void setMaxBufferSize(int a0) { }
    public void setMaxCacheItems(int a0) { }
    public void setMaxPreloadSize(int a0) { }
    public void setProgressInterval(int a0) { }
}
