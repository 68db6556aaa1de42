package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

public class OpenLiveListCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        ARouterUtils.navigate("/liveroom/live/list", request.getParams());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
