/*
 * Callback interface that receives the title name and Tag of one clicked item.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.live_pop;

import com.oblalor.android.network.model.options.Tag;

public interface OnLiveRightPopItemClickedListener {
    void onItemClicked(String titleName, Tag tag);
}
