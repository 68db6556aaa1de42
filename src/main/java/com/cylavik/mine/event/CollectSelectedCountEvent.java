package com.cylavik.mine.event;

/**
 * Number of collected cars currently selected for deletion.
 */
public class CollectSelectedCountEvent {
    public int count;
}
