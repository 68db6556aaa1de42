package com.cylavik.lbs.city.views;

import com.cylavik.lbs.city.model.ProvinceDataModel;

/**
 * OnProvinceClickListener
 */
public interface OnProvinceClickListener {
    /**
     * 点击引导弹窗重新请求省份城市信息
     */
    void onReloadProvinceCityData();

    /**
     * 点击省份
     */
    void onProvinceClick(ProvinceDataModel data);
}
