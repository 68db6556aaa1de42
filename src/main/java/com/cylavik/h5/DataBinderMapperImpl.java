/*
 * Maps this module's five data-binding layouts to their binding classes and back. Inflation
 * supplies a resource layout id, which INTERNAL_LAYOUT_ID_LOOKUP turns into a small local
 * constant; the root view's tag, of the form "layout/<name>_0", must then match before the binding
 * class is built. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString names bindable property ids. collectDependencies lists the mappers of the
 * modules this one builds on, so ids unknown here can be resolved by them.
 */
package com.cylavik.h5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.h5.databinding.DialogVrReportBindingImpl;
import com.cylavik.h5.databinding.FragmentHtml5BindingImpl;
import com.cylavik.h5.databinding.FragmentHtml5NewContainerBindingImpl;
import com.cylavik.h5.databinding.FragmentHtml5X5BindingImpl;
import com.cylavik.h5.databinding.SalePageErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGVRREPORT = 1;

  private static final int LAYOUT_FRAGMENTHTML5 = 2;

  private static final int LAYOUT_FRAGMENTHTML5X5 = 3;

  private static final int LAYOUT_FRAGMENTHTML5NEWCONTAINER = 4;

  private static final int LAYOUT_SALEPAGEERROR = 5;

  /**
   * Sized for the five entries put in the static block; keys are resource ids from R and values
   * are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vr_report, LAYOUT_DIALOGVRREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_html5, LAYOUT_FRAGMENTHTML5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_html5_x5, LAYOUT_FRAGMENTHTML5X5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_html5_new_container, LAYOUT_FRAGMENTHTML5NEWCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sale_page_error, LAYOUT_SALEPAGEERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0, skips the switch and returns null, leaving the lookup to
    // another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException and a tag for the wrong layout throws
      // IllegalArgumentException; for example, dialog_vr_report inflated with tag
      // "layout/fragment_html5_0" fails in the first case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGVRREPORT: {
          if ("layout/dialog_vr_report_0".equals(tag)) {
            return new DialogVrReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vr_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHTML5: {
          if ("layout/fragment_html5_0".equals(tag)) {
            return new FragmentHtml5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_html5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHTML5X5: {
          if ("layout/fragment_html5_x5_0".equals(tag)) {
            return new FragmentHtml5X5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_html5_x5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHTML5NEWCONTAINER: {
          if ("layout/fragment_html5_new_container_0".equals(tag)) {
            return new FragmentHtml5NewContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_html5_new_container is invalid. Received: " + tag);
        }
        case  LAYOUT_SALEPAGEERROR: {
          if ("layout/sale_page_error_0".equals(tag)) {
            return new SalePageErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_page_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This array form never builds a binding. It returns null for an empty array, for unknown ids
    // and, once the tag check has passed, for known ids too.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; for a known layout a null tag still throws, as in
      // the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags not in the table both map to 0; for example, "layout/fragment_html5_x5_0"
    // yields R.layout.fragment_html5_x5, while "layout/other_0" yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so callers get null rather than an
    // exception for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 fits the eight mappers added below, and the list keeps the order of the add
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the tag map is built only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_vr_report_0", R.layout.dialog_vr_report);
      sKeys.put("layout/fragment_html5_0", R.layout.fragment_html5);
      sKeys.put("layout/fragment_html5_x5_0", R.layout.fragment_html5_x5);
      sKeys.put("layout/fragment_html5_new_container_0", R.layout.fragment_html5_new_container);
      sKeys.put("layout/sale_page_error_0", R.layout.sale_page_error);
    }
  }

  private static class InnerBrLookup {
    /**
     * Entries 0 to 75 map bindable ids to property names; for example, 10 gives "select" and 46
     * gives "title", the same values BR holds.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(77);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "displayRight");
      sKeys.put(2, "loginModel");
      sKeys.put(3, "isSelectedPrivacy");
      sKeys.put(4, "showPrivacy");
      sKeys.put(5, "message");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "date");
      sKeys.put(8, "carModeRight");
      sKeys.put(9, "lableListioner");
      sKeys.put(10, "select");
      sKeys.put(11, "bottomTag");
      sKeys.put(12, "buyCardModel");
      sKeys.put(13, "errMsg");
      sKeys.put(14, "recommendTitle");
      sKeys.put(15, "isHasListTag");
      sKeys.put(16, "pricePop");
      sKeys.put(17, "noLogin");
      sKeys.put(18, "adModel");
      sKeys.put(19, "favoritesC");
      sKeys.put(20, "model");
      sKeys.put(21, "carModeLeft");
      sKeys.put(22, "tag");
      sKeys.put(23, "iconUrl");
      sKeys.put(24, "strLabel");
      sKeys.put(25, "observableModel");
      sKeys.put(26, "brand");
      sKeys.put(27, "talkModel");
      sKeys.put(28, "pricePopModel");
      sKeys.put(29, "item");
      sKeys.put(30, "params");
      sKeys.put(31, "click");
      sKeys.put(32, "couponModel");
      sKeys.put(33, "intention");
      sKeys.put(34, "titleName");
      sKeys.put(35, "isShowActionView");
      sKeys.put(36, "itemModel");
      sKeys.put(37, "isAppraised");
      sKeys.put(38, "name");
      sKeys.put(39, "carTypePop");
      sKeys.put(40, "position");
      sKeys.put(41, "desc");
      sKeys.put(42, "actionName");
      sKeys.put(43, "searchCardModel");
      sKeys.put(44, "priceTag");
      sKeys.put(45, "holidayObservableModel");
      sKeys.put(46, "title");
      sKeys.put(47, "content");
      sKeys.put(48, "sortPopItemViewModel");
      sKeys.put(49, "showVrAnim");
      sKeys.put(50, "mainObservableModel");
      sKeys.put(51, "itemListener");
      sKeys.put(52, "imageUrl");
      sKeys.put(53, "tagModel");
      sKeys.put(54, "repeat");
      sKeys.put(55, "isSelected");
      sKeys.put(56, "onSale");
      sKeys.put(57, "clickListener");
      sKeys.put(58, "normal");
      sKeys.put(59, "selectItem");
      sKeys.put(60, "label");
      sKeys.put(61, "isShow");
      sKeys.put(62, "desc1");
      sKeys.put(63, "imgUrl");
      sKeys.put(64, "desc2");
      sKeys.put(65, "isShowActionImg");
      sKeys.put(66, "showLabels");
      sKeys.put(67, "isRecommendSimilarity");
      sKeys.put(68, "service");
      sKeys.put(69, "licenseRoadHaulPop");
      sKeys.put(70, "isTrapezoid");
      sKeys.put(71, "seeCar");
      sKeys.put(72, "noData");
      sKeys.put(73, "notShowBackView");
      sKeys.put(74, "carModel");
      sKeys.put(75, "isDebug");
    }
  }
}
