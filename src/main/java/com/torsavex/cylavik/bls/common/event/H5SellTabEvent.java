/*
 * Event object with a flag that says whether the sell tab is the H5 version.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 是否为H5卖车tab
 */
public class H5SellTabEvent {

    public boolean isH5Sell;

    public H5SellTabEvent(boolean isH5Sell) {
        this.isH5Sell = isH5Sell;
    }
}
