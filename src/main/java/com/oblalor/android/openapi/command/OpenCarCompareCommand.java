package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

/**
 * Opens car comparison; request params are ignored.
 */
public class OpenCarCompareCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        ARouterUtils.navigate("/detail/compare");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
