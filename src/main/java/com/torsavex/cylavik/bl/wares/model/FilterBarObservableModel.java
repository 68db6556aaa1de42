/*
 * Holds the data-binding state of the list page filter bar. It has observable flags for which tab
 * (sort, price, brand, vehicle age/mileage, filter, car type) is selected or showing its panel,
 * the caption texts of those tabs, and maps keyed by tab for the newer navigation items. Views
 * bound to these fields update when set() is called on them. The class has no logic, so callers
 * write each flag and text directly.
 */
package com.torsavex.cylavik.bl.wares.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterBarObservableModel {

    /**
     * Starts false.
     */
    public ObservableBoolean mHideTags = new ObservableBoolean();

    /*******************************************************
     * 排序
     *******************************************************/
    public ObservableField<String> mSortTip = new ObservableField<>("综合排序");

    /**
     * 排序下拉框是否显示
     */
    public ObservableBoolean mIsSortSelectPopup = new ObservableBoolean(true);

    /**
     * Starts false, while the sort popup flag above starts true.
     */
    public ObservableBoolean mIsSortArrowUp = new ObservableBoolean(false);

    /*******************************************************
     * 价格
     *******************************************************/

    public ObservableBoolean mIsPriceSelectPopup = new ObservableBoolean(false);

    /**
     * Kept apart from the price selection flag above, so the tab state and the panel visibility
     * can be bound separately; both start false.
     */
    public ObservableBoolean mPricePopupShow = new ObservableBoolean(false);

    /*******************************************************
     * 国产、进口
     *******************************************************/

    public ObservableBoolean mIsBrandSelectPopup = new ObservableBoolean(false);

    /*******************************************************
     * 车龄/里程
     *******************************************************/

    /**
     * 车龄/里程 筛选器内容点击
     * <p>
     * 车龄/里程
     * |-车龄
     * |-  -不限/1年内/...
     * |-里程
     * |-  -不限/1万公里内/...
     * |-(清空) (确定)
     */
    public ObservableBoolean mIsLicenseRoadHaulPopup = new ObservableBoolean(false);

    /**
     * Paired with mIsLicenseRoadHaulPopup in the same way as the price pair; both start false.
     */
    public ObservableBoolean mLicenseRoadHaulShow = new ObservableBoolean(false);

    /*******************************************************
     * 筛选
     *******************************************************/
    public ObservableBoolean mIsFilterPopup = new ObservableBoolean(false);

    /*******************************************************
     * 筛选器除筛选外的tab
     *******************************************************/

    public ObservableField<String> mPriceSelText = new ObservableField<>("价格");

    /**
     * Starts with the tab's default caption; setting a new value updates every bound view.
     */
    public ObservableField<String> mLicenseRoadHaul = new ObservableField<>("车龄/里程");

    /**
     * Starts with the brand tab's default caption.
     */
    public ObservableField<String> mBrandSelText = new ObservableField<>("品牌");

    /**
     * Car type tab flag, false until set.
     */
    public ObservableBoolean mIsCarTypeSelectPopup = new ObservableBoolean(false);

    //存储总文案
    public final List<ObservableField<NewMarketingTagModel.NewMarketingTagValue>> navigationTabList2
            = new ArrayList<>();

    /**
     * Not final and created empty, so reading it before data arrives gives a blank value object
     * rather than null.
     */
    public NewMarketingTagModel.NewMarketingTagValue navigationAllFilter =
            new NewMarketingTagModel.NewMarketingTagValue();

    /**
     * The map references are final, but their contents are not. A HashMap lookup of a key that was
     * never put returns null, so an entry must be added before a binding or caller reads it.
     */
    public final HashMap<String, ObservableField<Boolean>> mAugNavigationSelectMap = new HashMap<>();

    //显示隐藏子tab
    public final HashMap<String, ObservableField<Boolean>> mAugNavigationChildShowMap = new HashMap<>();
    //是否显示文字信息
    public final HashMap<String, ObservableField<String>> mAugNavigationChildShowMsgMap = new HashMap<>();

    // 新老filterbar的标识
    public ObservableBoolean useNewNavigationItems = new ObservableBoolean(false);
}
