/*
 * Supplies the single page type "pay" that the pay tracks pass to StatisticTrack as their
 * IPageType.
 */
package com.cylavik.im.paysdk.track;

import com.cylavik.statistic.StatisticTrack;

public enum PageType implements StatisticTrack.IPageType {
    PAY("pay");

    private String name;

    PageType(String name) {
        this.name = name;
    }

    @Override
    public String getPageType() {
        return name;
    }
}
