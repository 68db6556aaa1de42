/*
 * Resolves layout resource ids of this module's data-binding layouts to their generated binding
 * classes. getDataBinder maps the resource id through layoutIds to a local number from 1 to 16,
 * checks the root view's tag against the one expected string for that layout, and constructs the
 * binding; layouts it does not own yield null. collectDependencies lists twelve other mappers,
 * getLayoutId maps a tag string back to a resource id, and convertBrIdToString maps a binding
 * variable id to its name. The two lookup tables live in nested holder classes, so each is filled
 * on its first use.
 */
package com.torsavex.cylavik.app.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.databinding.BarBadgeImgLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.BarBadgeNumLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.BarBadgePointLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.BarBadgeTextLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.BarBadgeTopTipsLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.BarBadgeViewLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.BarGifViewLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.DialogHomeFlexLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.DialogPrivacyBindingImpl;
import com.torsavex.cylavik.app.home.databinding.FragmentBasicServiceBindingImpl;
import com.torsavex.cylavik.app.home.databinding.FragmentCollectionBindingImpl;
import com.torsavex.cylavik.app.home.databinding.FragmentPrivacyBindingImpl;
import com.torsavex.cylavik.app.home.databinding.ItemCollectOptionChildBindingImpl;
import com.torsavex.cylavik.app.home.databinding.ItemCollectOptionOneBindingImpl;
import com.torsavex.cylavik.app.home.databinding.SpecialTabViewLayoutBindingImpl;
import com.torsavex.cylavik.app.home.databinding.ViewFlexFloatViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 16 are the switch labels in getDataBinder; 0 is never assigned because
   * SparseIntArray returns 0 for a missing key, and that 0 marks a layout as not owned here.
   */
  private static final int LAYOUT_BARBADGEIMGLAYOUT = 1;

  private static final int LAYOUT_BARBADGENUMLAYOUT = 2;

  private static final int LAYOUT_BARBADGEPOINTLAYOUT = 3;

  private static final int LAYOUT_BARBADGETEXTLAYOUT = 4;

  private static final int LAYOUT_BARBADGETOPTIPSLAYOUT = 5;

  private static final int LAYOUT_BARBADGEVIEWLAYOUT = 6;

  private static final int LAYOUT_BARGIFVIEWLAYOUT = 7;

  private static final int LAYOUT_DIALOGHOMEFLEXLAYOUT = 8;

  private static final int LAYOUT_DIALOGPRIVACY = 9;

  private static final int LAYOUT_FRAGMENTBASICSERVICE = 10;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 11;

  private static final int LAYOUT_FRAGMENTPRIVACY = 12;

  private static final int LAYOUT_ITEMCOLLECTOPTIONCHILD = 13;

  private static final int LAYOUT_ITEMCOLLECTOPTIONONE = 14;

  private static final int LAYOUT_SPECIALTABVIEWLAYOUT = 15;

  private static final int LAYOUT_VIEWFLEXFLOATVIEW = 16;

  /**
   * Capacity 16 matches the number of entries put in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // Keys are resource ids from this package's R class and each value must equal the matching
    // LAYOUT_ constant, e.g. bar_badge_img_layout maps to 1, which is LAYOUT_BARBADGEIMGLAYOUT; a
    // mismatch would send a layout to the wrong case and its tag check would throw.
    layoutIds.put(R.layout.bar_badge_img_layout, 1);
    layoutIds.put(R.layout.bar_badge_num_layout, 2);
    layoutIds.put(R.layout.bar_badge_point_layout, 3);
    layoutIds.put(R.layout.bar_badge_text_layout, 4);
    layoutIds.put(R.layout.bar_badge_top_tips_layout, 5);
    layoutIds.put(R.layout.bar_badge_view_layout, 6);
    layoutIds.put(R.layout.bar_gif_view_layout, 7);
    layoutIds.put(R.layout.dialog_home_flex_layout, 8);
    layoutIds.put(R.layout.dialog_privacy, 9);
    layoutIds.put(R.layout.fragment_basic_service, 10);
    layoutIds.put(R.layout.fragment_collection, 11);
    layoutIds.put(R.layout.fragment_privacy, 12);
    layoutIds.put(R.layout.item_collect_option_child, 13);
    layoutIds.put(R.layout.item_collect_option_one, 14);
    layoutIds.put(R.layout.special_tab_view_layout, 15);
    layoutIds.put(R.layout.view_flex_float_view, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added, and each call builds fresh instances of all of
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The first is the library's base adapters mapper; the other eleven come from the packages
    // named, one mapper per package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.apl.startup.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.flexbox.DataBinderMapperImpl());
    result.add(new com.cylavik.h5.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so only resource ids put in the static block pass the check below.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive local numbers reach the switch; views of layouts not owned here get null
    // instead of the tag exception.
    if(localizedLayoutId > 0) {
      // A null tag fails with RuntimeException before any case is tried, so every owned layout
      // must arrive with its tag set.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag, the layout name with prefix "layout/" and suffix "_0";
      // e.g. for dialog_privacy (local 9) the tag "layout/dialog_privacy_0" builds
      // DialogPrivacyBindingImpl, and any other non-null tag throws IllegalArgumentException
      // naming the layout and the tag received. Every case returns or throws, so none falls
      // through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_BARBADGEIMGLAYOUT: {
          if ("layout/bar_badge_img_layout_0".equals(tag)) {
            return new BarBadgeImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_badge_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BARBADGENUMLAYOUT: {
          if ("layout/bar_badge_num_layout_0".equals(tag)) {
            return new BarBadgeNumLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_badge_num_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BARBADGEPOINTLAYOUT: {
          if ("layout/bar_badge_point_layout_0".equals(tag)) {
            return new BarBadgePointLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_badge_point_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BARBADGETEXTLAYOUT: {
          if ("layout/bar_badge_text_layout_0".equals(tag)) {
            return new BarBadgeTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_badge_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BARBADGETOPTIPSLAYOUT: {
          if ("layout/bar_badge_top_tips_layout_0".equals(tag)) {
            return new BarBadgeTopTipsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_badge_top_tips_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BARBADGEVIEWLAYOUT: {
          if ("layout/bar_badge_view_layout_0".equals(tag)) {
            return new BarBadgeViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_badge_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BARGIFVIEWLAYOUT: {
          if ("layout/bar_gif_view_layout_0".equals(tag)) {
            return new BarGifViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_gif_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEFLEXLAYOUT: {
          if ("layout/dialog_home_flex_layout_0".equals(tag)) {
            return new DialogHomeFlexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_flex_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICSERVICE: {
          if ("layout/fragment_basic_service_0".equals(tag)) {
            return new FragmentBasicServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTOPTIONCHILD: {
          if ("layout/item_collect_option_child_0".equals(tag)) {
            return new ItemCollectOptionChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_option_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTOPTIONONE: {
          if ("layout/item_collect_option_one_0".equals(tag)) {
            return new ItemCollectOptionOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_option_one is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALTABVIEWLAYOUT: {
          if ("layout/special_tab_view_layout_0".equals(tag)) {
            return new SpecialTabViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_tab_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLEXFLOATVIEW: {
          if ("layout/view_flex_float_view_0".equals(tag)) {
            return new ViewFlexFloatViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_flex_float_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from layoutIds; null tells the caller this mapper does
    // not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; a result of 0 skips the tag check and returns null
    // directly.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For an owned layout this only checks that the first view has a tag, throwing
    // RuntimeException if not; every path that does not throw returns null.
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
    // A null tag gives 0 without touching the table; other tags must match a key exactly, e.g.
    // "layout/fragment_privacy_0", or they also give 0.
    if (tag == null) {
      return 0;
    }
    // A missing key yields null, which is mapped to 0 here rather than unboxed, so an unknown tag
    // cannot cause a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 48, so an unknown id gives null rather
    // than an exception.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 49 matches the ids 0 to 48 put below, with no gaps.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(49);

    static {
      // Entries after "_all" at 0 are sorted by name, so ids 1 to 48 follow alphabetical order;
      // e.g. convertBrIdToString(29) returns "onClickListener" and convertBrIdToString(49) returns
      // null.
      brNames.put(0, "_all");
      brNames.put(1, "arrowIcon");
      brNames.put(2, "backTitle");
      brNames.put(3, "carModel");
      brNames.put(4, "content");
      brNames.put(5, "desc1");
      brNames.put(6, "desc2");
      brNames.put(7, "entries");
      brNames.put(8, "iconH");
      brNames.put(9, "iconUrl");
      brNames.put(10, "iconW");
      brNames.put(11, "imageUrl");
      brNames.put(12, "imgUrl");
      brNames.put(13, "index");
      brNames.put(14, "inputType");
      brNames.put(15, "isDebug");
      brNames.put(16, "isFirst");
      brNames.put(17, "isLast");
      brNames.put(18, "isSelected");
      brNames.put(19, "isShow");
      brNames.put(20, "isSmallMode");
      brNames.put(21, "isUseX5");
      brNames.put(22, "item");
      brNames.put(23, "key");
      brNames.put(24, "loadCostTime");
      brNames.put(25, "margin");
      brNames.put(26, "model");
      brNames.put(27, "msg");
      brNames.put(28, "name");
      brNames.put(29, "onClickListener");
      brNames.put(30, "phone");
      brNames.put(31, "quickLogin");
      brNames.put(32, "recommendCity");
      brNames.put(33, "select");
      brNames.put(34, "selectIcon");
      brNames.put(35, "selectItem");
      brNames.put(36, "selected");
      brNames.put(37, "showStart");
      brNames.put(38, "showStartBtn");
      brNames.put(39, "strImg");
      brNames.put(40, "submitEnable");
      brNames.put(41, "submitText");
      brNames.put(42, "tabModel");
      brNames.put(43, "tag");
      brNames.put(44, "title");
      brNames.put(45, "titleName");
      brNames.put(46, "unSelectIcon");
      brNames.put(47, "url");
      brNames.put(48, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 16 matches the sixteen tags, and each key is the same string that getDataBinder
     * accepts for that layout.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(16);

    static {
      layoutNameToId.put("layout/bar_badge_img_layout_0", com.torsavex.cylavik.app.ad.R.layout.bar_badge_img_layout);
      layoutNameToId.put("layout/bar_badge_num_layout_0", com.torsavex.cylavik.app.ad.R.layout.bar_badge_num_layout);
      layoutNameToId.put("layout/bar_badge_point_layout_0", com.torsavex.cylavik.app.ad.R.layout.bar_badge_point_layout);
      layoutNameToId.put("layout/bar_badge_text_layout_0", com.torsavex.cylavik.app.ad.R.layout.bar_badge_text_layout);
      layoutNameToId.put("layout/bar_badge_top_tips_layout_0", com.torsavex.cylavik.app.ad.R.layout.bar_badge_top_tips_layout);
      layoutNameToId.put("layout/bar_badge_view_layout_0", com.torsavex.cylavik.app.ad.R.layout.bar_badge_view_layout);
      layoutNameToId.put("layout/bar_gif_view_layout_0", com.torsavex.cylavik.app.ad.R.layout.bar_gif_view_layout);
      layoutNameToId.put("layout/dialog_home_flex_layout_0", com.torsavex.cylavik.app.ad.R.layout.dialog_home_flex_layout);
      layoutNameToId.put("layout/dialog_privacy_0", com.torsavex.cylavik.app.ad.R.layout.dialog_privacy);
      layoutNameToId.put("layout/fragment_basic_service_0", com.torsavex.cylavik.app.ad.R.layout.fragment_basic_service);
      layoutNameToId.put("layout/fragment_collection_0", com.torsavex.cylavik.app.ad.R.layout.fragment_collection);
      layoutNameToId.put("layout/fragment_privacy_0", com.torsavex.cylavik.app.ad.R.layout.fragment_privacy);
      layoutNameToId.put("layout/item_collect_option_child_0", com.torsavex.cylavik.app.ad.R.layout.item_collect_option_child);
      layoutNameToId.put("layout/item_collect_option_one_0", com.torsavex.cylavik.app.ad.R.layout.item_collect_option_one);
      layoutNameToId.put("layout/special_tab_view_layout_0", com.torsavex.cylavik.app.ad.R.layout.special_tab_view_layout);
      layoutNameToId.put("layout/view_flex_float_view_0", com.torsavex.cylavik.app.ad.R.layout.view_flex_float_view);
    }
  }
}
