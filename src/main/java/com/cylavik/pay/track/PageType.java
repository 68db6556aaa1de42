package com.cylavik.pay.track;

import com.torsavex.awesome.growing.StatisticTrack;

/**
 * Page types of the pay module's tracks; payments are started from H5 pages.
 */
public enum PageType implements StatisticTrack.IPageType {
    H5("h5");

    private final String name;

    PageType(String name) {
        this.name = name;
    }

    @Override
    public String getPageType() {
        return name;
    }
}
