/*
 * Holds the search suggestion modules as a multi-type list. setData replaces the items and
 * refreshes every row. The item view types report label and link clicks through
 * SearchClickListener.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.cylavik.bls.api.SearchService;

import java.util.List;

public class NewSearchAdapter extends MultiTypeAdapter<SearchService.SearchSuggestionModel.HotTagModule> {

  public NewSearchAdapter(Context context) {
    super(context);
  }

  public void setData(List<SearchService.SearchSuggestionModel.HotTagModule> data) {
    setItems(data);
    notifyDataSetChanged();
  }

  public interface SearchClickListener {
    /**
     * GuessLikeItemViewType calls this with a null id, the CarEntity it built and true.
     */
    void onGuessLikeItemClick(String id, SearchService.CarEntity item, boolean b);

    void onOpenAPiItemClick(String linkUrl);
  }
}
