/*
 * Declares a callback that receives each RecyclerView view holder once it is bound.
 */
package com.cylavik.im.imageedit.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGViewHolderCallback {
    void onHolderBound(RecyclerView.ViewHolder viewHolder);
}
