/*
 * Turns layout resource ids and root-view tags into the generated binding classes for this
 * module's three dialog layouts. getDataBinder maps a resource id to a local constant through
 * layoutIdMap, then checks that the root view's tag is the expected "layout/..._0" string before
 * it builds the binding. getLayoutId does the reverse lookup from tag to resource id.
 * convertBrIdToString names binding variable ids, and collectDependencies returns the mappers of
 * the modules this one depends on.
 */
package com.torsavex.beetle.mp.bsl.socialize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.socialize.databinding.MpShareDialogLayoutNewBindingImpl;
import com.torsavex.beetle.mp.bsl.socialize.databinding.MpShareDialogWithLinkLayoutBindingImpl;
import com.torsavex.beetle.mp.bsl.socialize.databinding.WxConfirmDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MPSHAREDIALOGLAYOUTNEW = 1;

  private static final int LAYOUT_MPSHAREDIALOGWITHLINKLAYOUT = 2;

  private static final int LAYOUT_WXCONFIRMDIALOGLAYOUT = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module". That
   * is why the local constants start at 1.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.mp_share_dialog_layout_new, LAYOUT_MPSHAREDIALOGLAYOUTNEW);
    layoutIdMap.put(R.layout.mp_share_dialog_with_link_layout, LAYOUT_MPSHAREDIALOGWITHLINKLAYOUT);
    layoutIdMap.put(R.layout.wx_confirm_dialog_layout, LAYOUT_WXCONFIRMDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A resource id from another module maps to 0, skips the tag checks and falls through to the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MPSHAREDIALOGLAYOUTNEW: {
          // The tag must match the layout exactly, and anything else throws. For example, a
          // mp_share_dialog_layout_new root tagged "layout/wx_confirm_dialog_layout_0" throws
          // IllegalArgumentException.
          if ("layout/mp_share_dialog_layout_new_0".equals(tag)) {
            return new MpShareDialogLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mp_share_dialog_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MPSHAREDIALOGWITHLINKLAYOUT: {
          if ("layout/mp_share_dialog_with_link_layout_0".equals(tag)) {
            return new MpShareDialogWithLinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mp_share_dialog_with_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WXCONFIRMDIALOGLAYOUT: {
          if ("layout/wx_confirm_dialog_layout_0".equals(tag)) {
            return new WxConfirmDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wx_confirm_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any map lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no case for any of this module's layouts, so a known id whose first view has a
      // tag still ends at the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so the two lookups stay
     * consistent only if both are edited together.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(3);

    static {
      layoutIdMap.put("layout/mp_share_dialog_layout_new_0", com.torsavex.beetle.mp.bsl.socialize.R.layout.mp_share_dialog_layout_new);
      layoutIdMap.put("layout/mp_share_dialog_with_link_layout_0", com.torsavex.beetle.mp.bsl.socialize.R.layout.mp_share_dialog_with_link_layout);
      layoutIdMap.put("layout/wx_confirm_dialog_layout_0", com.torsavex.beetle.mp.bsl.socialize.R.layout.wx_confirm_dialog_layout);
    }
  }
}
