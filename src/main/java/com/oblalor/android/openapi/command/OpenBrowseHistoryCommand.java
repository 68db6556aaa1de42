/*
 * Navigates to the /mine/browsehistory route through ARouterManager; the context and the request
 * values are not used, and no parameter is required.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenBrowseHistoryCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        ARouterManager.navigate("/mine/browsehistory");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
