/*
 * Maps layout resource ids to their data binding classes for this module. A layout id is first
 * turned into a small local constant through layoutIds, then the root view's tag is checked
 * against the expected tag string before the matching binding is built. getLayoutId does the
 * reverse lookup from tag to layout id, convertBrIdToString gives the name for a binding variable
 * id, and collectDependencies lists the mappers of other modules.
 */
package com.torsavex.cylavik.bl.ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.ai.databinding.ActivityReactNativeAiBindingImpl;
import com.torsavex.cylavik.bl.ai.databinding.AiSendVoiceViewButtonBindingImpl;
import com.torsavex.cylavik.bl.ai.databinding.ViewBtnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYREACTNATIVEAI = 1;

  private static final int LAYOUT_AISENDVOICEVIEWBUTTON = 2;

  private static final int LAYOUT_VIEWBTN = 3;

  /**
   * The capacity of 3 matches the three layouts registered below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.torsavex.cylavik.bl.ai.R.layout.activity_react_native_ai, LAYOUT_ACTIVITYREACTNATIVEAI);
    layoutIds.put(com.torsavex.cylavik.bl.ai.R.layout.ai_send_voice_view_button, LAYOUT_AISENDVOICEVIEWBUTTON);
    layoutIds.put(com.torsavex.cylavik.bl.ai.R.layout.view_btn, LAYOUT_VIEWBTN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the whole block and reaches the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this fails loudly instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREACTNATIVEAI: {
          // Only the exact tag layout/activity_react_native_ai_0 is accepted; any other non-null
          // tag reaches the IllegalArgumentException below, and the other two cases work the same
          // way.
          if ("layout/activity_react_native_ai_0".equals(tag)) {
            return new ActivityReactNativeAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_react_native_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_AISENDVOICEVIEWBUTTON: {
          if ("layout/ai_send_voice_view_button_0".equals(tag)) {
            return new AiSendVoiceViewButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_send_voice_view_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBTN: {
          if ("layout/view_btn_0".equals(tag)) {
            return new ViewBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_btn is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a multi-root layout, only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so 0 means no layout.
    if (tag == null) {
      return 0;
    }
    // The lookup goes through a holder class, so the map is built only on first use; for example,
    // layout/view_btn_0 gives R.layout.view_btn.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 10, since SparseArray.get is called without a default.
    String tmpVal = InnerBrLookup.brNameById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 12 equals the number of mappers added below, and the list keeps them
    // in insertion order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.grn.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.grn.core.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.brl.rn.biz.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.ai.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.ai.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names, loaded the first time convertBrIdToString reads it; id 0 is
   * the _all entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNameById = new SparseArray<String>(11);

    static {
      brNameById.put(0, "_all");
      brNameById.put(1, "buttonText");
      brNameById.put(2, "entries");
      brNameById.put(3, "index");
      brNameById.put(4, "inputType");
      brNameById.put(5, "key");
      brNameById.put(6, "model");
      brNameById.put(7, "onClickListener");
      brNameById.put(8, "showStart");
      brNameById.put(9, "strImg");
      brNameById.put(10, "value");
    }
  }

  /**
   * Holder for the tag-to-layout map; its keys are the same tag strings that getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(3);

    static {
      layoutIdByName.put("layout/activity_react_native_ai_0", com.torsavex.cylavik.bl.ai.R.layout.activity_react_native_ai);
      layoutIdByName.put("layout/ai_send_voice_view_button_0", com.torsavex.cylavik.bl.ai.R.layout.ai_send_voice_view_button);
      layoutIdByName.put("layout/view_btn_0", com.torsavex.cylavik.bl.ai.R.layout.view_btn);
    }
  }
}
