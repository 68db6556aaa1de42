/*
 * Multi-type adapter for suggested filter entries that adds nothing beyond passing the context to
 * its base class.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;

/**
 * list筛选建议adapter
 */
public class ListSuggestFilterAdapter extends MultiTypeAdapter<ListSuggestFilterItemModel> {

    public ListSuggestFilterAdapter(Context context) {
        super(context);
    }

}
