/*
 * Opens the browse-history page by passing the request params unchanged to the
 * "/mine/browsehistory" route; checkParams accepts any request.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 浏览历史
 */
public class OpenBrowseHistoryCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/mine/browsehistory", mOpenApiData.getParams());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
