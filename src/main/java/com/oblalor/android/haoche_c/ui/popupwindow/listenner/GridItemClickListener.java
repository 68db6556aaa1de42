/*
 * Callback through which a grid reports a clicked child filter, together with a selection flag and
 * the shared filter-value map.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.listenner;

import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.model.NewMarketingTagModel;

import java.util.HashMap;

public interface GridItemClickListener {
    void onItemClick(NewMarketingTagModel.MarketChildFilter field, boolean selectAvailable, HashMap<String, NValue> filterValues);
}
