/*
 * Routes an open-API request to the appointment-attach page, passing the request's bundle through
 * unchanged and with zero transition animations. checkParams allows execution only when the bundle
 * holds a non-empty clue_id.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.openapi.BaseCommand;

/**
 * 销售顾问
 */

public class OpenSalesConsultantCommand extends BaseCommand {

    @Override
    public void onExecute(Context context) {
        Bundle bundle = request.getBundle();
        if (null != bundle) {
            ARouter.getInstance()
                    .build("/framework/service/appointment/attach")
                    .with(bundle)
                    .withTransition(0, 0)
                    .navigation(context);
        }
    }

    @Override
    public boolean checkParams() {
        // A bundle and a non-empty clue_id are both required, and TextUtils.isEmpty treats an
        // empty string as missing.
        Bundle bundle = request.getBundle();
        return (null != bundle) && !TextUtils.isEmpty(bundle.getString("clue_id"));
    }
}
