package com.torsavex.awesome.swipe.recyclerview;

/**
 * Fills the left and right menus of the item at the given adapter position.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
