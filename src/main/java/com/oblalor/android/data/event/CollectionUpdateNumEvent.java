/*
 * Holds one mutable count, set by its only constructor.
 */
package com.oblalor.android.data.event;

/**
 * 更新收藏数量Event
 */

public class CollectionUpdateNumEvent {

    public int count;

    public CollectionUpdateNumEvent(int count) {
        this.count = count;
    }
}
