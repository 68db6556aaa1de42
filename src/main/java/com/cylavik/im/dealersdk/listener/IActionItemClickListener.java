/*
 * Callback through which the data of a clicked action item reaches the listener.
 */
package com.cylavik.im.dealersdk.listener;

import com.cylavik.im.dealersdk.chatpanel.data.ActionItemData;

public interface IActionItemClickListener {
    void onActionClicked(ActionItemData actionItem);
}
