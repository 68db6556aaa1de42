package com.torsavex.galaxy.common.adapter;

import android.view.View;

/**
 * Default answers of the optional item-view-type methods: the row is inflated from the layout id,
 * no ready-made item view.
 */
public final class ItemViewTypeDefaults {

    private ItemViewTypeDefaults() {
    }

    public static boolean useItemView(Object itemViewType) {
        return false;
    }

    public static View getItemView(Object itemViewType) {
        return null;
    }
}
