/*
 * Callback contract for the city list headers: each header reports which element was tapped as one
 * ClickHeaderType value.
 */
package com.cylavik.lbs.city.views;

/**
 * 城市列表头部点击事件接口
 */ 
public interface OnHeaderClickListener {
    
    enum ClickHeaderType { //点击类型
        CLICK_HEADER_TYPE_NAME,
        CLICK_HEADER_TYPE_NEAR,
        CLICK_HEADER_TYPE_RELOCATE,
        CLICK_HEADER_TYPE_LOCATE_NAME,
        CLICK_HEADER_TYPE_GRID_VIEW
    }
    
    void onHeaderClick(ClickHeaderType type);
}
