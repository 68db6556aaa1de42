package com.torsavex.awesome.socialize;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.torsavex.awesome.socialize.base.SocializeConfig;

/**
 * Share helpers: configuration and installation checks and thumbnail scaling.
 */
class Utils {

    private static final String PACKAGE_WEIXIN = "com.tencent.mm";
    private static final String PACKAGE_QQ = "com.tencent.mobileqq";

    /**
     * True once at least one share platform has its app id or key set in SocializeConfig.
     */
    static boolean isConfigured(Context context) {
        return !TextUtils.isEmpty(SocializeConfig.wxAppId)
                || !TextUtils.isEmpty(SocializeConfig.qqAppId)
                || !TextUtils.isEmpty(SocializeConfig.sinaAppKey);
    }

    static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, PACKAGE_WEIXIN);
    }

    static boolean isQqInstalled(Context context) {
        return isInstalled(context, PACKAGE_QQ);
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Scales the bitmap to fit within maxWidth x maxHeight, keeping its aspect ratio; a bitmap that
     * already fits is returned as it is.
     */
    static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return bitmap;
        }
        if (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
