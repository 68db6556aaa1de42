package com.torsavex.awesome.swipe.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of an item; the creator fills it each time the item is swiped.
 */
public class SwipeMenu {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final int direction;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(int direction) {
        this.direction = direction;
    }

    /** Adds a button; buttons show in the order they are added. */
    public void a(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public boolean hasMenuItems() {
        return !menuItems.isEmpty();
    }

    public int getDirection() {
        return direction;
    }
}
