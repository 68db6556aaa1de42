/*
 * Lists the city-selection header click types; locate-name is the only one.
 */
package com.torsavex.cylavik.bl.customer.city.views;

/**
 * 选择城市header 点击监听
 *
 */

public interface OnHeaderClickListener {
    enum ClickHeaderType {
        /**
         * 点击定位名称
         */
        CLICK_HEADER_TYPE_LOCATE_NAME,
    }
}
