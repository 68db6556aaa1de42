/*
 * Single-method callback that receives a marketing child filter, an isRemove flag and a map of
 * NValue parameters.
 */
package com.cylavik.buy.popupwindow.listenner;

import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.model.NewMarketingTagModel;

import java.util.HashMap;

public interface GridItemClickListener {

    void onGridItemClick(NewMarketingTagModel.MarketChildFilter marketChildFilter, boolean isRemove,
                         HashMap<String, NValue> holder);
}
