// Stand-in for the Tencent LiteAV SDK: live player event listener.
package com.tencent.rtmp;

public interface ITXLivePlayListener {
    default void onNetStatus(android.os.Bundle a0) { }
    default void onPlayEvent(int a0, android.os.Bundle a1) { }
}
