/*
 * Holds install and delete callback stubs for the package manager binder interfaces; both only log
 * the package name and return code through LogUtils.logError.
 */
package com.torsavex.zeus.sdk.rom.mirom;

import android.content.Intent;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver2;
import android.os.Bundle;

import com.torsavex.zeus.sdk.rom.utils.LogUtils;

class MiApplicationManager {
	private static class MyPackageInstallObserver extends IPackageInstallObserver2.Stub {

        /**
         * Left empty, so any user action the installer asks for is not started here.
         */
        @Override
        public void onUserActionRequired(Intent intent) {

        }

        @Override
        public void onPackageInstalled(String basePackageName, int returnCode, String msg, Bundle extras) {
            // Logged at error level whatever the return code.
            LogUtils.logError("MiApplicationManager", "Install package:" + basePackageName + ", returnCode:" + returnCode + ", msg:" + msg);
        }
    }

    private static class MyPackageDeleteObserver extends IPackageDeleteObserver.Stub {
        @Override
        public void packageDeleted(String basePackageName, int returnCode) {
            LogUtils.logError("MiApplicationManager", "Delete package:" + basePackageName + ", returnCode:" + returnCode);
        }
    }
}
