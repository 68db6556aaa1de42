package com.oblalor.android.haoche_c.ui.popupwindow.listenner;

import com.torsavex.cylavik.bls.common.model.NValue;
import com.oblalor.android.network.model.options.NewMarketingTagModel;

import java.util.HashMap;

public interface GridItemClickListener {
    void onItemClick(NewMarketingTagModel.MarketChildFilter field, boolean selectAvailable, HashMap<String, NValue> filterValues);
}
