/*
 * Plain data for a prompt offering other cities: a city list, a title and a subtitle.
 */
package com.cylavik.buy.model;

import com.oblalor.android.network.model.ListPageModel;

import java.util.List;

/**
 * 选择其他城市车源提示对象
 */

public class OtherCityOptionsModel {
    public List<ListPageModel.City> cityList; // 城市列表
    public String titleText; // 标题文案
    public String subtitle;  // 副标题
}
