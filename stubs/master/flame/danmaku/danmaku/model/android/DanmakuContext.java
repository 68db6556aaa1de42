// Stand-in for DanmakuFlameMaster's DanmakuContext (shrunk member names as the app calls them), written from its caller
// DanmakuConfig: the display settings, set in a chain, and the comment factory t.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory t = new DanmakuFactory();
    public int style;
    public float[] styleValues;
    public boolean duplicateMerging;
    public float scrollSpeedFactor = 1.0f;
    public float scaleTextSize = 1.0f;
    public BaseCacheStuffer cacheStuffer;
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<>();
    public int margin;

    /** Creates a context with the default settings. */
    public static DanmakuContext a() {
        return new DanmakuContext();
    }

    /** Text style (e.g. 2 = stroke) and its values. */
    public DanmakuContext a(int style, float[] values) {
        this.style = style;
        this.styleValues = values;
        return this;
    }

    /** Whether repeated comments merge. */
    public DanmakuContext a(boolean merge) {
        this.duplicateMerging = merge;
        return this;
    }

    /** Scroll speed factor: larger is slower. */
    public DanmakuContext c(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    /** Text scale. */
    public DanmakuContext b(float scale) {
        this.scaleTextSize = scale;
        return this;
    }

    public DanmakuContext a(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = stuffer;
        if (stuffer != null) {
            stuffer.setProxy(proxy);
        }
        return this;
    }

    /** Most lines per comment kind. */
    public DanmakuContext a(Map<Integer, Integer> lines) {
        maximumLines.clear();
        if (lines != null) {
            maximumLines.putAll(lines);
        }
        return this;
    }

    /** Per comment kind: whether overlap is prevented. */
    public DanmakuContext b(Map<Integer, Boolean> overlapping) {
        preventOverlapping.clear();
        if (overlapping != null) {
            preventOverlapping.putAll(overlapping);
        }
        return this;
    }

    /** Space between lines in pixels. */
    public DanmakuContext a(int margin) {
        this.margin = margin;
        return this;
    }
}
