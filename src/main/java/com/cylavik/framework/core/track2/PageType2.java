/*
 * Page-type enum for growing2 tracks, each constant carrying the string the statistics library
 * reads through getPageType.
 */
package com.cylavik.framework.core.track2;

import com.torsavex.awesome.growing2.IPageType;

public enum PageType2 implements IPageType {

    /* 更多——设置 */
    SETTING("setting");

    private String name;

    PageType2(String name) {
        this.name = name;
    }

    @Override
    public String getPageType() {
        return name;
    }

    /**
     * 判断pagetype枚举是否包含指定pagetype值
     */
    public static PageType2 contains(String pagetype) {
        PageType2[] values = values();
        for (PageType2 value : values) {
            if (value.getPageType().equals(pagetype)) {
                return value;
            }
        }
        return null;
    }
}
