// Stand-in for DanmakuFlameMaster's BaseDanmaku (shrunk field names as the app sets them), written from its caller
// DanmakuConfig: one bullet comment with its text, look and start time.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** Text. */
    public CharSequence b;
    /** Extra object tied to the comment (released by the cache proxy). */
    public Object e;
    /** Text colour. */
    public int f;
    /** Shadow colour. */
    public int i;
    /** Text size. */
    public float k;
    /** Border colour (0 = none). */
    public int l;
    /** Padding. */
    public int m;
    /** Priority (0 = normal, 1 = kept in front). */
    public byte n;
    /** Whether the comment is live (not from a recording). */
    public boolean x;
    /** Kind of comment (1 = scrolling right to left). */
    public final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** Sets the start time in milliseconds of play time. */
    public void d(long time) {
        this.time = time;
    }
}
