/*
 * Serves as this module's data-binding lookup table: it turns binding-variable ids into their
 * names, layout tags into layout ids, and layout ids into bindings. It also gives the framework a
 * list of other modules' mappers to consult. Its own layout tables are never filled, so
 * getDataBinder returns null and getLayoutId returns 0 for every input, and bindings come from the
 * dependency mappers. Each table sits in a static field of a nested holder class, which the JVM
 * initializes on the first access to that class.
 */
package com.cylavik.framework.component;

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
   * SparseIntArray.get returns 0 for a missing key, and no code adds to this array, so every
   * lookup here yields 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  /**
   * The static block runs once, the first time convertBrIdToString reads brIdNames, and fills ids
   * 0 to 75. Id 0, "_all", is the data-binding id that stands for every property.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(77);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "displayRight");
      brIdNames.put(2, "loginModel");
      brIdNames.put(3, "isSelectedPrivacy");
      brIdNames.put(4, "showPrivacy");
      brIdNames.put(5, "message");
      brIdNames.put(6, "onClickListener");
      brIdNames.put(7, "date");
      brIdNames.put(8, "carModeRight");
      brIdNames.put(9, "lableListioner");
      brIdNames.put(10, "select");
      brIdNames.put(11, "bottomTag");
      brIdNames.put(12, "buyCardModel");
      brIdNames.put(13, "errMsg");
      brIdNames.put(14, "recommendTitle");
      brIdNames.put(15, "isHasListTag");
      brIdNames.put(16, "pricePop");
      brIdNames.put(17, "noLogin");
      brIdNames.put(18, "adModel");
      brIdNames.put(19, "favoritesC");
      brIdNames.put(20, "model");
      brIdNames.put(21, "carModeLeft");
      brIdNames.put(22, "tag");
      brIdNames.put(23, "iconUrl");
      brIdNames.put(24, "strLabel");
      brIdNames.put(25, "observableModel");
      brIdNames.put(26, "brand");
      brIdNames.put(27, "talkModel");
      brIdNames.put(28, "pricePopModel");
      brIdNames.put(29, "item");
      brIdNames.put(30, "params");
      brIdNames.put(31, "click");
      brIdNames.put(32, "couponModel");
      brIdNames.put(33, "intention");
      brIdNames.put(34, "titleName");
      brIdNames.put(35, "isShowActionView");
      brIdNames.put(36, "itemModel");
      brIdNames.put(37, "isAppraised");
      brIdNames.put(38, "name");
      brIdNames.put(39, "carTypePop");
      brIdNames.put(40, "position");
      brIdNames.put(41, "desc");
      brIdNames.put(42, "actionName");
      brIdNames.put(43, "searchCardModel");
      brIdNames.put(44, "priceTag");
      brIdNames.put(45, "holidayObservableModel");
      brIdNames.put(46, "title");
      brIdNames.put(47, "content");
      brIdNames.put(48, "sortPopItemViewModel");
      brIdNames.put(49, "showVrAnim");
      brIdNames.put(50, "mainObservableModel");
      brIdNames.put(51, "itemListener");
      brIdNames.put(52, "imageUrl");
      brIdNames.put(53, "tagModel");
      brIdNames.put(54, "repeat");
      brIdNames.put(55, "isSelected");
      brIdNames.put(56, "onSale");
      brIdNames.put(57, "clickListener");
      brIdNames.put(58, "normal");
      brIdNames.put(59, "selectItem");
      brIdNames.put(60, "label");
      brIdNames.put(61, "isShow");
      brIdNames.put(62, "desc1");
      brIdNames.put(63, "imgUrl");
      brIdNames.put(64, "desc2");
      brIdNames.put(65, "isShowActionImg");
      brIdNames.put(66, "showLabels");
      brIdNames.put(67, "isRecommendSimilarity");
      brIdNames.put(68, "service");
      brIdNames.put(69, "licenseRoadHaulPop");
      brIdNames.put(70, "isTrapezoid");
      brIdNames.put(71, "seeCar");
      brIdNames.put(72, "noData");
      brIdNames.put(73, "notShowBackView");
      brIdNames.put(74, "carModel");
      brIdNames.put(75, "isDebug");
    }
  }

  /**
   * Left empty, so getLayoutId finds no tag and returns 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Zero means this mapper has no binding for layoutId. Any id gives 0 here, so the block is
    // skipped and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The view's tag is required before a binding can be chosen, so an untagged view throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a tagged view falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot cause an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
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
    // A null tag returns 0 without reaching the map, the same result as any unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks. For example, 5 gives "message", while 76 or
    // -1 gives null.
    String tmpVal = InnerBrLookup.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight mappers added below, and the caller receives
    // them in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.uc.DataBinderMapperImpl());
    result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
    result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
    result.add(new com.cylavik.framework.openapi.DataBinderMapperImpl());
    return result;
  }
}
