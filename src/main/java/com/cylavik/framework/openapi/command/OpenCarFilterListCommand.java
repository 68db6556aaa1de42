/*
 * Opens the filter-condition list page by passing the request params unchanged to the
 * "/buy/filter/list" route; checkParams accepts any request.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 筛选条件列表页
 */
public class OpenCarFilterListCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/buy/filter/list", mOpenApiData.getParams());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
