/*
 * Multi-type adapter for list-guide content items; ITEM_TYPE_MULTI_PLE_VEHICLES is the itemType
 * that ListGuideMultipleVehiclesItemType matches in isForViewType.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;

public class ListGuideAdapter extends MultiTypeAdapter<ListGuideModel.ContentModel> {

    public static final String ITEM_TYPE_MULTI_PLE_VEHICLES = "multipleVehicles";

    public ListGuideAdapter(Context context) {
        super(context);
    }
}
