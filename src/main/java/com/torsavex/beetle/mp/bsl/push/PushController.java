/*
 * Routes push-driven navigation through IRouterService.openPage. open passes an empty title and
 * message, while openWithMessage forwards the push's title and content with the target URL.
 */
package com.torsavex.beetle.mp.bsl.push;

import android.content.Context;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

public class PushController {

    public static void open(Context context, String url) {
        Common.getService(IRouterService.class).openPage(context, url, "", "");
    }

    public static void openWithMessage(Context context, String url, String title, String message) {
        Common.getService(IRouterService.class).openPage(context, url, title, message);
    }
}
