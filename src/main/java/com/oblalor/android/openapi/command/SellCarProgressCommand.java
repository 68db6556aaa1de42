/*
 * Opens the sell-car progress screen without reading any request data, and accepts every request.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.content.Intent;

import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressActivity;
import com.oblalor.android.openapi.BaseCommand;

/**
 * 卖车进度
 */

public class SellCarProgressCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        Intent intent = new Intent(context, SellCarsProgressActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing instance to the front and lets any Context
        // start it. RESET_TASK_IF_NEEDED resets the task when it is brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
