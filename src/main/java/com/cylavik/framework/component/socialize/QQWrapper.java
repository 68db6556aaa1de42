/*
 * Builds the parameter Bundles that the Tencent QQ SDK expects and starts a share either to a QQ
 * chat or to Qzone. Each call creates a Tencent instance for GlobalConfig.qqAppId, and the
 * caller's IUiListener receives the result.
 */
package com.cylavik.framework.component.socialize;

import android.app.Activity;
import android.os.Bundle;

import com.cylavik.framework.core.base.GlobalConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

class QQWrapper {

    public static void shareToQq(Activity activity, String title, String summary, String imageUrl, String targetUrl,
                                 IUiListener listener) {

        final Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        // A fresh Tencent instance is created for every share, with the activity serving as its
        // context.
        final Tencent tencent = Tencent.createInstance(GlobalConfig.qqAppId, activity);
        tencent.shareToQQ(activity, params, listener);
    }

    public static void shareToQzone2(Activity activity, String title, String imageUrl, String targetUrl,
                                     IUiListener listener) {
        final Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);

        // Qzone takes a list of image URLs rather than a single string under "imageUrl".
        final ArrayList<String> imageUrls = new ArrayList<>();

        imageUrls.add(imageUrl);
        // When imageUrl is non-null, req_type is set to 1 and the URL is appended to the list
        // again.
        if (imageUrl != null) {
            params.putInt("req_type", 1);
            imageUrls.add(imageUrl);
        }

        params.putStringArrayList("imageUrl", imageUrls);
        final Tencent tencent = Tencent.createInstance(GlobalConfig.qqAppId, activity);
        tencent.shareToQzone(activity, params, listener);
    }


}
