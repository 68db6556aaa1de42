/*
 * Builds the parameter map for the effects SDK license wrapper from a license configuration and
 * offers synchronous calls that fetch or refresh the license and return its file path. The
 * constructor either records error -1 for bad input and leaves the wrapper null, or creates the
 * wrapper with an HTTP request provider. getLicensePath and updateLicensePath return an empty
 * string while the wrapper is null. Both calls share mErrorCode and mErrorMsg with the wrapper's
 * status callbacks, so after a call those fields describe how it ended, read through getErrorCode
 * and getErrorMsg.
 */
package com.ss.avframework.live.filter.video.effect;

import android.content.Context;

import com.effectsar.labcv.licenselibrary.EffectsSDKLicenseWrapper;
import com.ss.avframework.live.VeLivePusherDef;

import java.util.HashMap;

class CVEffectLicenseHelper {
    /**
     * Stays null when the constructor rejects its input, and both path methods check it before
     * doing anything.
     */
    private EffectsSDKLicenseWrapper mLicenseWrapper = null;
    private int mErrorCode = 0;
    private String mErrorMsg;
    private final VeLivePusherDef.VeLiveVideoEffectLicenseConfiguration mLicenseConfig;

    CVEffectLicenseHelper(Context context, VeLivePusherDef.VeLiveVideoEffectLicenseConfiguration licenseConfig ) {
        mLicenseConfig = licenseConfig;
        if (context == null || licenseConfig == null || !licenseConfig.checkValid()) {
            mErrorCode = -1;
            mErrorMsg = "Effect license init params illegal: context " + context + ", licenseConfig: (" + licenseConfig + ")";
            return;
        }

        HashMap<String, String> licenseParams = new HashMap<>();

        // Online mode keeps the license at a fixed file name under the app's files directory,
        // while offline mode uses the caller's path directly; a type matching neither branch
        // passes an empty map to the wrapper.
        if (licenseConfig.getType() == VeLivePusherDef.VeLiveVideoEffectLicenseType.VeLiveVideoEffectLicenseTypeOnLine) {
            licenseParams.put("mode", "ONLINE");
            licenseParams.put("url", licenseConfig.getUrl());
            licenseParams.put("key", licenseConfig.getKey());
            licenseParams.put("secret", licenseConfig.getSecret());
            licenseParams.put("licensePath", context.getFilesDir().getPath() + "/license.bag");
        } else if(licenseConfig.getType() == VeLivePusherDef.VeLiveVideoEffectLicenseType.VeLiveVideoEffectLicenseTypeOffLine) {
            licenseParams.put("mode", "OFFLINE");
            licenseParams.put("licensePath", licenseConfig.getPath());
        }

        mLicenseWrapper = new EffectsSDKLicenseWrapper(licenseParams, new CVEffectHttpRequestProvider());
    }

    /**
     * Status callbacks for the wrapper calls; they copy its error code and message into the shared
     * fields, which the return-value check in the caller then overwrites.
     */
    private void setStatusFromGetLicense(String licensePath, int status, int errorCode, String errMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errMsg;
    }

    private void setStatusFromUpdateLicense(String licensePath, int status, int errorCode, String errMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errMsg;
    }

    int getErrorCode() {
        return mErrorCode;
    }

    String getErrorMsg() {
        // Never returns null: a cleared message comes back as an empty string.
        return mErrorMsg == null ? "" : mErrorMsg;
    }

    String getLicensePath() {
        String licensePath = "";

        if (mLicenseWrapper == null) {
            return licensePath;
        }

        // Code 1 marks a call in progress; the wrapper's return value then replaces it, giving
        // that value and a fixed message on failure, or 0 and a null message on success.
        mErrorCode = 1;
        mErrorMsg = "sync getting license";
        int result = mLicenseWrapper.getLicenseWithParams(new HashMap<>(), false,
                this::setStatusFromGetLicense);
        if (result != 0) {
            mErrorCode = result;
            mErrorMsg = "Jni registration failed, check whether the network request is injected";
        }else{
            mErrorCode = 0;
            mErrorMsg = null;
        }

        // The path is read back from the wrapper with getParam, and only on success; otherwise the
        // empty string is returned.
        if (mErrorCode == 0)
            licensePath = mLicenseWrapper.getParam("licensePath");

        return licensePath;
    }

    boolean isOnlineMode() {
        return mLicenseConfig.getType() == VeLivePusherDef.VeLiveVideoEffectLicenseType.VeLiveVideoEffectLicenseTypeOnLine;
    }

    /**
     * Same sequence as getLicensePath but calls the wrapper's update method, so the error fields
     * are reset the same way.
     */
    String updateLicensePath() {
        String licensePath = "";

        if (mLicenseWrapper == null) {
            return licensePath;
        }

        mErrorCode = 1;
        mErrorMsg = "sync updating license";

        int result = mLicenseWrapper.updateLicenseWithParams(new HashMap<>(),
                false, this::setStatusFromUpdateLicense);
        if (result != 0) {
            mErrorCode = result;
            mErrorMsg = "Jni registration failed, check whether the network request is injected";
        }else {
            mErrorCode = 0;
            mErrorMsg = null;
        }

        if (mErrorCode == 0)
            licensePath = mLicenseWrapper.getParam("licensePath");

        return licensePath;
    }
}
