// Stand-in for DanmakuFlameMaster's IDanmakus, written from its caller DanmakuConfig: a collection of comments.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}
