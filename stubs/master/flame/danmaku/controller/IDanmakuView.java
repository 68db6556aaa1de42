// Stand-in for DanmakuFlameMaster's IDanmakuView (shrunk member names as the app calls them), written from its caller
// DanmakuConfig: the view that plays bullet comments.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {
    /** Prepares the view with a parser and its context; the callback's b() follows once ready. */
    void a(BaseDanmakuParser parser, DanmakuContext context);

    /** Shows or hides the frame-rate counter. */
    void b(boolean show);

    /** Turns the drawing cache on or off. */
    void a(boolean enable);

    /** Whether the view has been prepared. */
    boolean c();

    /** Whether playing is paused. */
    boolean d();

    /** Starts playing. */
    void e();

    /** Pauses. */
    void f();

    /** Resumes after a pause. */
    void g();

    /** Stops and drops everything. */
    void h();

    /** Hides the comments (they keep their time). */
    void i();

    /** Adds one comment. */
    void b(BaseDanmaku danmaku);

    /** Play time in milliseconds. */
    long getCurrentTime();

    void setCallback(DrawHandler.Callback callback);
}
