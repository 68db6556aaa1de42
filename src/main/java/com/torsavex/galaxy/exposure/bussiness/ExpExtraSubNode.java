package com.torsavex.galaxy.exposure.bussiness;

import android.view.View;

import com.torsavex.galaxy.exposure.R;

public class ExpExtraSubNode extends ExpExtraNode {
    @Override
    public int getTagId() {
        // Packs position and subPosition into one int, e.g. 4 and 2 give 42.
        return this.position * 10 + this.subPosition;
    }

    @Override
    public boolean isVisible() {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            // A view with no keyed tag counts as visible. Otherwise the keyed tag must hold the id
            // of this node, so a view rebound to another item is skipped.
            if (view.getTag(R.string.tag_item_view) == null) {
                return true;
            } else {
                return (int) (view.getTag(R.string.tag_item_view)) == getTagId();
            }
        } else {
            return false;
        }
    }

}
