/*
 * Groups data-binding observables behind a filter bar: button labels for sort, price, brand and
 * license/road-haul, and flags for which popup is open or shown. Bound views follow each field's
 * set calls, so callers change state through those setters and do not replace the fields. The
 * constructor reads an AB flag once to pick the license/road-haul label, so later flag changes do
 * not alter an existing instance. It also starts an empty navigation tab list, an empty selection
 * map and a blank all-filter value.
 */
package com.cylavik.buy.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.ABService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterBarObservableModel {
    public ObservableBoolean mHideTags = new ObservableBoolean(false);
    public ObservableField<String> mSortTip = new ObservableField<String>("综合排序");
    public ObservableBoolean mIsSortSelectPopup = new ObservableBoolean(false);
    public ObservableBoolean mIsPriceSelectPopup = new ObservableBoolean(false);
    public ObservableBoolean mPricePopupShow = new ObservableBoolean(false);
    public ObservableBoolean mIsBrandSelectPopup = new ObservableBoolean(false);
    public ObservableBoolean mIsLicenseRoadHaulPopup = new ObservableBoolean(false);
    public ObservableBoolean mLicenseRoadHaulShow = new ObservableBoolean(false);
    public ObservableBoolean mIsFilterPopup = new ObservableBoolean(false);
    public ObservableField<String> mPriceSelText = new ObservableField<String>("价格");
    public ObservableField<String> mLicenseRoadHaul;
    public ObservableField<String> mBrandSelText;
    public ObservableBoolean mIsCarTypeSelectPopup;


    public final List<ObservableField<NewMarketingTagModel.NewMarketingTagValue>> navigationTabList2;
    public NewMarketingTagModel.NewMarketingTagValue navigationAllFilter;
    /**
     * Maps a string key to an observable selected state for that navigation item; callers fill it
     * after construction.
     */
    public final HashMap<String, ObservableField<Boolean>> mAugNavigationSelectMap;
    public ObservableBoolean useNewNavigationItems;

    public FilterBarObservableModel() {
        String licenseRoadHaulText;
        // With list_quick_select enabled the label is 车龄/结构, otherwise 车龄/里程.
        if (Common.getInstance().getService(ABService.class).isEnabled("list_quick_select")) {
            licenseRoadHaulText = "车龄/结构";
        } else {
            licenseRoadHaulText = "车龄/里程";
        }
        mLicenseRoadHaul = new ObservableField<String>(licenseRoadHaulText);
        mBrandSelText = new ObservableField<String>("品牌");
        mIsCarTypeSelectPopup = new ObservableBoolean(false);
        navigationTabList2 = new ArrayList<>();
        navigationAllFilter = new NewMarketingTagModel.NewMarketingTagValue();
        mAugNavigationSelectMap = new HashMap<>();
        useNewNavigationItems = new ObservableBoolean(false);;
    }
}
