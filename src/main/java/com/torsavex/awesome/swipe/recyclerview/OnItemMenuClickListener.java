package com.torsavex.awesome.swipe.recyclerview;

/**
 * Called when a swipe menu button of the item at adapterPosition is tapped.
 */
public interface OnItemMenuClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
