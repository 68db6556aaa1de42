/*
 * Multi-type adapter for search-page modules: replaceModules swaps in a new list and refreshes all
 * rows, and SearchClickListener is the callback the section view types call for tag and banner
 * taps.
 */
package com.cylavik.search.adapter;

import android.content.Context;

import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;

import java.util.List;

public class NewSearchAdapter extends MultiTypeAdapter<SearchSuggestionModel.HotTagModule> {

    public NewSearchAdapter(Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged rebinds every row rather than comparing the old and new lists.
     */
    public void replaceModules(List<SearchSuggestionModel.HotTagModule> modules) {
        setData(modules);
        notifyDataSetChanged();
    }

    public interface SearchClickListener {

        void onGuessLikeItemClick(String url,  CarEntity searchResultCard, boolean isPreciseSearch);

        void onOpenAPiItemClick(String url);
    }
}
