package com.cylavik.android.tinker.reporter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.io.File;

/**
 * Patch listener handed to TinkerInstaller: after Tinker's own checks pass, a received patch is
 * also checked against ReportUtils' preconditions (host version and free space).
 */
public class SamplePatchListener extends DefaultPatchListener {

    public SamplePatchListener(Context context) {
        super(context);
    }

    @Override
    protected int patchCheck(String path, String patchMd5) {
        int returnCode = super.patchCheck(path, patchMd5);
        if (returnCode == ShareConstants.ERROR_PATCH_OK) {
            returnCode = ReportUtils.checkPreconditions(new File(path).length(), getHostVersionCode());
        }
        return returnCode;
    }

    private int getHostVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
