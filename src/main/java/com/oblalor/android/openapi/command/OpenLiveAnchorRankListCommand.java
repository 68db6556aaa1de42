package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.cylavik.optimus.adapter.ARouterUtils;

public class OpenLiveAnchorRankListCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        ARouterUtils.navigate("/liveroom/anchor_rank/list", request.getParams());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
