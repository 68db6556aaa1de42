/*
 * Starts Tinker patch handling from a TinkerConfigContext: initialize sets logging from the debug
 * flag, then either runs only the install step or stores RequestParams in the config and runs an
 * install, load and download chain linked with setNext. Separate static flags stop each path from
 * starting twice, and a volatile flag holds the app's background state.
 */
package com.cylavik.android.tinker;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cylavik.android.tinker.chain.DownloadPatchChain;
import com.cylavik.android.tinker.chain.IProcessChain;
import com.cylavik.android.tinker.chain.InstallTinkerChain;
import com.cylavik.android.tinker.chain.LoadPatchChain;
import com.cylavik.android.tinker.log.MyLogImp;
import com.cylavik.android.tinker.network.RequestParams;
import com.cylavik.android.tinker.util.Debug;
import com.cylavik.android.tinker.util.TinkerUtils;
import com.tencent.tinker.lib.util.TinkerLog;

import common.utils.VersionUtils;

/**
 * Tinker manager.
 */
public class TinkerManager {

    /**
     * Each flag is set only after process returns, so an exception thrown during processing leaves
     * it false and a later call tries again.
     */
    private static boolean chainStarted;
    private static boolean installTinkerStarted;
    /**
     * Volatile so a write from one thread becomes visible to getAppInBackground on any other.
     */
    private static volatile boolean appInBackground;

    public static void initialize(TinkerConfigContext config, boolean isOnlyInstallTinker) {
        if (config == null) {
            throw new NullPointerException("The config is null, please ensure the config instance.");
        }

        Debug.isDebug = config.debug;
        MyLogImp.setLevel(Debug.isDebug ? 0 : 5);

        if (Debug.isDebug) {
            TinkerLog.d("Tinker.TinkerManager", "TinkerManager init, processName : "
                    + TinkerUtils.getProcessName(config.appContext) +", isOnlyInstallTinker : " + isOnlyInstallTinker);
        }

        if (isOnlyInstallTinker) {
            installOnly(config);
        } else {
            // Params are stored first so every chain link already sees config.requestParams when
            // processing starts.
            fillRequestParams(config);
            startPatchChain(config);
        }

    }

    private static void startPatchChain(TinkerConfigContext config) {
        if (chainStarted) {
            return;
        }
        IProcessChain installTinkerChain = new InstallTinkerChain();
        IProcessChain loadPatchChain = new LoadPatchChain();
        DownloadPatchChain downloadPatchChain = new DownloadPatchChain();

        installTinkerChain.setNext(loadPatchChain);
        loadPatchChain.setNext(downloadPatchChain);

        // Only the head is invoked here; reaching the load and download links relies on the next
        // references set above.
        installTinkerChain.process(config);

        chainStarted = true;
    }

	private static void fillRequestParams(TinkerConfigContext config) {
		RequestParams requestParams = new RequestParams();
		requestParams.appId = config.appId;
		requestParams.productId = config.productId;
		requestParams.deviceId = config.deviceId;

		String sVerName = VersionUtils.getVersionName();
		// 用于计算补丁版本的原版本号
		if (sVerName.contains("-")) {
			// Keeps only the part before the first dash, e.g. 3.2.1-beta becomes 3.2.1; names
			// without a dash pass through whole.
			int index = sVerName.indexOf("-");
			sVerName = sVerName.substring(0, index);
		}
		requestParams.oriVersion = sVerName;
		requestParams.selectCity = config.selectCity;
		requestParams.locationCity = config.locationCity;
		requestParams.can = config.can;
		requestParams.cas = config.cas;
		requestParams.token = config.token;
		requestParams.userId = config.userId;

        // APP更新后时间
		try {
			PackageInfo packageInfo = config.appContext.getPackageManager().getPackageInfo(config.appContext.getPackageName(), 0);
			long lastUpdateTime = packageInfo.lastUpdateTime;
			// Milliseconds since the app was installed or last updated, e.g. an update 60000 ms
			// ago gives 60000.
			requestParams.gapUpdate = String.valueOf(System.currentTimeMillis() - lastUpdateTime);
		} catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, gapUpdate stays unset but the other params are still
            // stored.
            if (Debug.isDebug) {
                TinkerLog.e("Tinker.TinkerManager", "PackageManager.NameNotFoundException : " + e.getMessage());
            }
		}

		config.setRequestParams(requestParams);
	}

    /**
     * init Tinker without check server patch
     */
    private static void installOnly(TinkerConfigContext config) {
        // Returns without work if install-only already ran; the full chain's flag is not checked
        // here.
        if (installTinkerStarted) {
            return;
        }

        IProcessChain installTinkerChain = new InstallTinkerChain();
        installTinkerChain.process(config);

        installTinkerStarted = true;
    }

    public static boolean getAppInBackground() {
        return appInBackground;
    }

    public static void setAppInBackground(boolean isInBackground) {
        if (Debug.isDebug) {
            TinkerLog.d("Tinker.TinkerManager", "sAppInBackground : " + isInBackground);
        }
        appInBackground = isInBackground;
    }

}
