/*
 * Opens the "/mine/bargain" route through ARouterUtils without reading the action's parameters; it
 * is always available.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.cylavik.framework.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

/**
 * 跳转至我的-议价列表页
 */
public class OpenBargainHistoryCommand extends BaseCommand {
    @Override
    public void execute(Context context) {
        ARouterUtils.navigateTo("/mine/bargain");
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
