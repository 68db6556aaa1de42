/*
 * Navigates to the live anchor ranking list route, forwarding the request bundle as is;
 * checkParams accepts every request.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenLiveAnchorRankListCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        ARouterManager.navigate("/liveroom/anchor_rank/list", request.getBundle());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
