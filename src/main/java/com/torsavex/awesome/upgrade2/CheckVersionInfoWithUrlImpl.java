/*
 * Sends the version-check request to a caller-supplied URL instead of the default endpoint. The
 * URL is fixed at construction, and the response reaches the listener through
 * UpgradeResponseCallback.
 */
package com.torsavex.awesome.upgrade2;

import com.torsavex.awesome.upgrade2.network.UpgradeRequest;

import java.util.Map;

final class CheckVersionInfoWithUrlImpl {

    private String url;

    /*package*/ CheckVersionInfoWithUrlImpl(String realUrl) {
        this.url = realUrl;
    }

    public void checkVersion(Map<String, String> requestParams, OnUpgradeListener listener) {
        UpgradeRequest
                .getInstance()
                .getApi()
                .checkUpgradeByUrl(url, requestParams)
                .enqueue(new UpgradeResponseCallback(listener));
    }
}
