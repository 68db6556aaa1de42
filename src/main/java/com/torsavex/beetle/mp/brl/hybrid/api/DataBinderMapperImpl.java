/*
 * Maps this module's single data-bound layout, the navigation chooser dialog, to its binding class
 * for the Android data binding library. getDataBinder turns the layout resource id into a local
 * index through layoutIds and checks the root view's tag before building
 * HybridDialogNavigationChooseBindingImpl. getLayoutId does the reverse lookup from tag to
 * resource id. collectDependencies chains the base adapters mapper and the bsal api mapper so
 * their layouts resolve as well.
 */
package com.torsavex.beetle.mp.brl.hybrid.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.brl.hybrid.api.databinding.HybridDialogNavigationChooseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, and the
   * checks below treat 0 as not this module's layout.
   */
  private static final int LAYOUT_HYBRIDDIALOGNAVIGATIONCHOOSE = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.hybrid_dialog_navigation_choose, LAYOUT_HYBRIDDIALOGNAVIGATIONCHOOSE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view carries a tag naming its layout; without one the view cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HYBRIDDIALOGNAVIGATIONCHOOSE: {
          // Only this exact tag is accepted for the layout; any other tag throws.
          if ("layout/hybrid_dialog_navigation_choose_0".equals(tag)) {
            return new HybridDialogNavigationChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hybrid_dialog_navigation_choose is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not registered here give null, leaving them to other mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check a multi-view request always returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Index 0 maps to "_all", the only binding variable name registered here.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/hybrid_dialog_navigation_choose_0", R.layout.hybrid_dialog_navigation_choose);
    }
  }
}
