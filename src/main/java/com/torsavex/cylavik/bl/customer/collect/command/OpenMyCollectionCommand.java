/*
 * An auto-registered command named "openMyCollection" that can always run. It navigates to
 * "/collect/favorites" through OpenAPIService, forwarding the request's params and the tracking
 * id.
 */
package com.torsavex.cylavik.bl.customer.collect.command;

import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;

@AutoRegister
@Target
public class OpenMyCollectionCommand extends OpenAPIService.BaseCommand {
    @Override
    public void run(Context context) {
        // Navigation goes through OpenAPIService rather than the given Context.
        Common.getService(OpenAPIService.class).navigateTo("/collect/favorites", request.getParams(), getTrackingId());
    }

    @Override
    public String getCommandName() {
        return "openMyCollection";
    }

    @Override
    public boolean canExecute() {
        return true;
    }
}
