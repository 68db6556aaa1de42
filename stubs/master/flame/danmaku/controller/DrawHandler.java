// Stand-in for DanmakuFlameMaster's DrawHandler, written from its caller DanmakuConfig: only its Callback is used.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        /** The view is prepared. */
        void b();

        /** The play time moved on. */
        void a(DanmakuTimer timer);

        /** A comment came on screen. */
        void a(BaseDanmaku danmaku);

        /** Drawing has finished. */
        void a();
    }
}
