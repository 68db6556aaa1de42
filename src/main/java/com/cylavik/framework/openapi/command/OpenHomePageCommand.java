/*
 * Brings MainActivity to the front from any context. The new-task flag allows a non-Activity
 * caller, and clear-top finishes activities above an existing MainActivity. No action or params
 * are passed, and checkParams accepts any request.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.content.Intent;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 跳转到首页
 */
public class OpenHomePageCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
