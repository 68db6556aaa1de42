/*
 * Opens the service call page through the routing helper and forwards the request bundle as is.
 * checkParams accepts every request, so no field is checked before navigation.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

/**
 * 打开服务通话页面
 */
public class OpenServiceOnCallCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        ARouterUtils.navigateWithBundle("/detail/service_on_call", request.getBundle());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
