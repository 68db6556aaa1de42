/*
 * Methods marked @JavascriptInterface are callable from page JavaScript. Android runs them on a
 * WebView background thread. startNavigate checks its four strings, then posts coordinate parsing
 * to ThreadManager. The extra head and tail strings are stored from JavaScript and read back
 * through plain getters.
 */
package com.cylavik.h5.support;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.LocationBasedService;

public class CustomNavigationJsObject {
    private Activity activity;
    private String extraInfoHead;
    private String extraInfoTail;

    public CustomNavigationJsObject(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void startNavigate(String toLatitude, String toLongitude, String toName, String toAddress) {
        // All four values must be non-null and non-empty; otherwise a toast is shown and nothing
        // is posted.
        if (TextUtils.isEmpty(toLatitude) || TextUtils.isEmpty(toLongitude)
                || TextUtils.isEmpty(toName) || TextUtils.isEmpty(toAddress)) {
            Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            ThreadManager.post(() -> {
                // Longitude goes before latitude here, matching startNavigation's parameter order;
                // only the coordinates are used from this point.
                startNavigation(toLongitude, toLatitude, toAddress, toName);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startNavigation(String toLongitude, String toLatitude, String toAddress, String toName) {
        try {
            // The same parsed pair fills both coordinate pairs, so "31.2","121.5" becomes
            // updateCoordinates(31.2, 121.5, 31.2, 121.5); unparsable numbers are printed and
            // dropped.
            Common.getInstance().getService(LocationBasedService.class).updateCoordinates(Double.parseDouble(toLatitude), Double.parseDouble(toLongitude), Double.parseDouble(toLatitude), Double.parseDouble(toLongitude));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * JavaScript entry point that stores both strings together; the getters and setters below are
     * for Java callers only.
     */
    @JavascriptInterface
    public void setExtraInfoHead(String extraInfoHead, String extraInfoTail) {
        setExtraInfoHead2(extraInfoHead);
        setExtraInfoTail(extraInfoTail);
        DLog.d("添加头信息", extraInfoHead + "," + extraInfoTail);
    }

    public String getExtraInfoHead() {
        return extraInfoHead;
    }

    public void setExtraInfoHead2(String extraInfoHead) {
        this.extraInfoHead = extraInfoHead;
    }

    public String getExtraInfoTail() {
        return extraInfoTail;
    }

    public void setExtraInfoTail(String extraInfoTail) {
        this.extraInfoTail = extraInfoTail;
    }

    @JavascriptInterface
    public void requestPayment(String transInfo, String signInfo) {
        // Rejects a call when either argument is null or empty, with the same toast as
        // startNavigate.
        if (TextUtils.isEmpty(transInfo) || TextUtils.isEmpty(signInfo)) {
            Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG).show();
            return;
        }

    }

}
