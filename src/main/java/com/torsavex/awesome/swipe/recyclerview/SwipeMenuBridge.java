package com.torsavex.awesome.swipe.recyclerview;

/**
 * Handed to OnItemMenuClickListener when a menu button is tapped: which button, on which side,
 * and a way to close the open menu.
 */
public class SwipeMenuBridge {

    private final SwipeRecyclerView recyclerView;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeRecyclerView recyclerView, int direction, int position) {
        this.recyclerView = recyclerView;
        this.direction = direction;
        this.position = position;
    }

    /** Closes the open menu. */
    public void a() {
        recyclerView.smoothCloseMenu();
    }

    /** Index of the tapped button within its menu. */
    public int b() {
        return position;
    }

    /** SwipeMenu.LEFT_DIRECTION or SwipeMenu.RIGHT_DIRECTION. */
    public int getDirection() {
        return direction;
    }
}
