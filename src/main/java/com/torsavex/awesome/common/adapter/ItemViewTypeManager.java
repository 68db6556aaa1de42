package com.torsavex.awesome.common.adapter;

import androidx.collection.SparseArrayCompat;

/**
 * The item view types of a multi-type adapter. Each added type gets the next view type number,
 * and an item's type is the first added type that claims it.
 *
 * @param <T> the item type
 */
public class ItemViewTypeManager<T> {

    private final SparseArrayCompat<ItemViewType<T>> itemViewTypes = new SparseArrayCompat<>();

    public int getItemViewTypeCount() {
        return itemViewTypes.size();
    }

    public ItemViewTypeManager<T> addItemViewType(ItemViewType<T> itemViewType) {
        if (itemViewType != null) {
            itemViewTypes.put(itemViewTypes.size(), itemViewType);
        }
        return this;
    }

    /**
     * The view type number of the first type whose isForViewType accepts the item.
     *
     * @throws IllegalArgumentException when no added type accepts it
     */
    public int getViewType(T item, int position) {
        for (int i = 0; i < itemViewTypes.size(); i++) {
            if (itemViewTypes.valueAt(i).isForViewType(item, position)) {
                return itemViewTypes.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewType added that matches position=" + position + " in data source");
    }

    /**
     * Binds the item with the first type that accepts it.
     */
    public void bindViewHolder(ViewHolder vh, T item, int position) {
        for (int i = 0; i < itemViewTypes.size(); i++) {
            ItemViewType<T> type = itemViewTypes.valueAt(i);
            if (type.isForViewType(item, position)) {
                type.bindViewHolder(vh, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewType added that matches position=" + position + " in data source");
    }

    public ItemViewType<T> getItemViewType(int viewType) {
        return itemViewTypes.get(viewType);
    }
}
