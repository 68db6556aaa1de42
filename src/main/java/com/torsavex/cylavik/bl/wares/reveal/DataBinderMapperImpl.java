/*
 * Maps this module's six data-binding layouts to their binding classes. A layout id is first
 * turned into a local constant from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * must then equal the expected "layout/<name>_0" string before the matching BindingImpl is built.
 * getLayoutId goes the other way, from tag to layout id, and convertBrIdToString names variable
 * ids 0 to 21. collectDependencies returns ten further mappers from other modules.
 */
package com.torsavex.cylavik.bl.wares.reveal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.reveal.databinding.VrDefectsFragmentBindingImpl;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrDetailActivityBindingImpl;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrFlawDetailDialogBindingImpl;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrFlawDialogBindingImpl;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrFlawTabItemBindingImpl;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrPanoWebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these six.
   */
  private static final int LAYOUT_VRDEFECTSFRAGMENT = 1;

  private static final int LAYOUT_VRDETAILACTIVITY = 2;

  private static final int LAYOUT_VRFLAWDETAILDIALOG = 3;

  private static final int LAYOUT_VRFLAWDIALOG = 4;

  private static final int LAYOUT_VRFLAWTABITEM = 5;

  private static final int LAYOUT_VRPANOWEBACTIVITY = 6;

  /**
   * Capacity 6 matches the six layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vr_defects_fragment, LAYOUT_VRDEFECTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vr_detail_activity, LAYOUT_VRDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vr_flaw_detail_dialog, LAYOUT_VRFLAWDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vr_flaw_dialog, LAYOUT_VRFLAWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vr_flaw_tab_item, LAYOUT_VRFLAWTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vr_pano_web_activity, LAYOUT_VRPANOWEBACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.vr_flaw_dialog gives 4 and reaches the LAYOUT_VRFLAWDIALOG case. A
    // layout from another module gives 0, and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag throws rather than returning null, since the binding class
      // cannot be confirmed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag; any other tag throws IllegalArgumentException
      // quoting the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_VRDEFECTSFRAGMENT: {
          if("layout/vr_defects_fragment_0".equals(tag)) {
            return new VrDefectsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vr_defects_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VRDETAILACTIVITY: {
          if("layout/vr_detail_activity_0".equals(tag)) {
            return new VrDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vr_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VRFLAWDETAILDIALOG: {
          if("layout/vr_flaw_detail_dialog_0".equals(tag)) {
            return new VrFlawDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vr_flaw_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VRFLAWDIALOG: {
          if("layout/vr_flaw_dialog_0".equals(tag)) {
            return new VrFlawDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vr_flaw_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VRFLAWTABITEM: {
          if("layout/vr_flaw_tab_item_0".equals(tag)) {
            return new VrFlawTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vr_flaw_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VRPANOWEBACTIVITY: {
          if("layout/vr_pano_web_activity_0".equals(tag)) {
            return new VrPanoWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vr_pano_web_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts this module does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layout whose first view is tagged still ends at the null return
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag such as "layout/vr_detail_activity_0" gives R.layout.vr_detail_activity; an unmapped
    // tag gives 0 instead of failing to unbox null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 21.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    result.add(new com.cylavik.h5.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 22 entries, keyed 0 to 21, each naming a binding variable id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "select");
      sKeys.put(2, "title");
      sKeys.put(3, "msg");
      sKeys.put(4, "titleName");
      sKeys.put(5, "iconW");
      sKeys.put(6, "iconH");
      sKeys.put(7, "iconUrl");
      sKeys.put(8, "onClickListener");
      sKeys.put(9, "desc1");
      sKeys.put(10, "desc2");
      sKeys.put(11, "item");
      sKeys.put(12, "quickLogin");
      sKeys.put(13, "strImg");
      sKeys.put(14, "imageUrl");
      sKeys.put(15, "selectItem");
      sKeys.put(16, "content");
      sKeys.put(17, "isShow");
      sKeys.put(18, "totalTab");
      sKeys.put(19, "model");
      sKeys.put(20, "imButtonText");
      sKeys.put(21, "imButtonModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the same strings getDataBinder compares tags against, or getLayoutId and
     * getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/vr_defects_fragment_0", R.layout.vr_defects_fragment);
      sKeys.put("layout/vr_detail_activity_0", R.layout.vr_detail_activity);
      sKeys.put("layout/vr_flaw_detail_dialog_0", R.layout.vr_flaw_detail_dialog);
      sKeys.put("layout/vr_flaw_dialog_0", R.layout.vr_flaw_dialog);
      sKeys.put("layout/vr_flaw_tab_item_0", R.layout.vr_flaw_tab_item);
      sKeys.put("layout/vr_pano_web_activity_0", R.layout.vr_pano_web_activity);
    }
  }
}
