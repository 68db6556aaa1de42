/*
 * Starts MySubscriptionActivity with NEW_TASK, CLEAR_TOP and RESET_TASK_IF_NEEDED, so a
 * non-activity context can launch it; the action's parameters are not read and the command is
 * always available.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.content.Intent;

import com.oblalor.android.haoche_c.ui.subscribe.MySubscriptionActivity;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 跳转至我的订阅的页面
 */
public class OpenMySubscribeCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        Intent intent = new Intent(context, MySubscriptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
