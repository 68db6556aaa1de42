/*
 * Handles the openMiniProgram command by passing the request's parameters unchanged to
 * SocializeService.
 */
package com.torsavex.cylavik.mp.openapi.command;

import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.SocializeService;

@AutoRegister
@Target
public class OpenMiniProgramCommand extends OpenAPIService.BaseCommand {
    @Override // com.torsavex.cylavik.mp.api.OpenAPIService.BaseCommand
    public boolean canExecute() {
        // Returns true without checking the request parameters.
        return true;
    }

    @Override // com.torsavex.cylavik.mp.api.OpenAPIService.BaseCommand
    public String getCommandName() {
        return "openMiniProgram";
    }

    @Override // com.torsavex.cylavik.mp.api.OpenAPIService.BaseCommand
    public void run(Context context) {
        // The context is unused; request must already be set on the command when run is called.
        Common.getService(SocializeService.class).openMiniProgram(this.request.getParams());
    }
}
