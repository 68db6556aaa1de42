/*
 * Navigates to the settings route with no arguments; checkParams accepts every request.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

public class OpenSettingCommand extends BaseCommand {
    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/mine/setting");

    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
