/*
 * Data binding mapper for a module with no layouts of its own. Lookups by layout id return null,
 * layout tags map to 0, and the BR table names only id 0. collectDependencies supplies two further
 * mappers: the base adapters mapper and the galaxy common adapter mapper.
 */
package com.torsavex.cylavik.mp.utils;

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
  private static final SparseIntArray emptyViewIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int emptyLayoutId) {
    // emptyViewIds holds no entries, so get yields 0 for every id; the tag check is then skipped
    // and null is returned.
    int id = emptyViewIds.get(emptyLayoutId);
    if(id > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int emptyLayoutId) {
    // A null or empty array skips the check and also yields null.
    if(views != null && views.length != 0) {
      int id = emptyViewIds.get(emptyLayoutId);
      if(id > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }

    return null;
  }

  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    } else {
      Integer tmpVal = ((Integer)InnerLayoutIdLookup.layoutIdMap.get(tag));
      // layoutIdMap is empty, so every non-null tag also maps to 0.
      return tmpVal == null?0:tmpVal.intValue();
    }
  }

  public String convertBrIdToString(int id) {
    // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    return (String)InnerBrLookup.brIdMap.get(id);
  }

  public List<DataBinderMapper> collectDependencies() {
    ArrayList result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brIdMap = new SparseArray(2);

    static {
      brIdMap.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap(0);

    private InnerLayoutIdLookup() {
    }
  }
}
