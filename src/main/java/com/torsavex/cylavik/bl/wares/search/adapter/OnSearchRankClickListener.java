/*
 * Declares a single callback, onRankClick, with no arguments.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

public interface OnSearchRankClickListener {

    void onRankClick();

}
