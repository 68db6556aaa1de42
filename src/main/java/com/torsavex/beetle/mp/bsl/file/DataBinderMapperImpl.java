/*
 * Resolves data-binding lookups for this module. viewTagIds and layoutIds start empty and are
 * never filled, so both getDataBinder overloads return null and getLayoutId returns 0 for every
 * input. The only binding id with a name is 0, mapped to "_all". collectDependencies supplies two
 * more mappers that the binding framework can consult for layouts this module does not map.
 */
package com.torsavex.beetle.mp.bsl.file;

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
  private static final SparseIntArray viewTagIds;

  static {
    viewTagIds = new SparseIntArray(0);
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below: the library's base-adapters
    // mapper and the api module's mapper.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // With the table empty, get returns its default 0, so the else branch returns null.
    int localizedLayoutId = viewTagIds.get(layoutId);
    Object tag;
    if(localizedLayoutId > 0) {
      tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] view, int layoutId) {
    // A null or empty array is rejected before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTagIds.get(layoutId);
    Object tag;
    if(localizedLayoutId > 0) {
      tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // A missing tag yields 0 rather than a null unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0.
    return InnerBrLookup.brNames.get(id);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<>(1);
      brNames.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<>(0);
    }
  }
}
