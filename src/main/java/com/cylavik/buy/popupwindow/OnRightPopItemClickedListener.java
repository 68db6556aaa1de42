/*
 * Callback for a popup item click, passing a type string and the clicked Tag.
 */
package com.cylavik.buy.popupwindow;

import com.cylavik.buy.model.Tag;

public interface OnRightPopItemClickedListener {
    void onItemClicked(String type, Tag localTag);
}
