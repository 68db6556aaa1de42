package common.adapter.recyclerview;

import android.support.v4.util.SparseArrayCompat;

/**
 * Holds the item view types of a {@link MultiTypeAdapter}, keyed by view type; the first type whose
 * isForViewType accepts an item decides its view type and binds it.
 */
public class ItemViewTypeManager<T> {

    private final SparseArrayCompat<ItemViewType<T>> itemViewTypes = new SparseArrayCompat<>();

    public int getItemViewTypeCount() {
        return itemViewTypes.size();
    }

    /**
     * Adds the type under the next free view type; null is ignored.
     */
    public ItemViewTypeManager<T> addItemViewType(ItemViewType<T> itemViewType) {
        if (itemViewType != null) {
            int viewType = itemViewTypes.size();
            while (itemViewTypes.get(viewType) != null) {
                viewType++;
            }
            itemViewTypes.put(viewType, itemViewType);
        }
        return this;
    }

    /**
     * Puts the type under the given view type, replacing one already there.
     */
    public ItemViewTypeManager<T> addItemViewType(int viewType, ItemViewType<T> itemViewType) {
        if (itemViewType != null) {
            itemViewTypes.put(viewType, itemViewType);
        }
        return this;
    }

    public int getViewType(T item, int position) {
        for (int i = 0; i < itemViewTypes.size(); i++) {
            if (itemViewTypes.valueAt(i).isForViewType(item, position)) {
                return itemViewTypes.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewType added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position) {
        for (int i = 0; i < itemViewTypes.size(); i++) {
            ItemViewType<T> type = itemViewTypes.valueAt(i);
            if (type.isForViewType(item, position)) {
                type.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewType added that matches position=" + position + " in data source");
    }

    public ItemViewType<T> getItemViewType(int viewType) {
        return itemViewTypes.get(viewType);
    }
}
