/*
 * Opens the privacy policy route through ARouterManager, using neither the passed context nor the
 * request's parameters.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 隐私政策：打开隐私条款页
 */
public class OpenPrivacyPolicyCommand extends BaseCommand {
    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/privacy/policy");
    }
}
