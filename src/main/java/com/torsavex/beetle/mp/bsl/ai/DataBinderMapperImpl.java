/*
 * Maps this module's four layouts to the binding classes that attach to their inflated views. A
 * layout resource id is first turned into a local constant 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal "layout/<name>_0" before the
 * matching binding is built. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies lists the
 * mappers of other modules, so their layouts can be resolved alongside these.
 */
package com.torsavex.beetle.mp.bsl.ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.ai.databinding.DialogAiSendVoiceBindingImpl;
import com.torsavex.beetle.mp.bsl.ai.databinding.ViewAiSendVoiceBindingImpl;
import com.torsavex.beetle.mp.bsl.ai.databinding.ViewVoiceInputBindingImpl;
import com.torsavex.beetle.mp.bsl.ai.databinding.ViewVoiceStartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_DIALOGAISENDVOICE = 1;

  private static final int LAYOUT_VIEWAISENDVOICE = 2;

  private static final int LAYOUT_VIEWVOICEINPUT = 3;

  private static final int LAYOUT_VIEWVOICESTART = 4;

  /**
   * Capacity 4 matches the four put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_send_voice, LAYOUT_DIALOGAISENDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ai_send_voice, LAYOUT_VIEWAISENDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voice_input, LAYOUT_VIEWVOICEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voice_start, LAYOUT_VIEWVOICESTART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_voice_input maps to 3 and selects the LAYOUT_VIEWVOICEINPUT case.
    // An unknown id gives 0, skips the block and returns null, so another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws instead of returning null, so a view from one of these layouts must
      // carry its tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAISENDVOICE: {
          // The tag must match this exact string, with the _0 suffix. Any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/dialog_ai_send_voice_0".equals(tag)) {
            return new DialogAiSendVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_send_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAISENDVOICE: {
          if ("layout/view_ai_send_voice_0".equals(tag)) {
            return new ViewAiSendVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ai_send_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOICEINPUT: {
          if ("layout/view_voice_input_0".equals(tag)) {
            return new ViewVoiceInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_voice_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOICESTART: {
          if ("layout/view_voice_start_0".equals(tag)) {
            return new ViewVoiceStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_voice_start is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // A null tag returns 0, the same value as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so for example 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all". Ids 1 and 2 name the binding variables onClickListener and showStart.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "showStart");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: it maps each expected tag to its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_ai_send_voice_0", R.layout.dialog_ai_send_voice);
      sKeys.put("layout/view_ai_send_voice_0", R.layout.view_ai_send_voice);
      sKeys.put("layout/view_voice_input_0", R.layout.view_voice_input);
      sKeys.put("layout/view_voice_start_0", R.layout.view_voice_start);
    }
  }
}
