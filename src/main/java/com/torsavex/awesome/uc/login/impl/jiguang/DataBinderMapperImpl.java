/*
 * Resolves data-binding classes for this module's one layout, the switch-login button. A layout ID
 * is first mapped to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and only then is the
 * view's tag checked against the expected tag string before the binding is created. Reverse
 * lookups turn a tag back into a layout ID and a binding-variable ID into its name.
 * collectDependencies adds the base adapters mapper so bindings from that library also resolve.
 */
package com.torsavex.awesome.uc.login.impl.jiguang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.login.impl.jiguang.databinding.JiguangSwitchLoginBtnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_JIGUANGSWITCHLOGINBTN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jiguang_switch_login_btn, LAYOUT_JIGUANGSWITCHLOGINBTN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout not registered here, so the > 0 test returns null
    // for foreign layouts and leaves them to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_JIGUANGSWITCHLOGINBTN: {
          // The tag must match exactly; a view from a different layout variant fails with
          // IllegalArgumentException rather than getting a wrong binding.
          if ("layout/jiguang_switch_login_btn_0".equals(tag)) {
            return new JiguangSwitchLoginBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jiguang_switch_login_btn is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so a registered layout with a valid tag
      // still falls through to null.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID not put into InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/jiguang_switch_login_btn_0", R.layout.jiguang_switch_login_btn);
    }
  }
}
