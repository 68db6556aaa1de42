/*
 * Sends the version-check request to the default upgrade endpoint and routes the asynchronous
 * response through UpgradeResponseCallback to the given listener.
 */
package com.torsavex.awesome.upgrade2;

import com.torsavex.awesome.upgrade2.network.UpgradeRequest;

import java.util.Map;

final class CheckVersionInfoImpl {

    public void checkVersion(Map<String, String> requestParams, OnUpgradeListener listener) {
        UpgradeRequest
                .getInstance()
                .getApi()
                .checkUpgrade(requestParams)
                .enqueue(new UpgradeResponseCallback(listener));
    }
}
