/*
 * Maps this module's one layout to its data binding class and lists the mappers of the modules it
 * depends on. mp_float_clip_psd_layout has local id 1 in layoutIdMap, and getDataBinder checks the
 * root view's tag before creating MpFloatClipPsdLayoutBindingImpl. The inner lookup tables turn
 * tags into layout ids and binding ids into variable names.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.cbl.copypassword.databinding.MpFloatClipPsdLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * A layout missing from the map reads as 0, which getDataBinder treats as not belonging here and
   * answers with null.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.mp_float_clip_psd_layout, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.richtext.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from a known layout without a tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag "layout/mp_float_clip_psd_layout_0" is accepted; any other tag on this
          // layout throws IllegalArgumentException.
          if ("layout/mp_float_clip_psd_layout_0".equals(tag)) {
            return new MpFloatClipPsdLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mp_float_clip_psd_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so this multi-view method returns null even for the known layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Id 1 is model and id 2 is onClickListener, matching setModel and setOnClickListener in
     * CopyPasswordDialog; an unknown id returns null.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(3);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "model");
      brNames.put(2, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/mp_float_clip_psd_layout_0", R.layout.mp_float_clip_psd_layout);
    }
  }
}
