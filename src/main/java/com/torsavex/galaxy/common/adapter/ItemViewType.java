package com.torsavex.galaxy.common.adapter;

import android.view.View;

/**
 * One view type in a multi-type list. isForItem picks the type for each item and position.
 * A type implements either these methods or their other names (getLayoutId, isForViewType, matches
 * or matchesItem, bindViewHolder, convert or bindView, isClickEnabled, getItemView); the defaults lead from one to the other.
 */
public interface ItemViewType<T> {
    default int getLayoutRes() {
        return getLayoutId();
    }

    default int getLayoutId() {
        return 0;
    }

    default boolean isForItem(T item, int position) {
        return isForViewType(item, position);
    }

    default boolean isForViewType(T item, int position) {
        return matches(item, position);
    }

    default boolean matches(T item, int position) {
        return matchesItem(item, position);
    }

    default boolean matchesItem(T item, int position) {
        return false;
    }

    default void bind(ViewHolder holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }

    default void bindViewHolder(ViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }

    default void convert(ViewHolder holder, T item, int position) {
        bindView(holder, item, position);
    }

    default void bindView(ViewHolder holder, T item, int position) {
    }

    default boolean isEnabled() {
        return isClickEnabled();
    }

    default boolean isClickEnabled() {
        return true;
    }

    default View createView() {
        return getItemView();
    }

    default View getItemView() {
        return null;
    }
}
