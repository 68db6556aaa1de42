/*
 * Declares a callback that adds a gallery-specific bind event to the view holder callback.
 */
package com.cylavik.im.imageedit.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGGalleryHolderCallback extends IMGViewHolderCallback {
    void onGalleryHolderBound(RecyclerView.ViewHolder viewHolder);
}
