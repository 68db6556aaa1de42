/*
 * A one-shot layout listener for an item view: on its first layout change it binds the view to the
 * owner and removes itself. If the owner has a container, it then registers an exposure node keyed
 * by the item's position.
 */
package com.torsavex.awesome.exposure.bussiness;

import android.view.View;

class ExposureTrack$DynamicKeys$1 implements View.OnLayoutChangeListener {
    View itemView;
    int position;
    int itemCount;
    String[] keys;
    ExposureTrack$DynamicKeys owner;

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int left1, int top1, int right1, int bottom1) {
        this.owner.bindRecyclerView(this.itemView);
        // Unregistering here keeps later layouts of the same view from adding duplicate nodes.
        this.itemView.removeOnLayoutChangeListener(this);
        if (this.owner.container != null) {
            // The position goes in front of the stored keys: position 3 with keys {"a"} gives
            // {"3","a"}.
            this.owner.addExpNode(this.owner.itemName_1, this.itemView, this.position, this.itemCount, ExposureTrack$DynamicKeys.withItemKey(this.owner, "" + this.position, this.keys));
        }

    }
}
