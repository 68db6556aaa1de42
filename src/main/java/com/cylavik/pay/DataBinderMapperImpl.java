/*
 * Data binding mapper for this module, which registers no layouts of its own. The tag table and
 * the layout-name map are both empty, so getDataBinder only runs its tag check and returns null,
 * and getLayoutId returns 0. The mapper still supplies the full id-to-name table for binding
 * variables and lists the dependency mappers whose bindings sit alongside this one.
 */
package com.cylavik.pay;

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
     * Layouts whose root view must carry a tag. The static block builds it empty, so every get
     * here yields 0.
     */
    private static final SparseIntArray requiresTagLayouts;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent databindingcomponent, View v, int layoutRes) {
        int i = layoutRes;
        // Throws only when the layout needs a tag (value above 0) and the view has none. With the
        // empty table, get returns 0 and the check passes.
        if (!(requiresTagLayouts.get(i) <= 0 || v.getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        // Null means this mapper supplies no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent databindingcomponent, View[] views, int layoutRes) {
        int i = layoutRes;
        View[] viewArr = views;
        // A null or empty array skips the tag check instead of indexing views[0].
        if (viewArr != null && viewArr.length != 0) {
            // Only the first view's tag is checked.
            if (!(requiresTagLayouts.get(i) <= 0 || views[0].getTag() != null)) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        requiresTagLayouts = sparseIntArray;
    }

    @Override
    public int getLayoutId(String layoutName) {
        String str = layoutName;
        // A null name maps to 0 before the map is consulted.
        if (str == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(str);
        // Unknown names, which with the empty map means every name, give 0.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Holder class, so the map is only created when getLayoutId first touches it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for ids with no entry, such as 76 or any negative id.
        return InnerBrLookup.brNames.get(i);
    }

    private static class InnerBrLookup {
        /**
         * 77 is only the starting capacity. Ids 0 through 75 fill 76 slots, and the array grows if
         * more are put.
         */
        static final SparseArray<String> brNames = new SparseArray<>(77);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "displayRight");
            brNames.put(2, "loginModel");
            brNames.put(3, "isSelectedPrivacy");
            brNames.put(4, "showPrivacy");
            brNames.put(5, "message");
            brNames.put(6, "onClickListener");
            brNames.put(7, "date");
            brNames.put(8, "carModeRight");
            brNames.put(9, "lableListioner");
            brNames.put(10, "select");
            brNames.put(11, "bottomTag");
            brNames.put(12, "buyCardModel");
            brNames.put(13, "errMsg");
            brNames.put(14, "recommendTitle");
            brNames.put(15, "isHasListTag");
            brNames.put(16, "pricePop");
            brNames.put(17, "noLogin");
            brNames.put(18, "adModel");
            brNames.put(19, "favoritesC");
            brNames.put(20, "model");
            brNames.put(21, "carModeLeft");
            brNames.put(22, "tag");
            brNames.put(23, "iconUrl");
            brNames.put(24, "strLabel");
            brNames.put(25, "observableModel");
            brNames.put(26, "brand");
            brNames.put(27, "talkModel");
            brNames.put(28, "pricePopModel");
            brNames.put(29, "item");
            brNames.put(30, "params");
            brNames.put(31, "click");
            brNames.put(32, "couponModel");
            brNames.put(33, "intention");
            brNames.put(34, "titleName");
            brNames.put(35, "isShowActionView");
            brNames.put(36, "itemModel");
            brNames.put(37, "isAppraised");
            brNames.put(38, "name");
            brNames.put(39, "carTypePop");
            brNames.put(40, "position");
            brNames.put(41, "desc");
            brNames.put(42, "actionName");
            brNames.put(43, "searchCardModel");
            brNames.put(44, "priceTag");
            brNames.put(45, "holidayObservableModel");
            brNames.put(46, "title");
            brNames.put(47, "content");
            brNames.put(48, "sortPopItemViewModel");
            brNames.put(49, "showVrAnim");
            brNames.put(50, "mainObservableModel");
            brNames.put(51, "itemListener");
            brNames.put(52, "imageUrl");
            brNames.put(53, "tagModel");
            brNames.put(54, "repeat");
            brNames.put(55, "isSelected");
            brNames.put(56, "onSale");
            brNames.put(57, "clickListener");
            brNames.put(58, "normal");
            brNames.put(59, "selectItem");
            brNames.put(60, "label");
            brNames.put(61, "isShow");
            brNames.put(62, "desc1");
            brNames.put(63, "imgUrl");
            brNames.put(64, "desc2");
            brNames.put(65, "isShowActionImg");
            brNames.put(66, "showLabels");
            brNames.put(67, "isRecommendSimilarity");
            brNames.put(68, "service");
            brNames.put(69, "licenseRoadHaulPop");
            brNames.put(70, "isTrapezoid");
            brNames.put(71, "seeCar");
            brNames.put(72, "noData");
            brNames.put(73, "notShowBackView");
            brNames.put(74, "carModel");
            brNames.put(75, "isDebug");
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below, and the list keeps this order.
        List<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torsavex.awesome.hybrid.webview.expend.DataBinderMapperImpl());
        result.add(new com.torsavex.galaxy.common.adapter.DataBinderMapperImpl());
        result.add(new com.torsavex.cylavik.mp.utils.DataBinderMapperImpl());
        result.add(new com.oblalor.android.haoche_c.DataBinderMapperImpl());
        result.add(new com.cylavik.framework.core.DataBinderMapperImpl());
        return result;
    }
}
