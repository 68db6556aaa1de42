/*
 * Opens the settings page by route path alone; no request data is used here, and checkParams
 * accepts every request.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

/**
 * 设置
 */

public class OpenSettingCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        ARouterUtils.navigateTo("/mine/setting");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
