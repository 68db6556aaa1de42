/*
 * Navigates to /home/video/list through ARouterManager and forwards the whole request bundle
 * unchanged; checkParams accepts every request.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

/**
 * 打开车辆视频列表
 */
public class OpenCarVideoListCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        ARouterManager.navigate("/home/video/list", request.getBundle());
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
