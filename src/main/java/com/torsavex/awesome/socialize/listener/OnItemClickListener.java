/*
 * Callback for a tap on one share action cell and its position.
 */
package com.torsavex.awesome.socialize.listener;

import com.torsavex.awesome.socialize.model.SocializeModel;

public interface OnItemClickListener {
    void onItemClick(SocializeModel.ActionModel model, int position);
}
