package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

/**
 * Opens browse history; request params are ignored.
 */
public class OpenBrowseHistoryCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        ARouterUtils.navigate("/mine/browsehistory");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
