/*
 * Command named openBrowseHistory that, when run, navigates through OpenAPIService to the
 * /history/browse route, passing on the request's parameters and its tracking id.
 */
package com.torsavex.cylavik.bl.customer.history.command;

import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;

@AutoRegister
@Target
public class OpenBrowseHistoryCommand extends OpenAPIService.BaseCommand {

    @Override
    public boolean canExecute() {
        // No precondition: the command may run in any state.
        return true;
    }

    @Override
    public void run(Context context) {
        OpenAPIService openAPIService = Common.getService(OpenAPIService.class);
        openAPIService.navigateTo("/history/browse", request.getParams(), getTrackingId());
    }

    @Override
    public String getCommandName() {
        return "openBrowseHistory";
    }
}
