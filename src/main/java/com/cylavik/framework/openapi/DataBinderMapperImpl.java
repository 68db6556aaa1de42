/*
 * Data binding mapper for this module. It maps no layouts of its own, so both binder lookups
 * return null and getLayoutId returns 0. It does name the binding variable ids and lists the seven
 * dependency mappers that the data binding runtime also consults. Both lookup tables sit in nested
 * holder classes, which Java initializes on first access, so the BR table is built only when a
 * name is first requested.
 */
package com.cylavik.framework.openapi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>DO NOT MODIFY. This code is generated.</p>
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * sparseIntArray is empty, so its get yields 0 for every layoutId and this overload returns
     * null before the tag check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // check if layoutId is valid
        if (sparseIntArray.get(layoutId) <= 0) {
            return null;
        }
        // check if view is tagged
        final Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Even a tagged view yields no binding here.
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        // check if layoutId is valid
        if (sparseIntArray.get(layoutId) <= 0) {
            return null;
        }
        // check if view is tagged
        final Object tag = views[0].getTag();
        // Only the first view's tag is checked.
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a layout tag string to a layout id, with 0 meaning not found.
     */
    @Override
    public int getLayoutId(java.lang.String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        // layoutIds has no entries, so every tag resolves to 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public java.lang.String convertBrIdToString(int localId) {
        // Returns null for any id outside the 0 to 75 table, for example 76 or -1.
        java.lang.String tmpVal = InnerBrLookup.brIds.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is built fresh on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // The base adapters mapper from the data binding library comes first. The other six come
        // from modules this one depends on.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.mp.api.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.mp.router.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
        result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
        result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
        return result;
    }
    /**
     * Variable-id names used by binding expressions. Ids run from 0 to 75 without gaps, which
     * gives 76 entries in a table sized for 77.
     */
    private static class InnerBrLookup {
        static final SparseArray<java.lang.String> brIds = new SparseArray<java.lang.String>(77);
        static {
            // Id 0, _all, is the data binding id meaning every property changed.
            brIds.put(0, "_all");
            brIds.put(1, "displayRight");
            brIds.put(2, "loginModel");
            brIds.put(3, "isSelectedPrivacy");
            brIds.put(4, "showPrivacy");
            brIds.put(5, "message");
            brIds.put(6, "onClickListener");
            brIds.put(7, "date");
            brIds.put(8, "carModeRight");
            brIds.put(9, "lableListioner");
            brIds.put(10, "select");
            brIds.put(11, "bottomTag");
            brIds.put(12, "buyCardModel");
            brIds.put(13, "errMsg");
            brIds.put(14, "recommendTitle");
            brIds.put(15, "isHasListTag");
            brIds.put(16, "pricePop");
            brIds.put(17, "noLogin");
            brIds.put(18, "adModel");
            brIds.put(19, "favoritesC");
            brIds.put(20, "model");
            brIds.put(21, "carModeLeft");
            brIds.put(22, "tag");
            brIds.put(23, "iconUrl");
            brIds.put(24, "strLabel");
            brIds.put(25, "observableModel");
            brIds.put(26, "brand");
            brIds.put(27, "talkModel");
            brIds.put(28, "pricePopModel");
            brIds.put(29, "item");
            brIds.put(30, "params");
            brIds.put(31, "click");
            brIds.put(32, "couponModel");
            brIds.put(33, "intention");
            brIds.put(34, "titleName");
            brIds.put(35, "isShowActionView");
            brIds.put(36, "itemModel");
            brIds.put(37, "isAppraised");
            brIds.put(38, "name");
            brIds.put(39, "carTypePop");
            brIds.put(40, "position");
            brIds.put(41, "desc");
            brIds.put(42, "actionName");
            brIds.put(43, "searchCardModel");
            brIds.put(44, "priceTag");
            brIds.put(45, "holidayObservableModel");
            brIds.put(46, "title");
            brIds.put(47, "content");
            brIds.put(48, "sortPopItemViewModel");
            brIds.put(49, "showVrAnim");
            brIds.put(50, "mainObservableModel");
            brIds.put(51, "itemListener");
            brIds.put(52, "imageUrl");
            brIds.put(53, "tagModel");
            brIds.put(54, "repeat");
            brIds.put(55, "isSelected");
            brIds.put(56, "onSale");
            brIds.put(57, "clickListener");
            brIds.put(58, "normal");
            brIds.put(59, "selectItem");
            brIds.put(60, "label");
            brIds.put(61, "isShow");
            brIds.put(62, "desc1");
            brIds.put(63, "imgUrl");
            brIds.put(64, "desc2");
            brIds.put(65, "isShowActionImg");
            brIds.put(66, "showLabels");
            brIds.put(67, "isRecommendSimilarity");
            brIds.put(68, "service");
            brIds.put(69, "licenseRoadHaulPop");
            brIds.put(70, "isTrapezoid");
            brIds.put(71, "seeCar");
            brIds.put(72, "noData");
            brIds.put(73, "notShowBackView");
            brIds.put(74, "carModel");
            brIds.put(75, "isDebug");
        }
    }
    /**
     * Tag-to-layout-id table, created empty with capacity 0.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
    /**
     * Layout ids owned by this module. Because it is empty, both getDataBinder overloads return
     * null for every id.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray(0);
}
