/*
 * Forwards a request to open a mini program to the SocializeService from the shared Common
 * instance, passing the request bundle unchanged.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.api.SocializeService;

import com.torsavex.galaxy.common.base.Common;

public class OpenMiniProgramCommand extends BaseCommand {

    @Override
    public boolean checkParams() {
        // No parameter is checked, so every request passes this step.
        return true;
    }

    @Override
    public void onExecute(Context context) {
        Common.getInstance().getService(SocializeService.class).openMiniProgram(request.getBundle());
    }
}
