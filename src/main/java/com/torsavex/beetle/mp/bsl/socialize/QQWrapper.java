/*
 * Packs share parameters into a Bundle and hands it to the Tencent SDK for a QQ chat share or a
 * Qzone share. Each call creates a Tencent instance with the app id from SocializeServiceImpl and
 * the given activity, so no state is kept between shares. The outcome is reported only through the
 * caller's IUiListener.
 */
package com.torsavex.beetle.mp.bsl.socialize;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

class QQWrapper {

    private QQWrapper() {
    }

    public static void shareToQQ2(Activity activity, String title, String body, String imageUrl, String targetUrl, IUiListener listener) {
        final Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", body);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);

        Tencent tencent = Tencent
                .createInstance(SocializeServiceImpl.getInstance().qqAppId, activity);
        tencent.shareToQQ(activity, params, listener);
    }

    public static void shareToQzone2(Activity activity, String title, String imageurl,
            String targetUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        ArrayList<String> list = new ArrayList<>();
        list.add(imageurl);

        if (imageurl != null) {
            // req_type is set to 1 only when an image url is given. A null url leaves it unset.
            params.putInt("req_type", 1);
            list.add(imageurl);
        }
        params.putStringArrayList("imageUrl", list);
        Tencent tencent = Tencent
                .createInstance(SocializeServiceImpl.getInstance().qqAppId, activity);
        tencent.shareToQzone(activity, params, listener);
    }
}
