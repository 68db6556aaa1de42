/*
 * Maps data-binding layouts, tags and BR ids for this module, which registers no layouts of its
 * own. Both lookup tables are empty, so every layout query falls through to 0 or null. The only
 * real content is BR id 0 named "_all" and the base adapters mapper listed as its one dependency.
 */
package com.torsavex.awesome.rnoffline;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout id to tag requirement; it is empty, so get returns the default 0 for any id.
   */
  private static final SparseIntArray viewTagRequirements = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Sized 1 because the base adapters mapper is the only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id other than 0 is absent, so SparseArray.get returns null.
    return InnerBrLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

    int localizedLayoutId = viewTagRequirements.get(layoutId);
    // Only a positive entry demands a tag; with the empty table this check never throws, and null
    // is returned.
    if(localizedLayoutId > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 before the map lookup is made.
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Unboxing is guarded, since an unknown tag maps to null and becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before index 0 is read, so it cannot throw an out-of-bounds
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }


    private static class InnerBrLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Id 0 is given the name "_all".
      brIdNames.put(0, "_all");
    }
  }
}
