// Stand-in for DanmakuFlameMaster's BaseCacheStuffer, written from its caller DanmakuConfig: measures/draws comments
// into the cache and tells a Proxy when a comment is prepared or released.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    protected Proxy proxy;

    public abstract static class Proxy {
        /** A comment is about to be drawn. */
        public abstract void a(BaseDanmaku danmaku, boolean fromWorkerThread);

        /** A comment's resources can go. */
        public abstract void a(BaseDanmaku danmaku);
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }
}
