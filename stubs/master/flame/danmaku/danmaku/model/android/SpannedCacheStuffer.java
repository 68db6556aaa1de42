// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer, written from its caller DanmakuConfig: the stuffer for
// comments whose text may be Spanned.
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
