/*
 * Holds a list of items and renders each one through an ItemViewType chosen by an
 * ItemViewTypeManager. The manager picks a view type from each item and position;
 * onCreateViewHolder turns that type back into an ItemViewType and builds the holder from its
 * layout resource or its own view. It then runs the onItemViewBound hook and wires clicks when the
 * type is enabled. Binding passes the item and the holder's adapter position to the manager's
 * convert. The final item mutators do not notify the RecyclerView, while setData and clear redraw
 * it.
 */
package com.torsavex.galaxy.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.GlobalConfiguration;
import com.torsavex.galaxy.common.base.LogHelper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 封装多种数据类型展示的RecyclerView.Adapter，每一个item负责加载一种类型的数据。
 */
public class MultiTypeAdapter<Item> extends RecyclerView.Adapter {

    /**
     * Read once when the class loads; holder creation and binding log only when debug mode is on.
     */
    private static final boolean debugEnabled = GlobalConfiguration.getInstance().isDebugMode();
    private static final boolean logEnabled = debugEnabled;

    public interface OnItemClickListener {
        void onItemClick(View itemView, ViewHolder holder, int position);
        boolean onItemLongClick(View itemView, ViewHolder holder, int position);
    }

    protected final Context context;
    /**
     * The same context as {@link #context}, under the name subclasses use.
     */
    protected final Context mContext;
    /**
     * The adapter's own copy: the constructor copies the elements of the given list, so later
     * changes to that list do not reach the adapter.
     */
    private final List<Item> items = new LinkedList<>();
    protected final ItemViewTypeManager itemViewTypeManager = new ItemViewTypeManager<>();
    protected OnItemClickListener itemClickListener;

    public MultiTypeAdapter(Context context) {
        // Starts empty; passing a null list to the other constructor throws from addAll.
        this(context, Collections.EMPTY_LIST);
    }

    public MultiTypeAdapter(Context context, List<Item> data) {
        this.context = context;
        this.mContext = context;
        items.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public final ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onCreateViewHolder,viewType=" + viewType);
        }
        ItemViewType itemViewType = itemViewTypeManager.getItemViewType(viewType);
        int layoutResId = itemViewType.getLayoutRes();
        ViewHolder holder;
        // A layout id of 0 means the type builds its view in code through createView.
        if (layoutResId == 0) {
            holder = ViewHolder.createFromView(context, itemViewType.createView());
        } else {
            holder = ViewHolder.inflate(context, parent, layoutResId, false);
        }

        // Runs once per holder, before click listeners are attached, so subclasses can set up
        // views that every later bind reuses.
        onItemViewBound(holder, holder.getConvertView());
        setupClickListeners(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public final void bindViewHolder(ViewHolder holder, int position) {
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onCreateViewHolder,position=" + position);
        }
        bindItem(holder, items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolderWithPayloads((ViewHolder) holder, position, payloads);
    }
    /**
     * Payload contents are not inspected: an empty list goes through bindViewHolder with its debug
     * log, and a non-empty one rebinds the whole item directly.
     */
    public void bindViewHolderWithPayloads(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindViewHolder(holder, position);
        } else {
            bindItem(holder, items.get(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((ViewHolder) holder);
    }
    /**
     * Typed hooks that subclasses may override; the defaults keep the RecyclerView.Adapter
     * behavior.
     */
    public void attachHolder(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((ViewHolder) holder);
    }
    public void detachHolder(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((ViewHolder) holder);
    }
    public void recycleHolder(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return failedToRecycleHolder((ViewHolder) holder);
    }
    public boolean failedToRecycleHolder(ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public final int getItemViewType(int position) {
        if (!hasItemViewTypes()) {
            // With no types registered, every row gets the base default type 0.
            return super.getItemViewType(position);
        } else {
            return itemViewTypeManager.getViewType(items.get(position), position);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final Item getItem(int position) {
        return items.get(position);
    }

    public final int indexOfItem(Item item) {
        return items.indexOf(item);
    }

    public final void addItem(Item item) {
        items.add(item);
    }

    /**
     * The same as addItem (no notify).
     */
    public final void addData(Item item) {
        addItem(item);
    }

    public final void insertItem(int position, Item item) {
        // Accepts positions from 0 to the current size; any other position throws
        // IndexOutOfBoundsException from the list.
        items.add(position, item);
    }

    public final void addItems(List<Item> newItems) {
        items.addAll(newItems);
    }

    public final void replaceItems(List<Item> newItems){
        items.clear();
        items.addAll(newItems);
    }

    public final void removeItem(Item item) {
        items.remove(item);
    }


    /**
     * Replaces all items (a null list clears them) and redraws the list.
     */
    public void setData(List<Item> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Same as setData.
     */
    public void setItems(List<Item> items) {
        setData(items);
    }

    /**
     * Removes all items and redraws the list.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final void clearItems() {
        items.clear();
    }

    /**
     * The same as clearItems (no notify).
     */
    public final void clearData() {
        clearItems();
    }

    /**
     * The same as removeItem (no notify).
     */
    public final void removeData(Item item) {
        removeItem(item);
    }

    public final MultiTypeAdapter registerItemViewType(ItemViewType<Item> itemViewType) {
        itemViewTypeManager.addItemViewType(itemViewType);
        return this;
    }

    /**
     * Same as registerItemViewType.
     */
    public final MultiTypeAdapter addItemViewDelegate(ItemViewType<Item> itemViewType) {
        return registerItemViewType(itemViewType);
    }

    /**
     * Same as registerItemViewType.
     */
    public final MultiTypeAdapter addItemViewType(ItemViewType<Item> itemViewType) {
        return registerItemViewType(itemViewType);
    }

    public final MultiTypeAdapter registerItemViewTypeAt(int pos, ItemViewType<Item> itemViewType) {
        itemViewTypeManager.putItemViewType(pos, itemViewType);
        return this;
    }

    public final void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected void onItemViewBound(ViewHolder holder, View itemView) {
    }

    protected void bindItem(ViewHolder holder, Item item) {
        // Takes the position from the holder rather than from the bind call.
        itemViewTypeManager.convert(holder, item, holder.getAdapterPosition());
    }

    protected boolean isItemClickable(ViewHolder holder, int viewType) {
        // Click and long-click listeners are attached only for types that report enabled.
        return itemViewTypeManager.getItemViewType(viewType).isEnabled();
    }

    private boolean hasItemViewTypes() {
        return itemViewTypeManager.getItemViewTypeCount() > 0;
    }

    private void setupClickListeners(ViewGroup parent, ViewHolder holder, int viewType) {
        boolean clickable = isItemClickable(holder, viewType);
        if (!clickable) {
            return;
        }

        holder.getConvertView().setOnClickListener(v -> onItemClick(holder, v));
        holder.getConvertView().setOnLongClickListener(v -> onItemLongClick(holder, v));
    }

    private void onItemClick(ViewHolder holder, View view) {
        if (itemClickListener != null) {
            // Read at click time so the listener sees the holder's current position, which is
            // RecyclerView.NO_POSITION if the item was removed and layout is still pending.
            int position = holder.getAdapterPosition();
            itemClickListener.onItemClick(view, holder, position);
        }
    }

    private boolean onItemLongClick(ViewHolder holder, View view) {
        if (itemClickListener != null) {
            int position = holder.getAdapterPosition();
            boolean result = itemClickListener.onItemLongClick(view, holder, position);
            if (result) {
                // Once the listener consumes the long press, the parent is asked not to intercept
                // the rest of the gesture, so a scroll cannot take it over.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return false;
    }

}
