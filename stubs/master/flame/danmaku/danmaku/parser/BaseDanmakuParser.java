// Stand-in for DanmakuFlameMaster's BaseDanmakuParser, written from its caller DanmakuConfig: gives the comments a
// view starts with (a() is the parse step).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    private IDanmakus danmakus;

    /** Parses the source into comments. */
    protected abstract IDanmakus a();

    /** The parsed comments (parsed once). */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = a();
        }
        return danmakus;
    }
}
