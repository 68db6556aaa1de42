// Stand-in for DanmakuFlameMaster's BaseDanmakuParser, written from its caller DanmakuConfig: gives the comments a
// view starts with (a() is the parse step).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    /** Parses the source into comments. */
    protected abstract IDanmakus a();
}
