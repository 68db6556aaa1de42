package com.oblalor.android.data.event;

/**
 * Posted when a car is collected or un-collected, so every list showing it can update its
 * collect state.
 */
public class CollectionEvent {

    public final String clueId;

    public final boolean isCollected;

    /**
     * Same value as isCollected, under the name newer listeners read.
     */
    public final boolean collected;

    /**
     * Whether other screens should refresh their data, not only the collect icon.
     */
    public final boolean needRefresh;

    /**
     * Where the change came from (1 native page, 2 web page); 0 when not given.
     */
    public final int from;

    public CollectionEvent(String clueId, boolean isCollected) {
        this(clueId, isCollected, false, 0);
    }

    public CollectionEvent(String clueId, boolean isCollected, boolean needRefresh, int from) {
        this.clueId = clueId;
        this.isCollected = isCollected;
        this.collected = isCollected;
        this.needRefresh = needRefresh;
        this.from = from;
    }
}
