/*
 * The only page type used by pay tracks; getPageType returns the fixed name "pay" given to the
 * statistic base class.
 */
package com.torsavex.awesome.pay.sdk.track;

import com.torsavex.awesome.growing.StatisticTrack;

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
