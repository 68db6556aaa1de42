/*
 * Callbacks bracketing a GL context's life, with per-frame processing of a source video frame into
 * a destination frame.
 */
package com.cylavik.im.livevideo.listener;

import com.tencent.live2.V2TXLiveDef;

public interface XmagicRenderListener {
    void onGLContextCreated();

    int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame);

    void onGLContextDestroyed();
}
