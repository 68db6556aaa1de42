/*
 * Reports item clicks and long clicks from an adapter, passing the position and the item as an
 * untyped Object.
 */
package com.cylavik.im.dealersdk.listener;

/**
 * description: 适配器item的点击事件
 */
public interface OnListItemInteractionListener {
    void onItemClick(int position, Object item);

    void onItemLongClick(int position, Object item);
}
