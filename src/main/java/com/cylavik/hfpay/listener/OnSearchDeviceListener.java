package com.cylavik.hfpay.listener;

import com.cylavik.hfpay.bean.SearchResult;

/**
 * Progress of BlueManager.searchDevices and of pairing a found device.
 */
public interface OnSearchDeviceListener {
    void onStartDiscovery();

    void onNewDeviceFound(SearchResult device);

    void onSearchCompleted();

    void onNewDeviceBonded(SearchResult device);

    void onError(Exception e);
}
