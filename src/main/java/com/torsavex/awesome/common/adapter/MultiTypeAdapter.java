package com.torsavex.awesome.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Adapter whose rows come from registered ItemViewType objects. None of the list-changing methods
 * notify the RecyclerView, so callers do that themselves.
 */
public class MultiTypeAdapter<Item> extends RecyclerView.Adapter<ViewHolder> {
    private final List<Item> items = new LinkedList<>();
    protected final ItemViewTypeManager typeManager = new ItemViewTypeManager<>();
    protected final Context context;
    protected OnItemClickListener itemClickListener;

    public MultiTypeAdapter(Context context) {
        this(context, Collections.EMPTY_LIST);
    }

    public MultiTypeAdapter(Context context, List<Item> initialItems) {
        this.context = context;
        // Items are copied into the internal list, so later changes to initialItems are not seen.
        items.addAll(initialItems);
    }

    private boolean hasItemViewTypes() {
        return typeManager.getItemViewTypeCount() > 0;
    }

    private void handleItemClick(final ViewHolder vh, View view) {
        if (itemClickListener != null) {
            // The position is read at click time, so it follows later moves. It is NO_POSITION
            // (-1) if the holder is no longer in the adapter.
            final int position = vh.getAdapterPosition();
            itemClickListener.onItemClick(view, vh, position);
        }
    }

    private boolean handleItemLongClick(final ViewHolder vh, View view) {
        if (itemClickListener != null) {
            final int position = vh.getAdapterPosition();
            boolean ret = itemClickListener.onItemLongClick(view, vh, position);
            // A handled long press stops the parent from intercepting the rest of the gesture.
            if (ret) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return ret;
        } else {
            return false;
        }
    }

    private void bindClickListeners(ViewGroup parent, final ViewHolder vh, int viewType) {
        // Click and long-click listeners are set only for types whose isClickEnabled is true, once
        // per created holder.
        if (!isItemClickable(vh, viewType)) {
            return;
        }
        vh.getConvertView().setOnClickListener((view) -> handleItemClick(vh, view));
        vh.getConvertView().setOnLongClickListener((view) -> handleItemLongClick(vh, view));
    }

    public final void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public final void insertItem(int position, Item item) {
        items.add(position, item);
    }

    public final Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // With no registered types, every item uses the default type 0.
        return hasItemViewTypes() ? typeManager.getViewType(items.get(position), position)
                : super.getItemViewType(position);
    }

    public final void addItem(Item item) {
        items.add(item);
    }

    public final MultiTypeAdapter addItemViewType(ItemViewType<Item> viewType) {
        typeManager.addItemViewType(viewType);
        return this;
    }

    public final void addItems(@NonNull List<Item> itemList) {
        items.addAll(itemList);
    }

    public final void clear() {
        items.clear();
    }

    protected void bindItem(final ViewHolder vh, final Item item) {
        // Binding uses the holder's current adapter position rather than the position passed to
        // onBindViewHolder.
        typeManager.bindViewHolder(vh, item, vh.getAdapterPosition());
    }

    protected boolean isItemClickable(final ViewHolder vh, final int viewType) {
        return typeManager.getItemViewType(viewType).isClickEnabled();
    }

    /**
     * @param vh The view holder to update contents.
     * @param position The item position to display to the user.
     *
     * @see #getItem(int)
     */
    @Override
    public final void onBindViewHolder(ViewHolder vh, int position) {
        final Item item = items.get(position);
        bindItem(vh, item);
    }

    /**
     * See {@inheritDoc}
     * @param vh The view holder to update contents.
     * @param position The item position to display to the user.
     */
    @Override
    public void onBindViewHolder(ViewHolder vh, int position, @NonNull List<Object> payloads) {
        // Payloads are not used for partial updates, since both branches do a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(vh, position);
        } else {
            final Item item = items.get(position);
            bindItem(vh, item);
        }
    }

    /**
     * @param parent   Parent view group containing child views.
     * @param viewType The view type of new View.
     *
     * @return The new view holder instance.
     *
     * @see #bindItem(ViewHolder, Object)
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder vh;
        final ItemViewType<Item> itemViewType = typeManager.getItemViewType(viewType);
        final int layoutId = itemViewType.getLayoutId();

        // Layout id 0 means the type supplies a ready view through getItemView instead of a layout
        // to inflate.
        if (layoutId == 0) {
            vh = ViewHolder.createViewHolder(context, itemViewType.getItemView());
        } else {
            vh = ViewHolder.createViewHolder(context, parent, layoutId, false);
        }

        // This hook runs before bindClickListeners. For clickable types, any click or long-click
        // listener it sets on the root view is replaced.
        onViewHolderCreated(vh, vh.getConvertView());

        bindClickListeners(parent, vh, viewType);

        return vh;
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Allows custom click listeners to be added to view holder.
     * Called once while creating view holder for layout in {@link ViewGroup} {@code parent}.
     * <p>
     * By default click listeners are added to view holder in {@link #onCreateViewHolder(ViewGroup, int)}, from this
     * method it's recommended to just add needed extra listeners.
     *
     * @param vh The view holder to attach listeners to.
     * @param view Direct root from {@link ViewHolder} to find nested views inside view holder root with specific ids.
     */
    protected void onViewHolderCreated(ViewHolder vh, final View view) {
        // Currently an empty method.
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public final void removeItem(Item item) {
        // Removes the first item equal to the given one, and does nothing when it is absent.
        items.remove(item);
    }

    public void setItems(@NonNull List<Item> items) {
        // Replaces all items with a copy of the given list.
        this.items.clear();
        this.items.addAll(items);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, ViewHolder vh, int position);
        boolean onItemLongClick(View view, ViewHolder vh, int position);
    }


    /**
     * Same as addItemViewType.
     */
    public final MultiTypeAdapter addViewType(ItemViewType<Item> viewType) {
        return addItemViewType(viewType);
    }

    /**
     * Same as setItems; null clears the list.
     */
    public void setData(List<Item> items) {
        setItems(items == null ? new java.util.ArrayList<Item>() : items);
    }
}
