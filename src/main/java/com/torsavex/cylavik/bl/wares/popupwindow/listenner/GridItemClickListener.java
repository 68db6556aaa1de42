/*
 * Single callback for grid-style marketing filters, with the chosen child filter, an isClickSelect
 * flag and a string-keyed NValue map.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.listenner;

import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;

public interface GridItemClickListener {
    void onItemSelected(NewMarketingTagModel.MarketChildFilter filter, boolean isClickSelect, HashMap<String, NValue> unionParam);
}
