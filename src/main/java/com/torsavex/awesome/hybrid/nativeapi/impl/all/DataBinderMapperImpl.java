/*
 * Resolves data-binding layouts and variable ids for this module and lists the mappers of its
 * dependency modules. Its own tables hold no layouts, so both getDataBinder overloads return null
 * and getLayoutId returns 0. Every real lookup is left to the mappers returned by
 * collectDependencies, and the only variable id it knows is 0, named "_all".
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.all;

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
   * Sized 0 and filled nowhere in this class, so get returns the SparseIntArray default of 0 for
   * any layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive mapped id needs a tagged view; with the empty table, the tag test is skipped
    // and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty view array returns null before view[0] is read, avoiding an index error.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any tag missing from the empty map both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the sixteen mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.choosefile.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.file.compress.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.file.download.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.impl.core.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.impl.media.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.impl.ocr.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.impl.pdf.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.impl.previewimage.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.impl.qrcode.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.impl.share.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.nativeapi.impl.transfer.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.pdf.reader.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.socialize.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so each table is built only when its
   * lookup method is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
