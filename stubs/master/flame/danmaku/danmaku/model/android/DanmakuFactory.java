// Stand-in for DanmakuFlameMaster's DanmakuFactory, written from its caller DanmakuConfig (DanmakuContext.t.a(type)).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** Creates a comment of the given kind. */
    public BaseDanmaku a(int type) {
        return new BaseDanmaku(type);
    }
}
