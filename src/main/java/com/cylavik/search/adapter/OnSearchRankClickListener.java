/*
 * Single-method callback, called with no arguments, for a search rank click.
 */
package com.cylavik.search.adapter;

public interface OnSearchRankClickListener {

    void onSearchRankClick();
}
