/*
 * Callbacks for a drop-style marketing filter: each reports the child filter that changed, a flag
 * named isClickSelect, and a map of NValue entries keyed by string.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.listenner;

import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;

public interface DropItemClickListener {
    void onItemSelected(NewMarketingTagModel.MarketChildFilter filter, boolean isClickSelect, HashMap<String, NValue> unionParam);

    void onItemDeselected(NewMarketingTagModel.MarketChildFilter filter, boolean isClickSelect, HashMap<String, NValue> unionParam);
}
