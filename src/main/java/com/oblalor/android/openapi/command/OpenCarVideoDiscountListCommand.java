/*
 * Starts VideoDiscountListActivity with the request bundle only when the context is an Activity;
 * any other context makes the command do nothing. No parameter is required.
 */
package com.oblalor.android.openapi.command;

import android.app.Activity;
import android.content.Context;

import com.oblalor.android.haoche_c.ui.video.discount.VideoDiscountListActivity;
import com.oblalor.android.openapi.BaseCommand;

/**
 * 打开车辆视频优惠列表页
 */
public class OpenCarVideoDiscountListCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        if (context instanceof Activity) {
            VideoDiscountListActivity.start(context, request.getBundle());
        }
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
