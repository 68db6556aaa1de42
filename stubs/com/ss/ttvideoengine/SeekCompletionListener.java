// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: seek completion callback.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
