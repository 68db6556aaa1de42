/*
 * Shows a list of items of mixed kinds, choosing each item's row type through an
 * ItemViewTypeManager. getItemViewType asks the manager for an id per item. onCreateViewHolder
 * turns that id back into an ItemViewType and builds the row from its layout id, or from its own
 * view when the id is 0. Binding hands the holder and item to the manager's convert. Click
 * listeners are attached once per holder at creation. The list mutators do not notify
 * RecyclerView, except setData, so callers must send the matching notify call themselves.
 */
package common.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import common.base.Common;
import common.base.LogHelper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MultiTypeAdapter<Item> extends
        android.support.v7.widget.RecyclerView.Adapter<ViewHolder> {

  /**
   * Read once, when the class loads, from the shared Common instance.
   */
  private static final boolean DEBUG = Common.getInstance().isDebug();
  private static final boolean LOG_ENABLED = DEBUG;

  protected final Context context;
  /**
   * A LinkedList, so get(position) walks the list and takes time in proportion to the position.
   */
  private final List<Item> items = new LinkedList<Item>();

  protected final ItemViewTypeManager typeManager
          = new ItemViewTypeManager<Item>();

  public MultiTypeAdapter(Context context) {
    this(context, Collections.<Item>emptyList());
  }

  public MultiTypeAdapter(Context context, List<Item> items) {
    this.context = context;
    // The items are copied into this adapter's own list, so later changes to the passed list do
    // not show here.
    this.items.addAll(items);
  }

  @Override
  public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (LOG_ENABLED) {
      LogHelper.log("%s:%s", this.getClass().getSimpleName(), "onCreateViewHolder,viewType=" + viewType);
    }

    ItemViewType itemViewType = typeManager.getItemViewType(viewType);
    int layoutId = itemViewType.getLayoutId();

    ViewHolder holder;
    // A layout id of 0 means the ItemViewType supplies a ready view through getItemView instead of
    // a layout to inflate.
    if (layoutId == 0) {
      holder = ViewHolder.create(this.context, itemViewType.getItemView());
    } else {
      holder = ViewHolder.inflateWithCover(this.context, parent, layoutId, false);
    }
    // The subclass hook runs before click listeners are attached.
    onViewHolderCreated(holder, holder.getItemView());
    bindClickListeners(parent, holder, viewType);
    return holder;
  }

  @Override
  public final void onBindViewHolder(ViewHolder holder, int position) {
    if (LOG_ENABLED) {
      LogHelper.log("%s:%s", this.getClass().getSimpleName(), "onCreateViewHolder,position=" + position);
    }

    Item item = items.get(position);
    bindItem(holder, item);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
    // Payloads are not passed on: a partial bind rebinds the whole item, just as a full bind does.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      Item item = items.get(position);
      bindItem(holder, item);
    }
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

  @Override
  public void onViewRecycled(@NonNull ViewHolder holder) {
    super.onViewRecycled(holder);
  }



  public final Item getItem(int position) {
    return items.get(position);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  public final int getItemPosition(Item item) {
    // Matching uses equals, and -1 means the item is not in the list.
    return items.indexOf(item);
  }

  @Override
  public final int getItemViewType(int position) {
    if (!hasItemViewTypes()) {
      // With no types registered, every position gets the default type from RecyclerView.Adapter.
      return super.getItemViewType(position);
    }
    return typeManager.getViewType(items.get(position), position);
  }

  public final void addItem(Item item) {
    items.add(item);
  }

  public final void setItems(@NonNull List<Item> items) {
    // Clearing before adding makes this a full replacement, and no notify call follows.
    this.items.clear();
    this.items.addAll(items);
  }

  /**
   * Replaces the items, as setItems does, and redraws the list.
   */
  public void setData(List<Item> items) {
    setItems(items);
    notifyDataSetChanged();
  }

  public final void insertItem(int position, Item item) {
    // A position below 0 or above the current size throws IndexOutOfBoundsException.
    this.items.add(position, item);
  }

  public final void addItems(@NonNull List<Item> items) {
    this.items.addAll(items);
  }

  public final void removeItem(Item item) {
    // Only the first element equal to item is removed; an absent item leaves the list unchanged.
    this.items.remove(item);
  }

  private boolean hasItemViewTypes() {
    return typeManager.getItemViewTypeCount() > 0;
  }

  public final void clearItems() {
    this.items.clear();
  }

  /**
   * Same as registerItemViewType.
   */
  public final MultiTypeAdapter addItemViewType(ItemViewType<Item> viewType) {
    return registerItemViewType(viewType);
  }

  public final MultiTypeAdapter registerItemViewType(
          ItemViewType<Item> viewType) {

    typeManager.addItemViewType(viewType);
    return this;
  }

  public final MultiTypeAdapter registerItemViewType(
          int viewType, ItemViewType<Item> itemViewType) {

    typeManager.addItemViewType(viewType, itemViewType);
    return this;
  }

  protected OnItemClickListener onItemClickListener;

  public final void setOnItemClickListener(final OnItemClickListener listener) {

    this.onItemClickListener = listener;
  }

  public interface OnItemClickListener {

    void onItemClick(View view, ViewHolder viewHolder, int position);

    boolean onItemLongClick(View view, ViewHolder viewHolder, int position);
  }

  protected void bindItem(ViewHolder holder, Item t) {
    // The position passed on is the holder's adapter position at bind time, not the position
    // argument of onBindViewHolder.
    typeManager.convert(holder, t, holder.getAdapterPosition());
  }

  protected boolean isItemClickable(ViewHolder holder, int viewType) {
    // Clickability is decided once per view type, when a holder is created.
    return typeManager.getItemViewType(viewType).isClickable();
  }

  private void bindClickListeners(ViewGroup parent, final ViewHolder holder, int viewType) {
    if (!isItemClickable(holder, viewType)) {
      return;
    }

    holder.getItemView().setOnClickListener(v -> {
      if (onItemClickListener != null) {
        // The position is read at click time, so it follows moves since binding and can be
        // RecyclerView.NO_POSITION once the item is gone.
        int position = holder.getAdapterPosition();
        onItemClickListener.onItemClick(v, holder, position);
      }
    });

    holder.getItemView().setOnLongClickListener(v -> {
      if (onItemClickListener != null) {
        int position = holder.getAdapterPosition();
        boolean consumed = onItemClickListener.onItemLongClick(v, holder, position);
        if (consumed) {
          // A consumed long press asks the parent not to intercept the rest of the touch, so the
          // gesture stays with this item.
          v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return consumed;
      }

      return false;
    });
  }

  /**
   * Called once for each new holder, before click listeners are set; the default does nothing.
   */
  protected void onViewHolderCreated(ViewHolder holder, View itemView) {

  }
}
