/*
 * Callback for a click on a seen card, receiving that card's Seen entry.
 */
package com.cylavik.buy.list.listener;

import com.cylavik.buy.model.SeenModel;

public interface SeenCardClickListener {
    void onSeenCardClick(SeenModel.Seen seenModel);
}
