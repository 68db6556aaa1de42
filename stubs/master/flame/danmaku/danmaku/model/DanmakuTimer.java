// Stand-in for DanmakuFlameMaster's DanmakuTimer, written from its caller (DrawHandler.Callback): the play clock.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    /** Current play time in milliseconds. */
    public long a;
}
