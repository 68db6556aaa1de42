/*
 * Adds the view-holder pattern on top of RecyclingPagerAdapter. When nothing is recycled, getView
 * creates a holder through onCreateViewHolder and stores it in the item view's tag; on reuse it
 * reads the holder back from the tag. Either way it then calls onBindViewHolder. Page count is the
 * size of the list given to the constructor, which is held by reference.
 */
package com.zhihu.matisse.internal.ui.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewHolderRecyclingPagerAdapter<VH extends ViewHolderRecyclingPagerAdapter.ViewHolder, T> extends RecyclingPagerAdapter {

    private Context          context;
    private List<T>          items;
    private LayoutInflater   inflater;

    public ViewHolderRecyclingPagerAdapter(Context context, List<T> objects) {
        this.context = context;
        this.items = objects;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, position);
            // Recycled views must carry this tag, because the else branch gets the holder back
            // only from it.
            holder.itemView.setTag(holder);
        } else {
            //noinspection unchecked
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public abstract VH onCreateViewHolder(ViewGroup parent, int position);

    public abstract void onBindViewHolder(VH holder, int position);

    public static class ViewHolder {
        View itemView;
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
