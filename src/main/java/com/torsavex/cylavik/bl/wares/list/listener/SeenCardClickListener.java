/*
 * Callback fired when a seen card is clicked, receiving that card's entry.
 */
package com.torsavex.cylavik.bl.wares.list.listener;

import com.torsavex.cylavik.bls.common.model.SeenModel;

public interface SeenCardClickListener {
    void onSeenCardClick(SeenModel.Seen seen);
}
