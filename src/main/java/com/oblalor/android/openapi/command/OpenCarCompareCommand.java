/*
 * Navigates to /detail/compare through ARouterManager without parameters; the context and request
 * are not read, and checkParams accepts any request.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenCarCompareCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        ARouterManager.navigate("/detail/compare");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
