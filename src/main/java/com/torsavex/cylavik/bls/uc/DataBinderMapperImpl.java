/*
 * Maps this module's two data-binding layouts to their generated binding classes, and lists the
 * mappers of dependency modules. A layout resource id is first turned into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then the view's root tag selects the binding class.
 * getLayoutId goes the other way, from a tag string to a resource id. convertBrIdToString turns a
 * binding-variable id into its name.
 */
package com.torsavex.cylavik.bls.uc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.uc.databinding.LayoutToastShellViewBindingImpl;
import com.torsavex.cylavik.bls.uc.databinding.LoginLoadingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTTOASTSHELLVIEW = 1;

  private static final int LAYOUT_LOGINLOADINGLAYOUT = 2;

  /**
   * Resource ids that are not put here read back as 0, which getDataBinder treats as a layout this
   * mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // Each layout must appear both here and in InnerLayoutIdLookup; if a layout is missing from
    // this table, getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bls.uc.R.layout.layout_toast_shell_view, LAYOUT_LAYOUTTOASTSHELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsavex.cylavik.bls.uc.R.layout.login_loading_layout, LAYOUT_LOGINLOADINGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.network.ext.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.uc.login.impl.cyberIdentity.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.uc.login.impl.jiguang.custom.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.uc.login.impl.weixin.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.uc.ui.cylavik.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsal.api.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.base.DataBinderMapperImpl());
    result.add(new com.torsavex.beetle.mp.bsl.utils.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.bls.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout id is not one of this module's, so the method skips to
    // returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag identifies the layout variant, so a view without a tag fails here instead of
      // getting the wrong binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTOASTSHELLVIEW: {
          // Only the _0 variant tag is accepted; any other tag for this layout throws.
          if ("layout/layout_toast_shell_view_0".equals(tag)) {
            return new LayoutToastShellViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast_shell_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLOADINGLAYOUT: {
          // Same rule as above: only the _0 tag produces a binding.
          if ("layout/login_loading_layout_0".equals(tag)) {
            return new LoginLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_loading_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No multi-root layout is registered, so for either known layout this switch matches nothing
      // and the method returns null once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 51 map to names; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 is _all, and the other entries are variable names in sorted order; the capacity of
     * 52 matches the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adIcon");
      sKeys.put(2, "arrowIcon");
      sKeys.put(3, "backTitle");
      sKeys.put(4, "carModel");
      sKeys.put(5, "checkBg");
      sKeys.put(6, "closeTitleText");
      sKeys.put(7, "content");
      sKeys.put(8, "desc1");
      sKeys.put(9, "desc2");
      sKeys.put(10, "displayRight");
      sKeys.put(11, "entries");
      sKeys.put(12, "icon");
      sKeys.put(13, "iconH");
      sKeys.put(14, "iconUrl");
      sKeys.put(15, "iconW");
      sKeys.put(16, "imageUrl");
      sKeys.put(17, "index");
      sKeys.put(18, "inputType");
      sKeys.put(19, "isAgreementChecked");
      sKeys.put(20, "isFirst");
      sKeys.put(21, "isLast");
      sKeys.put(22, "isSelected");
      sKeys.put(23, "isSelectedPrivacy");
      sKeys.put(24, "isShow");
      sKeys.put(25, "isSmallMode");
      sKeys.put(26, "item");
      sKeys.put(27, "key");
      sKeys.put(28, "loginBg");
      sKeys.put(29, "margin");
      sKeys.put(30, "message");
      sKeys.put(31, "model");
      sKeys.put(32, "msg");
      sKeys.put(33, "name");
      sKeys.put(34, "onClickListener");
      sKeys.put(35, "phone");
      sKeys.put(36, "quickLogin");
      sKeys.put(37, "recommendCity");
      sKeys.put(38, "selectIcon");
      sKeys.put(39, "selectItem");
      sKeys.put(40, "selected");
      sKeys.put(41, "showPrivacy");
      sKeys.put(42, "showStart");
      sKeys.put(43, "showStartBtn");
      sKeys.put(44, "slogan");
      sKeys.put(45, "strImg");
      sKeys.put(46, "submitEnable");
      sKeys.put(47, "submitText");
      sKeys.put(48, "title");
      sKeys.put(49, "titleName");
      sKeys.put(50, "unSelectIcon");
      sKeys.put(51, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same root tags that getDataBinder checks, and getLayoutId returns 0 for any
     * tag not listed here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_toast_shell_view_0", com.torsavex.cylavik.bls.uc.R.layout.layout_toast_shell_view);
      sKeys.put("layout/login_loading_layout_0", com.torsavex.cylavik.bls.uc.R.layout.login_loading_layout);
    }
  }
}
