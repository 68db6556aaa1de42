/*
 * Resolves layout resource ids to data-binding classes for seventeen search and rank layouts, and
 * answers the reverse lookups the binding framework asks for. A layout id is first mapped to a
 * private number from 1 to 17 through a sparse table; a switch on that number then checks the root
 * view's tag and builds the matching binding. Two nested tables answer getLayoutId (tag string to
 * layout id) and convertBrIdToString (property id to name). collectDependencies returns the
 * mappers of nine other packages.
 */
package com.torsavex.cylavik.bl.wares.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.search.databinding.RankListItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.RankListNewItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.RankTopItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchActivityLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchActivityTitleBarLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchGuessLikeItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchGuessLikeSectionLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchHistoryItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchHotActItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchHotActivityLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchHotSectionLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchNewRankListItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchRankListItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchSubscribeItemBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchSubscribeLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchSugItemLayoutBindingImpl;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchSuggestionPopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout listed here must appear in four places kept in step: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup; leaving one out makes that layout resolve to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbers run from 1 with no gaps; 0 is never used because SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder reads 0 as a layout this module does not handle.
   */
  private static final int LAYOUT_RANKLISTITEM = 1;

  private static final int LAYOUT_RANKLISTNEWITEM = 2;

  private static final int LAYOUT_RANKTOPITEM = 3;

  private static final int LAYOUT_SEARCHACTIVITYLAYOUT = 4;

  private static final int LAYOUT_SEARCHACTIVITYTITLEBARLAYOUT = 5;

  private static final int LAYOUT_SEARCHGUESSLIKEITEM = 6;

  private static final int LAYOUT_SEARCHGUESSLIKESECTIONLAYOUT = 7;

  private static final int LAYOUT_SEARCHHISTORYITEM = 8;

  private static final int LAYOUT_SEARCHHOTACTITEM = 9;

  private static final int LAYOUT_SEARCHHOTACTIVITYLAYOUT = 10;

  private static final int LAYOUT_SEARCHHOTSECTIONLAYOUT = 11;

  private static final int LAYOUT_SEARCHNEWRANKLISTITEM = 12;

  private static final int LAYOUT_SEARCHRANKLISTITEM = 13;

  private static final int LAYOUT_SEARCHSUBSCRIBEITEM = 14;

  private static final int LAYOUT_SEARCHSUBSCRIBELAYOUT = 15;

  private static final int LAYOUT_SEARCHSUGITEMLAYOUT = 16;

  private static final int LAYOUT_SEARCHSUGGESTIONPOPLAYOUT = 17;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ number above; the initial capacity of 17
   * matches the entries added in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once during class initialization; nothing else in this class writes to the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_list_item, LAYOUT_RANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_list_new_item, LAYOUT_RANKLISTNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_top_item, LAYOUT_RANKTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity_layout, LAYOUT_SEARCHACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity_title_bar_layout, LAYOUT_SEARCHACTIVITYTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_guess_like_item, LAYOUT_SEARCHGUESSLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_guess_like_section_layout, LAYOUT_SEARCHGUESSLIKESECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, LAYOUT_SEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_act_item, LAYOUT_SEARCHHOTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_activity_layout, LAYOUT_SEARCHHOTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_section_layout, LAYOUT_SEARCHHOTSECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_new_rank_list_item, LAYOUT_SEARCHNEWRANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_rank_list_item, LAYOUT_SEARCHRANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_subscribe_item, LAYOUT_SEARCHSUBSCRIBEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_subscribe_layout, LAYOUT_SEARCHSUBSCRIBELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_sug_item_layout, LAYOUT_SEARCHSUGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_suggestion_pop_layout, LAYOUT_SEARCHSUGGESTIONPOPLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. It returns null for a layout id this module does
   * not list, and throws when a listed layout's view has no tag or a tag that does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.search_history_item yields 8, while an id from another module yields
    // the default 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only fetched once the layout is known to be one of ours, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so it gets this generic message rather than the
      // per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: R.layout.rank_list_item maps to 1, lands here, and a view tagged
        // "layout/rank_list_item_0" produces a RankListItemBindingImpl built from component and
        // view.
        case  LAYOUT_RANKLISTITEM: {
          if ("layout/rank_list_item_0".equals(tag)) {
            return new RankListItemBindingImpl(component, view);
          }
          // Any other tag, whether from a different layout or with a different suffix than _0, is
          // an error rather than a null result.
          throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKLISTNEWITEM: {
          if ("layout/rank_list_new_item_0".equals(tag)) {
            return new RankListNewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_list_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKTOPITEM: {
          if ("layout/rank_top_item_0".equals(tag)) {
            return new RankTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITYLAYOUT: {
          if ("layout/search_activity_layout_0".equals(tag)) {
            return new SearchActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITYTITLEBARLAYOUT: {
          if ("layout/search_activity_title_bar_layout_0".equals(tag)) {
            return new SearchActivityTitleBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_title_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHGUESSLIKEITEM: {
          if ("layout/search_guess_like_item_0".equals(tag)) {
            return new SearchGuessLikeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_guess_like_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHGUESSLIKESECTIONLAYOUT: {
          if ("layout/search_guess_like_section_layout_0".equals(tag)) {
            return new SearchGuessLikeSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_guess_like_section_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYITEM: {
          if ("layout/search_history_item_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHOTACTITEM: {
          if ("layout/search_hot_act_item_0".equals(tag)) {
            return new SearchHotActItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_hot_act_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHOTACTIVITYLAYOUT: {
          if ("layout/search_hot_activity_layout_0".equals(tag)) {
            return new SearchHotActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_hot_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHOTSECTIONLAYOUT: {
          if ("layout/search_hot_section_layout_0".equals(tag)) {
            return new SearchHotSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_hot_section_layout is invalid. Received: " + tag);
        }
        // Tags are checked per case, so a view tagged "layout/search_rank_list_item_0" passed with
        // this layout id still throws even though the names are close.
        case  LAYOUT_SEARCHNEWRANKLISTITEM: {
          if ("layout/search_new_rank_list_item_0".equals(tag)) {
            return new SearchNewRankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_new_rank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRANKLISTITEM: {
          if ("layout/search_rank_list_item_0".equals(tag)) {
            return new SearchRankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_rank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUBSCRIBEITEM: {
          if ("layout/search_subscribe_item_0".equals(tag)) {
            return new SearchSubscribeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_subscribe_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUBSCRIBELAYOUT: {
          if ("layout/search_subscribe_layout_0".equals(tag)) {
            return new SearchSubscribeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_subscribe_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGITEMLAYOUT: {
          if ("layout/search_sug_item_layout_0".equals(tag)) {
            return new SearchSugItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_sug_item_layout is invalid. Received: " + tag);
        }
        // Last case, number 17; a new layout needs the next number, a case like this one and
        // entries in both lookup tables.
        case  LAYOUT_SEARCHSUGGESTIONPOPLAYOUT: {
          if ("layout/search_suggestion_pop_layout_0".equals(tag)) {
            return new SearchSuggestionPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_suggestion_pop_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, and also for a number with no case,
    // since the switch has no default branch.
    return null;
  }

  /**
   * Multi-root variant: the switch below has no cases, so for every layout id this returns null or
   * throws on a missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; a listed layout whose first view lacks a tag throws
      // even though the empty switch would give null anyway.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is present, so no layout id produces a binding from this method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: takes a tag string and returns its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class is not
    // initialized for it.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/search_sug_item_layout_0" gives R.layout.search_sug_item_layout, while
    // "layout/search_sug_item_layout_1" is absent, gets null and so returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local property id to its name, e.g. 23 to "item"; SparseArray.get returns null for any
   * id outside 0 to 46, and that null is passed back as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding the mappers of nine other packages, starting with the
   * androidx base adapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 9 equals the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first reads it,
   * following Java class initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 47 matches the keys 0 through 46 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Key 0 is "_all"; the other names follow in character-code order, each id one more than the
      // previous.
      sKeys.put(0, "_all");
      sKeys.put(1, "adImageUrl");
      sKeys.put(2, "arrowIcon");
      sKeys.put(3, "backTitle");
      sKeys.put(4, "carModel");
      sKeys.put(5, "carRankModel");
      sKeys.put(6, "content");
      sKeys.put(7, "data");
      sKeys.put(8, "desc1");
      sKeys.put(9, "desc2");
      sKeys.put(10, "entries");
      sKeys.put(11, "iconH");
      sKeys.put(12, "iconUrl");
      sKeys.put(13, "iconW");
      sKeys.put(14, "imageUrl");
      sKeys.put(15, "index");
      sKeys.put(16, "info");
      sKeys.put(17, "inputType");
      sKeys.put(18, "isFirst");
      sKeys.put(19, "isLast");
      sKeys.put(20, "isSelected");
      sKeys.put(21, "isShow");
      sKeys.put(22, "isSmallMode");
      sKeys.put(23, "item");
      sKeys.put(24, "key");
      sKeys.put(25, "margin");
      sKeys.put(26, "model");
      sKeys.put(27, "msg");
      sKeys.put(28, "name");
      sKeys.put(29, "observableModel");
      sKeys.put(30, "onClickListener");
      sKeys.put(31, "pos");
      sKeys.put(32, "quickLogin");
      sKeys.put(33, "rankInfo");
      sKeys.put(34, "recommendCity");
      sKeys.put(35, "selectIcon");
      sKeys.put(36, "selectItem");
      sKeys.put(37, "selected");
      sKeys.put(38, "showStart");
      sKeys.put(39, "showStartBtn");
      sKeys.put(40, "strImg");
      sKeys.put(41, "submitEnable");
      sKeys.put(42, "submitText");
      sKeys.put(43, "title");
      sKeys.put(44, "titleName");
      sKeys.put(45, "unSelectIcon");
      sKeys.put(46, "value");
    }
  }

  /**
   * Initialized on first use like InnerBrLookup, which here means the first getLayoutId call with
   * a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings compared in getDataBinder, so each must stay identical to the
     * string in its case or getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/rank_list_item_0", R.layout.rank_list_item);
      sKeys.put("layout/rank_list_new_item_0", R.layout.rank_list_new_item);
      sKeys.put("layout/rank_top_item_0", R.layout.rank_top_item);
      sKeys.put("layout/search_activity_layout_0", R.layout.search_activity_layout);
      sKeys.put("layout/search_activity_title_bar_layout_0", R.layout.search_activity_title_bar_layout);
      sKeys.put("layout/search_guess_like_item_0", R.layout.search_guess_like_item);
      sKeys.put("layout/search_guess_like_section_layout_0", R.layout.search_guess_like_section_layout);
      sKeys.put("layout/search_history_item_0", R.layout.search_history_item);
      sKeys.put("layout/search_hot_act_item_0", R.layout.search_hot_act_item);
      sKeys.put("layout/search_hot_activity_layout_0", R.layout.search_hot_activity_layout);
      sKeys.put("layout/search_hot_section_layout_0", R.layout.search_hot_section_layout);
      sKeys.put("layout/search_new_rank_list_item_0", R.layout.search_new_rank_list_item);
      sKeys.put("layout/search_rank_list_item_0", R.layout.search_rank_list_item);
      sKeys.put("layout/search_subscribe_item_0", R.layout.search_subscribe_item);
      sKeys.put("layout/search_subscribe_layout_0", R.layout.search_subscribe_layout);
      sKeys.put("layout/search_sug_item_layout_0", R.layout.search_sug_item_layout);
      sKeys.put("layout/search_suggestion_pop_layout_0", R.layout.search_suggestion_pop_layout);
    }
  }
}
