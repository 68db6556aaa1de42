/*
 * Maps inflated layout roots to the binding classes of nine layouts. getDataBinder turns a layout
 * resource id into a local case number through layoutCodes, then checks the root view's tag
 * against the expected "layout/<name>_0" string before building the matching binding. getLayoutId
 * goes the other way, from tag to resource id, and convertBrIdToString names bindable variable
 * ids. collectDependencies returns the base adapters mapper as this mapper's one dependency.
 */
package com.torsavex.awesome.uc.ui.cylavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLayoutToastShellViewBindingImpl;
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoadingBindingImpl;
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginBindPhoneBindingImpl;
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginBindWechatBindingImpl;
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginLayoutBindingImpl;
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginRetainViewBindingImpl;
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginVerifyViewBindingImpl;
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginYjyzTitleBarBindingImpl;
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginYjyzWechatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the case numbers 1 to 9 used in getDataBinder; 0
   * is left free because SparseIntArray.get returns 0 for a missing key.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(9);

  static {
    layoutCodes.put(R.layout.uc_layout_toast_shell_view, 1);
    layoutCodes.put(R.layout.uc_loading, 2);
    layoutCodes.put(R.layout.uc_login_bind_phone, 3);
    layoutCodes.put(R.layout.uc_login_bind_wechat, 4);
    layoutCodes.put(R.layout.uc_login_layout, 5);
    layoutCodes.put(R.layout.uc_login_retain_view, 6);
    layoutCodes.put(R.layout.uc_login_verify_view, 7);
    layoutCodes.put(R.layout.uc_login_yjyz_title_bar, 8);
    layoutCodes.put(R.layout.uc_login_yjyz_wechat, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which skips every branch and ends in the null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must equal the expected layout string. A null tag throws RuntimeException,
      // and a different value throws IllegalArgumentException naming the layout.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one number with one tag and one binding class; for example, uc_loading is
      // 2, so a root tagged "layout/uc_loading_0" yields UcLoadingBindingImpl. When a layout is
      // added, layoutCodes, these cases and InnerLayoutIdLookup must all change together.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/uc_layout_toast_shell_view_0".equals(tag)) {
            return new UcLayoutToastShellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_layout_toast_shell_view is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/uc_loading_0".equals(tag)) {
            return new UcLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_loading is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/uc_login_bind_phone_0".equals(tag)) {
            return new UcLoginBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_login_bind_phone is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/uc_login_bind_wechat_0".equals(tag)) {
            return new UcLoginBindWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_login_bind_wechat is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/uc_login_layout_0".equals(tag)) {
            return new UcLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_login_layout is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/uc_login_retain_view_0".equals(tag)) {
            return new UcLoginRetainViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_login_retain_view is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/uc_login_verify_view_0".equals(tag)) {
            return new UcLoginVerifyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_login_verify_view is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/uc_login_yjyz_title_bar_0".equals(tag)) {
            return new UcLoginYjyzTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_login_yjyz_title_bar is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/uc_login_yjyz_wechat_0".equals(tag)) {
            return new UcLoginYjyzWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_login_yjyz_wechat is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutCodes, since every case above either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a null tag throws; after that
    // this overload returns null in every case and builds no binding.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and unboxing that null would throw
    // NullPointerException, so the null check must come before the conversion to int.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 to 7 has no entry, so the result is null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds a single mapper, the base adapters one, created fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built the first time InnerBrLookup is used, not when
   * the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(9);

    static {
      // Index 0 is "_all", and the other indexes name the bindable variables of this module's
      // layouts; for example, 5 is "model".
      brNames.put(0, "_all");
      brNames.put(1, "displayRight");
      brNames.put(2, "isDebug");
      brNames.put(3, "isSelectedPrivacy");
      brNames.put(4, "showPrivacy");
      brNames.put(5, "model");
      brNames.put(6, "onClickListener");
      brNames.put(7, "message");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each tag string maps to the resource id of its
   * layout, and the table is also built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(9);

    static {
      layoutIds.put("layout/uc_layout_toast_shell_view_0", R.layout.uc_layout_toast_shell_view);
      layoutIds.put("layout/uc_loading_0", R.layout.uc_loading);
      layoutIds.put("layout/uc_login_bind_phone_0", R.layout.uc_login_bind_phone);
      layoutIds.put("layout/uc_login_bind_wechat_0", R.layout.uc_login_bind_wechat);
      layoutIds.put("layout/uc_login_layout_0", R.layout.uc_login_layout);
      layoutIds.put("layout/uc_login_retain_view_0", R.layout.uc_login_retain_view);
      layoutIds.put("layout/uc_login_verify_view_0", R.layout.uc_login_verify_view);
      layoutIds.put("layout/uc_login_yjyz_title_bar_0", R.layout.uc_login_yjyz_title_bar);
      layoutIds.put("layout/uc_login_yjyz_wechat_0", R.layout.uc_login_yjyz_wechat);
    }
  }
}
