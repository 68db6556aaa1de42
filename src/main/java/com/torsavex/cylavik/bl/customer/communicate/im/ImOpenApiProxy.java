/*
 * Opens a URL as an app page through OpenAPIService, adding a float-permission step when the
 * caller is a GZDealerImChatActivity shown in dialog mode from an RTC live room. openUrl and
 * openUrlWithExtra both feed openUrlInternal; openUrl passes an empty extra parameter. In the
 * dialog-mode case the page opens only after FloatPermissionUtils reports a grant, and a cancel
 * opens nothing. Any other context opens the page directly.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.FloatPermissionUtils;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;

public class ImOpenApiProxy {
    public static void openUrl(Context context, String url, String tag, String scene) {
        openUrlInternal(context, url, tag, scene, "");
    }

    public static void openUrlWithExtra(Context context, String url, String tag, String scene, String extraParam) {
        openUrlInternal(context, url, tag, scene, extraParam);
    }

    public static void openUrlInternal(final Context context, final String url, final String tag, final String scene, final String extraParam) {
        // Empty or null URLs are dropped before any permission prompt or service lookup.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof GZDealerImChatActivity) {
            final GZDealerImChatActivity dealerActivity = (GZDealerImChatActivity) context;
            if (dealerActivity.isImDialogModeFromRtcLive()) {
                FloatPermissionUtils.checkFloatPermission(dealerActivity, new FloatPermissionUtils.FloatPmisClickListener() {

                    @Override
                    public void onGranted() {
                        Common.getService(OpenAPIService.class).openNativePage(context, url, tag, scene, extraParam);
                        // firstShow lives on the activity. Clearing it here means the
                        // ImDialogFirstIntentEvent goes to the event bus only on the first granted
                        // open from that activity.
                        if (dealerActivity.firstShow) {
                            dealerActivity.firstShow = false;
                            EventBusService.getInstance().register(new LiveWatchService.ImDialogFirstIntentEvent());
                        }
                        // Web links, WeChat customer service and in-app router links get no
                        // further step. Any other URL, such as a plain native scheme, makes
                        // LiveWatchService run its own float-permission check after the page is
                        // opened.
                        if (url.contains("openWebview")
                                || url.contains("openWXCustomerService")
                                || url.startsWith("http")
                                || url.startsWith("https")) {
                            // do nothing
                        } else if (url.startsWith("cylavik://router")) {
                            // do nothing
                        } else {
                            Common.getService(LiveWatchService.class).checkFloatPermission(null);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // The same activity outside RTC dialog mode opens without any permission check.
                Common.getService(OpenAPIService.class).openNativePage(context, url, tag, scene, extraParam);
            }
        } else {
            Common.getService(OpenAPIService.class).openNativePage(context, url, tag, scene, extraParam);
        }
    }
}
