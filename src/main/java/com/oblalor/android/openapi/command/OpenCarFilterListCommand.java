/*
 * Navigates to /buy/filter/list, passing the request's filterObject string under the key
 * filter_str.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.os.Bundle;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenCarFilterListCommand extends BaseCommand{

    @Override
    public void onExecute(Context context) {
            Bundle bundle  = new Bundle();
            // A missing or null filterObject becomes an empty string, so filter_str is never null.
            bundle.putString("filter_str", request.getBundle().getString("filterObject", ""));
            ARouterManager.navigate("/buy/filter/list", bundle);
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
