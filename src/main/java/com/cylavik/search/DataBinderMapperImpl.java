/*
 * Maps this module's six layouts to their binding classes for the data binding library. A layout
 * resource id is first turned into a local constant from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the expected string before building the
 * binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup, and collectDependencies lists the mappers of other modules.
 */
package com.cylavik.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.search.databinding.RankListItemBindingImpl;
import com.cylavik.search.databinding.SearchActivityLayoutBindingImpl;
import com.cylavik.search.databinding.SearchActivityTitleBarLayoutBindingImpl;
import com.cylavik.search.databinding.SearchHotSectionLayoutBindingImpl;
import com.cylavik.search.databinding.SearchRankListItemBindingImpl;
import com.cylavik.search.databinding.SearchSuggestionPopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong here.
   */
  private static final int LAYOUT_RANKLISTITEM = 1;

  private static final int LAYOUT_SEARCHACTIVITYLAYOUT = 2;

  private static final int LAYOUT_SEARCHACTIVITYTITLEBARLAYOUT = 3;

  private static final int LAYOUT_SEARCHHOTSECTIONLAYOUT = 4;

  private static final int LAYOUT_SEARCHRANKLISTITEM = 5;

  private static final int LAYOUT_SEARCHSUGGESTIONPOPLAYOUT = 6;

  /**
   * Keyed by layout resource id and valued by the local constants above; sized for its six
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.videocall.R.layout.rank_list_item, LAYOUT_RANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.videocall.R.layout.search_activity_layout, LAYOUT_SEARCHACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.videocall.R.layout.search_activity_title_bar_layout, LAYOUT_SEARCHACTIVITYTITLEBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.videocall.R.layout.search_hot_section_layout, LAYOUT_SEARCHHOTSECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.videocall.R.layout.search_rank_list_item, LAYOUT_SEARCHRANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylavik.videocall.R.layout.search_suggestion_pop_layout, LAYOUT_SEARCHSUGGESTIONPOPLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, skips the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view shows which layout was inflated; without a tag the view cannot be
      // bound, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string for its own layout; a tag naming another layout or
      // another suffix fails with IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_RANKLISTITEM: {
          // For example, a view from rank_list_item must carry the tag layout/rank_list_item_0;
          // any other tag throws, and the message includes the received value.
          if ("layout/rank_list_item_0".equals(tag)) {
            return new RankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_list_item is invalid. Received: " + tag);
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
        case  LAYOUT_SEARCHHOTSECTIONLAYOUT: {
          if ("layout/search_hot_section_layout_0".equals(tag)) {
            return new SearchHotSectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_hot_section_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRANKLISTITEM: {
          if ("layout/search_rank_list_item_0".equals(tag)) {
            return new SearchRankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_rank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGGESTIONPOPLAYOUT: {
          if ("layout/search_suggestion_pop_layout_0".equals(tag)) {
            return new SearchSuggestionPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_suggestion_pop_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array cannot be inspected, so it returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and a missing tag still throws; every path then
    // returns null, so these six layouts bind only through the single-view overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 rather than throwing.
    if (tag == null) {
      return 0;
    }
    // Example: layout/search_hot_section_layout_0 gives R.layout.search_hot_section_layout, while
    // a tag not in the map gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 through 78, as SparseArray.get does for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the six dependency mappers added below; each call creates a new instance of every
    // one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids 0 through 78 mapped to their variable names; capacity 80 leaves room
     * for the 79 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(80);

    static {
      // Id 0, _all, is the data binding id that stands for every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "displayRight");
      sKeys.put(2, "loginModel");
      sKeys.put(3, "isSelectedPrivacy");
      sKeys.put(4, "showPrivacy");
      sKeys.put(5, "message");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "date");
      sKeys.put(8, "carModeRight");
      sKeys.put(9, "lableListioner");
      sKeys.put(10, "select");
      sKeys.put(11, "bottomTag");
      sKeys.put(12, "buyCardModel");
      sKeys.put(13, "errMsg");
      sKeys.put(14, "recommendTitle");
      sKeys.put(15, "isHasListTag");
      sKeys.put(16, "pricePop");
      sKeys.put(17, "noLogin");
      sKeys.put(18, "adModel");
      sKeys.put(19, "favoritesC");
      sKeys.put(20, "model");
      sKeys.put(21, "carModeLeft");
      sKeys.put(22, "tag");
      sKeys.put(23, "iconUrl");
      sKeys.put(24, "strLabel");
      sKeys.put(25, "observableModel");
      sKeys.put(26, "brand");
      sKeys.put(27, "talkModel");
      sKeys.put(28, "pricePopModel");
      sKeys.put(29, "item");
      sKeys.put(30, "params");
      sKeys.put(31, "click");
      sKeys.put(32, "couponModel");
      sKeys.put(33, "intention");
      sKeys.put(34, "titleName");
      sKeys.put(35, "isShowActionView");
      sKeys.put(36, "itemModel");
      sKeys.put(37, "isAppraised");
      sKeys.put(38, "name");
      sKeys.put(39, "carTypePop");
      sKeys.put(40, "position");
      sKeys.put(41, "desc");
      sKeys.put(42, "actionName");
      sKeys.put(43, "searchCardModel");
      sKeys.put(44, "priceTag");
      sKeys.put(45, "holidayObservableModel");
      sKeys.put(46, "title");
      sKeys.put(47, "content");
      sKeys.put(48, "sortPopItemViewModel");
      sKeys.put(49, "showVrAnim");
      sKeys.put(50, "mainObservableModel");
      sKeys.put(51, "itemListener");
      sKeys.put(52, "imageUrl");
      sKeys.put(53, "tagModel");
      sKeys.put(54, "repeat");
      sKeys.put(55, "isSelected");
      sKeys.put(56, "onSale");
      sKeys.put(57, "clickListener");
      sKeys.put(58, "normal");
      sKeys.put(59, "selectItem");
      sKeys.put(60, "label");
      sKeys.put(61, "isShow");
      sKeys.put(62, "desc1");
      sKeys.put(63, "imgUrl");
      sKeys.put(64, "desc2");
      sKeys.put(65, "isShowActionImg");
      sKeys.put(66, "showLabels");
      sKeys.put(67, "isRecommendSimilarity");
      sKeys.put(68, "service");
      sKeys.put(69, "licenseRoadHaulPop");
      sKeys.put(70, "isTrapezoid");
      sKeys.put(71, "seeCar");
      sKeys.put(72, "noData");
      sKeys.put(73, "notShowBackView");
      sKeys.put(74, "carModel");
      sKeys.put(75, "isDebug");
      sKeys.put(76, "rankInfo");
      sKeys.put(77, "pos");
      sKeys.put(78, "carRankModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag strings mapped back to layout resource ids; its keys must match the tags tested in
     * getDataBinder, or getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Each value is the same resource id keyed in INTERNAL_LAYOUT_ID_LOOKUP, so a tag leads back
      // to an id that getDataBinder accepts.
      sKeys.put("layout/rank_list_item_0", com.cylavik.videocall.R.layout.rank_list_item);
      sKeys.put("layout/search_activity_layout_0", com.cylavik.videocall.R.layout.search_activity_layout);
      sKeys.put("layout/search_activity_title_bar_layout_0", com.cylavik.videocall.R.layout.search_activity_title_bar_layout);
      sKeys.put("layout/search_hot_section_layout_0", com.cylavik.videocall.R.layout.search_hot_section_layout);
      sKeys.put("layout/search_rank_list_item_0", com.cylavik.videocall.R.layout.search_rank_list_item);
      sKeys.put("layout/search_suggestion_pop_layout_0", com.cylavik.videocall.R.layout.search_suggestion_pop_layout);
    }
  }
}
