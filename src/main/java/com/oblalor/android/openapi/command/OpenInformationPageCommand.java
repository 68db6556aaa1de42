/*
 * Accepts every request and does nothing when run: onExecute has an empty body and checkParams
 * returns true.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;

/**
 * 打开信息流页面
 */
public class OpenInformationPageCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
