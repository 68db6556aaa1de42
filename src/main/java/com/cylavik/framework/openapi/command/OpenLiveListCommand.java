/*
 * Opens the live-stream list by passing the request params unchanged to the "/liveroom/live/list"
 * route; checkParams accepts any request.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 直播列表
 */

public class OpenLiveListCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/liveroom/live/list", mOpenApiData.getParams());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
