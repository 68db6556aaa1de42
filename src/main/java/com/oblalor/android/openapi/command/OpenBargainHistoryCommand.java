/*
 * Navigates to the /mine/bargain route through ARouterManager, without reading the context or the
 * request.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenBargainHistoryCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        ARouterManager.navigate("/mine/bargain");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
