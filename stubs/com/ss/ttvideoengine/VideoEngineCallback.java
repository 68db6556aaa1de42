// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: player callbacks; every one has a do-nothing default (see x).
package com.ss.ttvideoengine;

import android.view.Surface;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.utils.Error;
import java.util.Map;

public interface VideoEngineCallback {
    default String getEncryptedLocalTime() { return x.a(this); }
    default void onABRPredictBitrate(int mediaType, int bitrate) { x.b(this, mediaType, bitrate); }
    default void onAVBadInterlaced(Map map) { x.c(this, map); }
    default void onBufferEnd(int code) { x.d(this, code); }
    default void onBufferStart(int reason, int afterFirstFrame, int action) { x.e(this, reason, afterFirstFrame, action); }
    default void onBufferingUpdate(TTVideoEngine engine, int percent) { x.f(this, engine, percent); }
    default void onCompletion(TTVideoEngine engine) { x.g(this, engine); }
    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int time) { x.h(this, engine, time); }
    default void onError(Error error) { x.i(this, error); }
    default void onFirstAVSyncFrame(TTVideoEngine engine) { x.j(this, engine); }
    default void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClock, Map frameData) { x.k(this, engine, type, pts, wallClock, frameData); }
    default void onFrameDraw(int frameCount, Map map) { x.l(this, frameCount, map); }
    default void onInfoIdChanged(int infoId) { x.m(this, infoId); }
    default void onLoadStateChanged(TTVideoEngine engine, int loadState) { x.n(this, engine, loadState); }
    default void onPlayUrlChanged(int type, String oldUrl, String newUrl) { x.o(this, type, oldUrl, newUrl); }
    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) { x.p(this, engine, playbackState); }
    default void onPrepare(TTVideoEngine engine) { x.q(this, engine); }
    default void onPrepared(TTVideoEngine engine) { x.r(this, engine); }
    default void onReadyForDisplay(TTVideoEngine engine) { x.s(this, engine); }
    default void onRefreshSurface(TTVideoEngine engine) { x.t(this, engine); }
    default void onRenderStart(TTVideoEngine engine) { x.u(this, engine); }
    default void onSARChanged(int num, int den) { x.v(this, num, den); }
    default int onSetSurface(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) { return x.w(this, engine, videoSurface, surface); }
    default void onStreamChanged(TTVideoEngine engine, int type) { x.x(this, engine, type); }
    default void onVideoSecondFrame(TTVideoEngine engine) { x.y(this, engine); }
    default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) { x.z(this, engine, width, height); }
    default void onVideoStatusException(int status) { x.A(this, status); }
    default void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) { x.B(this, resolution, bitrate); }
    default void onVideoURLRouteFailed(Error error, String url) { x.C(this, error, url); }
}
