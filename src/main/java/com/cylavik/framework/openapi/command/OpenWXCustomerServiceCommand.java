/*
 * Hands the request bundle to the SocializeService obtained from the Common service registry to
 * open customer service; every request passes checkParams.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.SocializeService;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 进行微信客服
 */

public class OpenWXCustomerServiceCommand extends BaseCommand{
    @Override
    public void execute(Context context) {
        Common.getInstance().getService(SocializeService.class).openWXCustomerService(request.getBundle());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
