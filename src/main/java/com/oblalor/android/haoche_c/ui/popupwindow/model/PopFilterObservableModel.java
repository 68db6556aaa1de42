/*
 * Holds observable state for filter bars as public ObservableField instances that data binding can
 * observe and code can set directly. The fields are display texts with defaults, plus boolean
 * checked, selected and expanded flags. The fields are independent, and nothing here keeps a flag
 * and its matching text in step, so a caller that changes one must update the other itself.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.model;

import androidx.databinding.ObservableField;

public class PopFilterObservableModel {
    // 品牌
    public ObservableField<String> brandName = new ObservableField<>("不限品牌");
    // 地区
    public ObservableField<String> regionName = new ObservableField<>("全国");
    // 车型
    public ObservableField<String> carModelName = new ObservableField<>("车型");
    /**
     * Checked flags for the booking, consult and price options; each starts false.
     */
    public ObservableField<Boolean> bookingChecked = new ObservableField<>(false);
    public ObservableField<Boolean> consultChecked = new ObservableField<>(false);
    public ObservableField<Boolean> priceChecked = new ObservableField<>(false);
    // 预约看车
    public ObservableField<String> bookingLabel = new ObservableField<>("预约看车");
    // 咨询看车
    public ObservableField<String> consultLabel = new ObservableField<>("咨询看车");
    // 价格
    public ObservableField<String> priceLabel = new ObservableField<>("价格");
    /**
     * Checked flag for the sort option, starting false like the flags above.
     */
    public ObservableField<Boolean> sortChecked = new ObservableField<>(false);

    // 智能推荐
    public ObservableField<Boolean> recommendEnabled = new ObservableField<>(true);
    public ObservableField<String> smartRecommendLabel = new ObservableField<>("智能推荐");

    /**
     * Starts unchecked, like every other checked flag here.
     */
    public ObservableField<Boolean> otherChecked = new ObservableField<>(false);

    /**
     * Selected flags and texts of the video list's filter bar; its four labels are city, brand,
     * price and car type.
     */
    public ObservableField<Boolean> isSelectedLabelOne = new ObservableField<>(false);
    public ObservableField<Boolean> isSelectedLabelTwo = new ObservableField<>(false);
    /**
     * Only two text-selected flags exist, although four default texts follow.
     */
    public ObservableField<Boolean> isSelectedTextOne = new ObservableField<>(false);
    public ObservableField<Boolean> isSelectedTextTwo = new ObservableField<>(false);
    public ObservableField<String> selectedTextOne = new ObservableField<>("城市");
    public ObservableField<String> selectedTextTwo = new ObservableField<>("品牌");
    public ObservableField<String> selectedTextThree = new ObservableField<>("价格");
    public ObservableField<String> selectedTextFour = new ObservableField<>("车型");

    /**
     * Expanded flags and city text of the live list's filter bar.
     */
    public ObservableField<Boolean> cityExpanded = new ObservableField<>(false);
    /**
     * Every expanded flag starts false, so the bar starts with nothing expanded.
     */
    public ObservableField<Boolean> brandExpanded = new ObservableField<>(false);
    public ObservableField<Boolean> sortExpanded = new ObservableField<>(false);
    /**
     * Starts with the same default text as regionName.
     */
    public ObservableField<String> cityText = new ObservableField<>("全国");
}
