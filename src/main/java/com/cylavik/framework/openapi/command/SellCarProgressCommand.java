/*
 * Starts SellCarsProgressActivity with NEW_TASK, CLEAR_TOP and RESET_TASK_IF_NEEDED flags, so any
 * context can launch it; no parameters are read and isAvailable always returns true.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.content.Intent;

import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressActivity;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 跳转至卖车进度列表页
 * #### 参数
 * 无
 */
public class SellCarProgressCommand extends BaseCommand {
    @Override
    public void execute(Context context) {
        Intent intent = new Intent(context, SellCarsProgressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
