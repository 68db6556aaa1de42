package com.cylavik.android.update;

import android.app.Activity;

import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.galaxy.common.base.Common;

/**
 * 版本更新: checks for a new version through AppUpdateService, and installs the downloaded
 * package once the user comes back from the unknown-sources settings page (REQUEST_CODE).
 */
public class UpdateManager {

    /**
     * Request code of the unknown-sources settings page opened before installing.
     */
    public static final int REQUEST_CODE = 1313;

    private static final String FROM = "main";

    private static final UpdateManager instance = new UpdateManager();

    public static UpdateManager getInstance() {
        return instance;
    }

    /**
     * Result of a check started by the user; request is the name of the check.
     */
    public interface Callback<Request, Response> {

        void onSuccess(Request request, Response response);

        void onFailure(Request request, int errorCode, String errorMsg);
    }

    /**
     * Quiet check at start: no loading, the dialog shows only when there is a new version.
     */
    public void checkUpdate(Activity activity) {
        Common.getInstance().getService(AppUpdateService.class).checkUpdate(activity, FROM, false, false, null);
    }

    /**
     * Check started by the user; the result goes to callback.
     */
    public void checkUpdate(Activity activity, final Callback<String, UpdateInfo> callback) {
        Common.getInstance().getService(AppUpdateService.class).checkUpdateWithCallback(activity, FROM,
                new com.torsavex.galaxy.common.base.Callback<String, AppUpdateService.UpdateInfo>() {
                    @Override
                    public void onSuccess(String method, AppUpdateService.UpdateInfo info) {
                        if (callback != null) {
                            callback.onSuccess(method, UpdateInfo.from(info));
                        }
                    }

                    @Override
                    public void onFailure(String method, int errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onFailure(method, errorCode, errorMsg);
                        }
                    }
                });
    }

    /**
     * Back from the unknown-sources settings page: install the downloaded package.
     */
    public void onUpdateResult() {
        Common.getInstance().getService(AppUpdateService.class).dismissUpdateDialog();
    }
}
