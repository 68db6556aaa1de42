/*
 * Callback for a tapped item in a list popup, given a key and the tapped tag.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import com.oblalor.android.network.model.options.Tag;

/**
 * 列表POP item 被点击后的监听
 */
public interface OnRightPopItemClickedListener {

    void onRightPopItemClicked(String key, Tag tag);

}
