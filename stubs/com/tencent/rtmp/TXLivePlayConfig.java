// Stand-in for the Tencent LiteAV SDK: live player settings (kept, unused).
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean a0) { }
    public void setMaxAutoAdjustCacheTime(float a0) { }
    public void setMinAutoAdjustCacheTime(float a0) { }
}
