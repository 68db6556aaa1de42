/*
 * Opens the live anchor ranking list by passing the request params unchanged to the
 * "/liveroom/anchor_rank/list" route; checkParams accepts any request.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 直播榜单列表页
 */
public class OpenLiveAnchorRankListCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/liveroom/anchor_rank/list", mOpenApiData.getParams());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
