package com.cylavik.android.update;

import android.app.Activity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;

/**
 * 版本更新: checks for a new version through the update service (IAppUpdateService), and installs
 * the downloaded package once the user comes back from the unknown-sources settings page (REQUEST_CODE).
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
        Common.getService(IAppUpdateService.class).checkUpdateWithOptions(activity, FROM, false, true, null);
    }

    /**
     * Check started by the user; the result goes to callback.
     */
    public void checkUpdate(Activity activity, final Callback<String, UpdateInfo> callback) {
        Common.getService(IAppUpdateService.class).checkUpdateWithCallback(activity, FROM,
                new com.torsavex.awesome.common.base.Callback<String, IAppUpdateService.UpdateInfo>() {
                    @Override
                    public void onSuccess(String method, IAppUpdateService.UpdateInfo info) {
                        if (callback != null) {
                            callback.onSuccess(method, UpdateInfo.from(info));
                        }
                    }

                    @Override
                    public void onError(String method, int errorCode, String errorMsg) {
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
        Common.getService(IAppUpdateService.class).dismissDialog();
    }
}
