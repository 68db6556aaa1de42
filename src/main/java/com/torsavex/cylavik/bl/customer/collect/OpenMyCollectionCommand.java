/*
 * Registers a command named openMyCollection that can always execute and, when run, navigates to
 * the favorites route, forwarding the incoming request's parameters and the command's tracking id.
 */
package com.torsavex.cylavik.bl.customer.collect;

import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;

@AutoRegister
@Target
public class OpenMyCollectionCommand extends OpenAPIService.BaseCommand {
    @Override
    public String getCommandName() {
        return "openMyCollection";
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void run(Context context) {
        Common.getService(OpenAPIService.class).navigateTo("/collect/favorites",
                request.getParams(), getTrackingId());
    }
}
