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
        intent.setFlags(343932928);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
