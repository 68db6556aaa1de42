/*
 * Multi-type adapter for ListSuggestFilterItemModel entries. It only passes the context to
 * MultiTypeAdapter and adds nothing else.
 */
package com.cylavik.buy.list.adapter;

import android.content.Context;

import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;

public class ListSuggestFilterAdapter extends MultiTypeAdapter<ListSuggestFilterItemModel> {

    public ListSuggestFilterAdapter(Context context) {
        super(context);
    }

}
