/*
 * Opens the feedback page through the "/mine/feedback" route; no params are passed or required.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;

import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 意见反馈页面
 */
public class OpenFeedbackCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        ARouterManager.navigate("/mine/feedback");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
