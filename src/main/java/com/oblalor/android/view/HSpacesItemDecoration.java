package com.oblalor.android.view;

/**
 * Spacing of a horizontal list (edges, end and between items), under the name the old app
 * package uses.
 */
public class HSpacesItemDecoration extends com.cylavik.mine.view.HSpacesItemDecoration {

    public HSpacesItemDecoration(int edgeSpacing, int endSpacing, int spacing) {
        super(edgeSpacing, endSpacing, spacing);
    }
}
