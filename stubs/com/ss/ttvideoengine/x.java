// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: the default bodies of VideoEngineCallback, one static method per callback
// (callers pass "this" and the callback's arguments). All do nothing.
package com.ss.ttvideoengine;

import android.view.Surface;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.utils.Error;
import java.util.Map;

public final class x {
    private x() {
    }

    public static String a(VideoEngineCallback cb) { return null; }
    public static void b(VideoEngineCallback cb, int mediaType, int bitrate) { }
    public static void c(VideoEngineCallback cb, Map map) { }
    public static void d(VideoEngineCallback cb, int code) { }
    public static void e(VideoEngineCallback cb, int reason, int afterFirstFrame, int action) { }
    public static void f(VideoEngineCallback cb, TTVideoEngine engine, int percent) { }
    public static void g(VideoEngineCallback cb, TTVideoEngine engine) { }
    public static void h(VideoEngineCallback cb, TTVideoEngine engine, int time) { }
    public static void i(VideoEngineCallback cb, Error error) { }
    public static void j(VideoEngineCallback cb, TTVideoEngine engine) { }
    public static void k(VideoEngineCallback cb, TTVideoEngine engine, int type, long pts, long wallClock, Map frameData) { }
    public static void l(VideoEngineCallback cb, int frameCount, Map map) { }
    public static void m(VideoEngineCallback cb, int infoId) { }
    public static void n(VideoEngineCallback cb, TTVideoEngine engine, int loadState) { }
    public static void o(VideoEngineCallback cb, int type, String oldUrl, String newUrl) { }
    public static void p(VideoEngineCallback cb, TTVideoEngine engine, int playbackState) { }
    public static void q(VideoEngineCallback cb, TTVideoEngine engine) { }
    public static void r(VideoEngineCallback cb, TTVideoEngine engine) { }
    public static void s(VideoEngineCallback cb, TTVideoEngine engine) { }
    public static void t(VideoEngineCallback cb, TTVideoEngine engine) { }
    public static void u(VideoEngineCallback cb, TTVideoEngine engine) { }
    public static void v(VideoEngineCallback cb, int num, int den) { }
    public static int w(VideoEngineCallback cb, TTVideoEngine engine, VideoSurface videoSurface, Surface surface) { return 0; }
    public static void x(VideoEngineCallback cb, TTVideoEngine engine, int type) { }
    public static void y(VideoEngineCallback cb, TTVideoEngine engine) { }
    public static void z(VideoEngineCallback cb, TTVideoEngine engine, int width, int height) { }
    public static void A(VideoEngineCallback cb, int status) { }
    public static void B(VideoEngineCallback cb, Resolution resolution, int bitrate) { }
    public static void C(VideoEngineCallback cb, Error error, String url) { }
}
