// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item that can hold sub-items and be expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
