/*
 * Navigates to the coupon route under mine without parameters; the request bundle is unused and
 * checkParams always returns true.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenMyCouponCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        ARouterManager.navigate("/mine/coupon");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
