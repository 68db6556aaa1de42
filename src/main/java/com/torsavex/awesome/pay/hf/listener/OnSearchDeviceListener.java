/*
 * Reports discovery broadcasts and bonding from BlueManager. onDeviceBonded also fires at once
 * when the device is already bonded.
 */
package com.torsavex.awesome.pay.hf.listener;

import com.torsavex.awesome.pay.hf.bean.SearchResult;

/**
 * 蓝牙设备搜索与配对回调
 */
public interface OnSearchDeviceListener {
    void onSearchStart();

    void onNewDeviceFound(SearchResult result);

    void onDeviceBonded(SearchResult device);

    void onSearchFinished();

    void onSearchError(Exception e);
}
