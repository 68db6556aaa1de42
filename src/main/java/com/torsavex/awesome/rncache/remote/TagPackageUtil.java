/*
 * Defines the success and error callback for tag package requests.
 */
package com.torsavex.awesome.rncache.remote;

public class TagPackageUtil {

    public interface OnTagResultCallback {
        void onSuccess();

        void onError(String errorMsg);
    }

}
