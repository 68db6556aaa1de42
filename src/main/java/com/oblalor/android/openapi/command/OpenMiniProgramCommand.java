package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.cylavik.framework.core.service.SocializeService;

import common.base.Common;

public class OpenMiniProgramCommand extends BaseCommand {

    @Override
    public boolean isEnabled() {
        // Always enabled, with no condition gating this command.
        return true;
    }

    @Override
    public void execute(Context context) {
        // Hands the request params unchanged to SocializeService, which opens the mini program.
        Common.getInstance().getService(SocializeService.class).openMiniProgram(request.getParams());
    }
}
