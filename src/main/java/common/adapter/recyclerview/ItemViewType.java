package common.adapter.recyclerview;

import android.view.View;

/**
 * MultiTypeAdapter calls getItemView on every holder it creates when getLayoutId returns 0.
 * isClickable decides, per view type, whether click listeners are attached.
 */
public interface ItemViewType<T> {
  /**
   * @return layout id of the item view
   */
  int getLayoutId();

  /**
   * item view instance, used when getLayoutId() returns 0
   *
   * @return item view instance
   */
  default View getItemView() {
    return null;
  }

  /**
   * if this viewtype is suite for the item
   *
   * @param item    data of adapter
   * @param adapterPosition adapter position
   * @return if this viewtype is suite for the item
   */
  boolean isForViewType(T item, int adapterPosition);

  /**
   * update views of the item view
   *
   * @param holder item holder
   * @param data   data for the item
   * @param adapterPosition adapter position
   */
  default void convert(ViewHolder holder, T data, int adapterPosition) {
    bindView(holder, data, adapterPosition);
  }

  /**
   * The other name of convert, which calls it by default.
   */
  default void bindView(ViewHolder holder, T data, int adapterPosition) {
  }

  /**
   * @return if the component can be onClick events
   */
  default boolean isClickable() {
    return true;
  }
}
