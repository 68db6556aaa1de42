/*
 * Feeds a RecyclerView with one grid row per DetailImageModel. setItems copies the given list into
 * a list the adapter owns. Each bound row is a GalleryGridViewHolder that receives the whole list
 * plus its own position, so it can count the images in earlier rows.
 */
package com.cylavik.detail.gallery;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.oblalor.android.network.model.detail.DetailImageModel;
import com.cylavik.detail.gallery.viewholder.GalleryGridViewHolder;
import com.cylavik.framework.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {

    private final Activity activity ;
    private List<DetailImageModel> items;

    public GalleryAdapter(Activity activity, int type){
        this.items = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * The list is cleared before copying, so a null or empty argument leaves the adapter empty,
     * and later changes to the caller's list are not seen. No change notification is sent here, so
     * the view refreshes only once the caller notifies the adapter.
     */
    public void setItems(List<DetailImageModel> items) {
        this.items.clear();
        if (!Utils.isListEmpty(items)) {
            this.items.addAll(items);
        }
    }

    public DetailImageModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return !Utils.isListEmpty(items) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryGridViewHolder) {
            ((GalleryGridViewHolder) holder).bind(items, position, getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same grid holder, built against the stored
        // Activity.
        return createViewHolder();
    }


    public GalleryGridViewHolder createViewHolder(){
        return new GalleryGridViewHolder.Builder().build(this.activity);
    }


}
