// Stand-in for the Tencent LiteAV SDK: VOD player event listener (never called here).
package com.tencent.rtmp;

public interface ITXVodPlayListener {
    default void onNetStatus(com.tencent.rtmp.TXVodPlayer a0, android.os.Bundle a1) { }
    default void onPlayEvent(com.tencent.rtmp.TXVodPlayer a0, int a1, android.os.Bundle a2) { }
}
