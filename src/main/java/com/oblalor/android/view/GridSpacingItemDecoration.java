package com.oblalor.android.view;

/**
 * Equal spacing between the cells of a grid list, under the name the old app package uses.
 */
public class GridSpacingItemDecoration extends com.cylavik.home.recommend.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
