/*
 * Resolves data bindings for six login-module layouts. getDataBinder maps a layout resource ID to
 * a private constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names that
 * same layout, and builds the matching binding class. getLayoutId does the reverse lookup from a
 * tag string, and convertBrIdToString names binding variable IDs. collectDependencies lists the
 * mappers of the libraries this module uses, so layouts outside these six can be resolved there.
 */
package com.torsavex.cylavik.mp.uc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.mp.uc.databinding.DialogLoginStayBindingImpl;
import com.torsavex.cylavik.mp.uc.databinding.LayoutToastShellViewBindingImpl;
import com.torsavex.cylavik.mp.uc.databinding.LoginLayoutBindingImpl;
import com.torsavex.cylavik.mp.uc.databinding.LoginLoadingLayoutBindingImpl;
import com.torsavex.cylavik.mp.uc.databinding.LoginLocalTitleBarBindingImpl;
import com.torsavex.cylavik.mp.uc.databinding.LoginOnekeyTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run 1 to 6 and must stay non-zero, because SparseIntArray.get returns 0
   * for an unknown resource ID and getDataBinder treats anything not above 0 as not found.
   */
  private static final int LAYOUT_DIALOGLOGINSTAY = 1;

  private static final int LAYOUT_LAYOUTTOASTSHELLVIEW = 2;

  private static final int LAYOUT_LOGINLAYOUT = 3;

  private static final int LAYOUT_LOGINLOADINGLAYOUT = 4;

  private static final int LAYOUT_LOGINLOCALTITLEBAR = 5;

  private static final int LAYOUT_LOGINONEKEYTITLEBAR = 6;

  /**
   * Resource ID to local constant, filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_stay, LAYOUT_DIALOGLOGINSTAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toast_shell_view, LAYOUT_LAYOUTTOASTSHELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_loading_layout, LAYOUT_LOGINLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_local_title_bar, LAYOUT_LOGINLOCALTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_onekey_title_bar, LAYOUT_LOGINONEKEYTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout outside the table yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag fails with an exception instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag, so login_layout needs layout/login_layout_0;
      // a root view carrying another tag under this ID throws IllegalArgumentException naming the
      // tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLOGINSTAY: {
          if ("layout/dialog_login_stay_0".equals(tag)) {
            return new DialogLoginStayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_stay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOASTSHELLVIEW: {
          if ("layout/layout_toast_shell_view_0".equals(tag)) {
            return new LayoutToastShellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast_shell_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLAYOUT: {
          if ("layout/login_layout_0".equals(tag)) {
            return new LoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLOADINGLAYOUT: {
          if ("layout/login_loading_layout_0".equals(tag)) {
            return new LoginLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLOCALTITLEBAR: {
          if ("layout/login_local_title_bar_0".equals(tag)) {
            return new LoginLocalTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_local_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINONEKEYTITLEBAR: {
          if ("layout/login_onekey_title_bar_0".equals(tag)) {
            return new LoginOnekeyTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_onekey_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout.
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same not-found value used for resource lookups.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for BR IDs 0 to 8 and null for any other ID, because
    // SparseArray.get yields null for an absent key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of seven mappers on every call; nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.uc.ui.cylavik.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ID to name; ID 0 maps to _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "displayRight");
      sKeys.put(2, "isDebug");
      sKeys.put(3, "isSelectedPrivacy");
      sKeys.put(4, "showPrivacy");
      sKeys.put(5, "model");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "message");
      sKeys.put(8, "loginModel");
    }
  }

  /**
   * Tag string to resource ID, the inverse of the tag checks in getDataBinder; a layout added
   * there needs a matching entry here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dialog_login_stay_0", R.layout.dialog_login_stay);
      sKeys.put("layout/layout_toast_shell_view_0", R.layout.layout_toast_shell_view);
      sKeys.put("layout/login_layout_0", R.layout.login_layout);
      sKeys.put("layout/login_loading_layout_0", R.layout.login_loading_layout);
      sKeys.put("layout/login_local_title_bar_0", R.layout.login_local_title_bar);
      sKeys.put("layout/login_onekey_title_bar_0", R.layout.login_onekey_title_bar);
    }
  }
}
