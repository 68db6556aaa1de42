/*
 * Passes offline package events on to the bundle layer. Package results and errors become bundle
 * update events, loaded bundle data updates GRNBundleManager's bundle info, and fetched JSON is
 * sent as a check-package-update response.
 */
package com.torsavex.awesome.grn.offline;

import androidx.annotation.NonNull;

import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.router.BundleOpenEventSender;
import com.torsavex.awesome.rncache.IRnOfflineCallback;
import com.torsavex.awesome.rncache.remote.model.ProjectJsonModel;

import java.util.concurrent.ConcurrentHashMap;

public class GRNOfflineCallback implements IRnOfflineCallback {
    @Override
    public void onPackageSuccess(@NonNull com.torsavex.awesome.rncache.remote.model.Package aPackage) {
        // Success is reported as code 0 with an empty message, through the same event that onError
        // sends with its own code and message.
        BundleOpenEventSender.Companion.sendBundleUpdateEvent(0, "", aPackage);
    }

    @Override
    public void onBundleDataLoaded(ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> bundleDataModels) {
        GRNBundleManager.getInstance().updateBundleInfos(bundleDataModels);
    }

    @Override
    public void onJsonLoaded(@NonNull String json) {
        BundleOpenEventSender.Companion.sendCheckPackageUpdateResponse(json);
    }

    @Override
    public void onError(int code, @NonNull String message, @NonNull com.torsavex.awesome.rncache.remote.model.Package aPackage) {
        BundleOpenEventSender.Companion.sendBundleUpdateEvent(code, message, aPackage);
    }
}
