/*
 * Navigates to the "/detail/compare" route without arguments; the request params and context are
 * unused, and checkParams accepts any request.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 车辆对比页
 */
public class OpenCarCompareCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/detail/compare");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
