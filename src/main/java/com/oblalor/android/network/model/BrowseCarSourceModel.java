/*
 * Holds one browsed car listing as strings, plus an isSelected flag that starts false.
 */
package com.oblalor.android.network.model;

/**
 * 浏览足迹车源
 */
public class BrowseCarSourceModel {

    public String puid;

    public String title;

    public String thumbImg;

    public String priceFormat;

    public String carStatus;

    public String licenseFormat;

    public String roadHaulFormat;

    public String clueId;

    public String newPriceFormat;

    public boolean isSelected;  // 是否已选中


}
