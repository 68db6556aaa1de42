/*
 * Resolves this module's data-binding classes. getDataBinder turns a layout resource id into a
 * small local key through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names the
 * same layout, and builds the matching binding. getLayoutId maps a tag back to a resource id, and
 * convertBrIdToString turns a bindable property id into its name. The int table, the switch and
 * the tag table must list the same nine layouts with identical tag strings, or a view resolves
 * here but fails the tag check. Layouts not listed yield null, and collectDependencies lists the
 * mappers of the libraries this module binds against.
 */
package com.torsavex.cylavik.bl.customer.history;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.history.databinding.BrowseBottomItemCarBannerBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseCarHeaderLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseHeaderCarItemBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordCarItemBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordDateLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordNoDataLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordTipLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrowseTitleLayoutBindingImpl;
import com.torsavex.cylavik.bl.customer.history.databinding.BrwoseRecordFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout keys run from 1 to 9 and must stay positive, since getDataBinder treats 0 as "not
   * one of this module's layouts"; the switch cases use the same constants.
   */
  private static final int LAYOUT_BROWSEBOTTOMITEMCARBANNER = 1;

  private static final int LAYOUT_BROWSECARHEADERLAYOUT = 2;

  private static final int LAYOUT_BROWSEHEADERCARITEM = 3;

  private static final int LAYOUT_BROWSERECORDCARITEM = 4;

  private static final int LAYOUT_BROWSERECORDDATELAYOUT = 5;

  private static final int LAYOUT_BROWSERECORDNODATALAYOUT = 6;

  private static final int LAYOUT_BROWSERECORDTIPLAYOUT = 7;

  private static final int LAYOUT_BROWSETITLELAYOUT = 8;

  private static final int LAYOUT_BRWOSERECORDFRAGMENT = 9;

  /**
   * Maps R.layout ids to the local keys above; SparseIntArray.get returns 0 for an id that was
   * never put, which is why the keys start at 1. Capacity 9 fits the nine entries filled below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_bottom_item_car_banner, LAYOUT_BROWSEBOTTOMITEMCARBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_car_header_layout, LAYOUT_BROWSECARHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_header_car_item, LAYOUT_BROWSEHEADERCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_record_car_item, LAYOUT_BROWSERECORDCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_record_date_layout, LAYOUT_BROWSERECORDDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_record_no_data_layout, LAYOUT_BROWSERECORDNODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_record_tip_layout, LAYOUT_BROWSERECORDTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.browse_title_layout, LAYOUT_BROWSETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brwose_record_fragment, LAYOUT_BRWOSERECORDFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.browse_title_layout yields 8 and reaches the
    // BrowseTitleLayoutBindingImpl case, while an id from another module yields 0 and goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must name the layout it was inflated from; a missing tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BROWSEBOTTOMITEMCARBANNER: {
          // Each case accepts only the exact tag "layout/<name>_0"; any other tag on a view whose
          // layout id matched throws IllegalArgumentException naming the received tag.
          if ("layout/browse_bottom_item_car_banner_0".equals(tag)) {
            return new BrowseBottomItemCarBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_bottom_item_car_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSECARHEADERLAYOUT: {
          if ("layout/browse_car_header_layout_0".equals(tag)) {
            return new BrowseCarHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_car_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSEHEADERCARITEM: {
          if ("layout/browse_header_car_item_0".equals(tag)) {
            return new BrowseHeaderCarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_header_car_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSERECORDCARITEM: {
          if ("layout/browse_record_car_item_0".equals(tag)) {
            return new BrowseRecordCarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_record_car_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSERECORDDATELAYOUT: {
          if ("layout/browse_record_date_layout_0".equals(tag)) {
            return new BrowseRecordDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_record_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSERECORDNODATALAYOUT: {
          if ("layout/browse_record_no_data_layout_0".equals(tag)) {
            return new BrowseRecordNoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_record_no_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSERECORDTIPLAYOUT: {
          if ("layout/browse_record_tip_layout_0".equals(tag)) {
            return new BrowseRecordTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_record_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSETITLELAYOUT: {
          if ("layout/browse_title_layout_0".equals(tag)) {
            return new BrowseTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browse_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BRWOSERECORDFRAGMENT: {
          if ("layout/brwose_record_fragment_0".equals(tag)) {
            return new BrwoseRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brwose_record_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, telling the caller this
    // mapper does not handle it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; a null tag throws, and otherwise
    // every path ends at the null return below, so none of these layouts is bound from a view
    // array.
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
    // Null or unrecognised tags give 0, the same "not found" value the int lookup uses; a known
    // tag such as "layout/browse_title_layout_0" gives R.layout.browse_title_layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the property name for a bindable id from 0 to 49, and null for any other id, since
    // SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 equals the number of mappers added; every call builds a new list with new mapper
    // instances.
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
   * Holds the property-name table for convertBrIdToString; as a static nested class it is loaded
   * and filled only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Keys are consecutive from 0 to 49 and the names follow alphabetical order, with "_all" at
      // 0; the capacity of 50 fits the entries exactly.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionName");
      sKeys.put(2, "arrowIcon");
      sKeys.put(3, "backTitle");
      sKeys.put(4, "carModel");
      sKeys.put(5, "content");
      sKeys.put(6, "date");
      sKeys.put(7, "desc1");
      sKeys.put(8, "desc2");
      sKeys.put(9, "entries");
      sKeys.put(10, "iconH");
      sKeys.put(11, "iconUrl");
      sKeys.put(12, "iconW");
      sKeys.put(13, "imageUrl");
      sKeys.put(14, "index");
      sKeys.put(15, "inputType");
      sKeys.put(16, "isEdit");
      sKeys.put(17, "isFirst");
      sKeys.put(18, "isLast");
      sKeys.put(19, "isSelected");
      sKeys.put(20, "isShow");
      sKeys.put(21, "isShowActionImg");
      sKeys.put(22, "isShowActionView");
      sKeys.put(23, "isSmallMode");
      sKeys.put(24, "item");
      sKeys.put(25, "key");
      sKeys.put(26, "margin");
      sKeys.put(27, "model");
      sKeys.put(28, "msg");
      sKeys.put(29, "name");
      sKeys.put(30, "notShowBackView");
      sKeys.put(31, "onClickListener");
      sKeys.put(32, "pos");
      sKeys.put(33, "position");
      sKeys.put(34, "quickLogin");
      sKeys.put(35, "recommendCity");
      sKeys.put(36, "selectIcon");
      sKeys.put(37, "selectItem");
      sKeys.put(38, "selected");
      sKeys.put(39, "showStart");
      sKeys.put(40, "showStartBtn");
      sKeys.put(41, "strImg");
      sKeys.put(42, "strTimes");
      sKeys.put(43, "submitEnable");
      sKeys.put(44, "submitText");
      sKeys.put(45, "tips");
      sKeys.put(46, "title");
      sKeys.put(47, "titleName");
      sKeys.put(48, "unSelectIcon");
      sKeys.put(49, "value");
    }
  }

  /**
   * Reverse table for getLayoutId, loaded on first use like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each key repeats the tag string checked in getDataBinder, so editing a tag in one place
      // requires the same edit in the other.
      sKeys.put("layout/browse_bottom_item_car_banner_0", R.layout.browse_bottom_item_car_banner);
      sKeys.put("layout/browse_car_header_layout_0", R.layout.browse_car_header_layout);
      sKeys.put("layout/browse_header_car_item_0", R.layout.browse_header_car_item);
      sKeys.put("layout/browse_record_car_item_0", R.layout.browse_record_car_item);
      sKeys.put("layout/browse_record_date_layout_0", R.layout.browse_record_date_layout);
      sKeys.put("layout/browse_record_no_data_layout_0", R.layout.browse_record_no_data_layout);
      sKeys.put("layout/browse_record_tip_layout_0", R.layout.browse_record_tip_layout);
      sKeys.put("layout/browse_title_layout_0", R.layout.browse_title_layout);
      sKeys.put("layout/brwose_record_fragment_0", R.layout.brwose_record_fragment);
    }
  }
}
