/*
 * Starts MainActivity as a launcher entry in a new task, with CLEAR_TOP clearing activities above
 * an existing instance and the entry kept out of recents; no extras or parameters are passed.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.content.Intent;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.openapi.BaseCommand;

/**
 * 打首页
 */
public class OpenHomePageCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
