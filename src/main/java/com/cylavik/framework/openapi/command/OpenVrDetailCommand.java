/*
 * Opens the VR detail route with the request bundle; checkParams accepts only a non-empty clueId
 * key, which is spelled differently from the clue_id used by the call commands.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

public class OpenVrDetailCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/vr/detail", request.getBundle());
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("clueId"));
    }
}
