/*
 * Acts as a data binding mapper that knows no layouts of its own. Its layout and tag tables hold
 * no entries, so each getDataBinder returns null, getLayoutId returns 0 and convertBrIdToString
 * returns null. Lookups this mapper cannot answer are left to the base adapters mapper it reports
 * as its single dependency.
 */
package common.adapter;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray emptyLayoutIds = new SparseIntArray(0);

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and this table has no keys, so the tag check
    // is skipped and null follows.
    if(emptyLayoutIds.get(layoutId) > 0) {
       if(view.getTag() == null) {
           throw new RuntimeException("view must have a tag");
        }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    if(emptyLayoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
           throw new RuntimeException("view must have a tag");
        }
      }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value as a null tag.
    final Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters mapper here lets the data binding runtime ask it for bindings and
    // ids this mapper lacks.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * No BR ids are known to this mapper, so every id gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
