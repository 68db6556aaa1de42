/*
 * Navigates to the price cut route under mine with no parameters; the request bundle is ignored
 * and every request is accepted.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenPriceReductionCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        ARouterManager.navigate("/mine/pricecut");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
