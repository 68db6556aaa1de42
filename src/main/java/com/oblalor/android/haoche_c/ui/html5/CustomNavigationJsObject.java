/*
 * Serves as a JavaScript bridge for a WebView. startNavigate checks four coordinate strings, shows
 * a toast if any is empty, and otherwise starts navigation on the UI thread. setExtraInfoHead
 * stores two strings that the getters expose. The activity is used only to show toasts.
 */
package com.oblalor.android.haoche_c.ui.html5;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.oblalor.android.utils.DLog;

import common.base.ThreadManager;

public class CustomNavigationJsObject {
    private Activity activity;

    public CustomNavigationJsObject(Activity activity) {
        this.activity = activity;

    }

    /**
     * JavaScript calls arrive on a WebView background thread, hence the hop to the UI thread.
     * Arguments come longitude first and are reordered latitude first, so (lngE, latE, lngS, latS)
     * reaches the helper as (latE, lngE, latS, lngS).
     */
    @JavascriptInterface
    public void startNavigate(String endLongitude, String endLatitude, String startLongitude, String startLatitude) {

        if (TextUtils.isEmpty(startLongitude)
                || TextUtils.isEmpty(startLatitude)
                || TextUtils.isEmpty(endLongitude)
                || TextUtils.isEmpty(endLatitude)) {
            ShadowToast.show(Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG));
            return;
        }

        try {
            // Only posting is inside the try; navigateRefueling catches its own parse failure on
            // the UI thread.
            ThreadManager.runOnUiThread(() -> navigateRefueling(endLatitude, endLongitude, startLatitude, startLongitude));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Parses each string with Double.parseDouble, so text such as "31.2" becomes 31.2 before
     * reaching the navigation helper.
     */
    private static void navigateRefueling(String endLatitude, String endLongitude, String startLatitude,
                                          String startLongitude) {
        // Non-numeric text passes the empty check; the NumberFormatException is caught here.
        try {
            RefuelingNavigationHelper.getInstance().startNavigation(Double.parseDouble(endLatitude),
                    Double.parseDouble(endLongitude), Double.parseDouble(startLatitude),
                    Double.parseDouble(startLongitude));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private String headInfo;
    private String extraInfo;

    @JavascriptInterface
    public void setExtraInfoHead(String info, String head) {
        setHeadInfo(info);
        setExtraInfo(head);
        DLog.d("添加头信息", info + ","+head);
    }

    public String getHeadInfo() {
        return headInfo;
    }

    public void setHeadInfo(String headInfo) {
        this.headInfo = headInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }


    @JavascriptInterface
    public void requestPayment(String orderId, String money) {
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(money))
            ShadowToast.show(Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG));
    }
}
