/*
 * Supplies the data-binding lookups for this module's two bound layouts, the privacy dialog and
 * the privacy fragment. The static tables map layout ids, root-view tags and variable ids to each
 * other. getDataBinder turns a layout id into a local constant, checks the root view's tag, then
 * builds the matching binding class. collectDependencies lists the mappers of the modules this one
 * depends on.
 */
package com.torsavex.beetle.mp.cbl.startup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.cbl.startup.databinding.MpDialogPrivacyBindingImpl;
import com.torsavex.beetle.mp.cbl.startup.databinding.MpFragmentPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout ids that are not in the lookup table resolve to null, so only the two layouts listed
 * below are bound here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MPDIALOGPRIVACY = 1;

  private static final int LAYOUT_MPFRAGMENTPRIVACY = 2;

  /**
   * Maps R.layout ids to the local constants 1 and 2. SparseIntArray returns 0 for a missing key,
   * which is why the callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mp_dialog_privacy, LAYOUT_MPDIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mp_fragment_privacy, LAYOUT_MPFRAGMENTPRIVACY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.ui.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.network.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.common.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.cbl.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.mp_dialog_privacy looks up to 1 and takes the first case, while any id
    // outside the table looks up to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from. A missing tag throws,
      // and so does a tag that does not match the expected "_0" variant of the resolved layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MPDIALOGPRIVACY: {
          if("layout/mp_dialog_privacy_0".equals(tag)) {
            return new MpDialogPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mp_dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_MPFRAGMENTPRIVACY: {
          if("layout/mp_fragment_privacy_0".equals(tag)) {
            return new MpFragmentPrivacyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mp_fragment_privacy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the first element is read, so views[0] below
    // cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still returns null
      // here, and only a null tag throws.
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
    // This is the reverse of the tag check: it maps a root-view tag back to its R.layout id and
    // returns 0 for a null or unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to the names below, and any other id yields null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Nested holder classes are initialised on first access, so each table is built only when its
     * lookup method first runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "strImg");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/mp_dialog_privacy_0", R.layout.mp_dialog_privacy);
      sKeys.put("layout/mp_fragment_privacy_0", R.layout.mp_fragment_privacy);
    }
  }
}
