/*
 * Sends the request's action and parameter bundle to MainActivity as extras. checkParams accepts
 * the request only when its bundle has a non-empty source.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 打开查询条件页：带上动作和参数回到主页面，由主页面打开（与 oblalor 的同名命令一样）
 */
public class OpenQueryConditionPageCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_ACTION, request.getAction());
        intent.putExtra(MainActivity.EXTRA_PARAMS, request.getBundle());
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP reuses an
        // existing MainActivity by finishing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("source"));
    }
}
