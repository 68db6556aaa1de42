/*
 * Opens the add-car screen at route /mine/addcar. Inside a BaseActivity, the ARouter fragment is
 * built with the request bundle and added as a sub-fragment. From any other context, MainActivity
 * is started in a new task with the action and bundle as the action and params extras.
 * handleFragment builds the same route with a given bundle and shows it in the given host
 * fragment.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.openapi.BaseCommand;

import common.mvvm.view.BaseActivity;
import common.mvvm.view.ExpandFragment;

/**
 * 打开添加车辆页
 */
public class OpenAddCarCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        if (context instanceof BaseActivity) {
            ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build("/mine/addcar")
                    .with(request.getBundle())
                    .navigation();
            BaseActivity activity = (BaseActivity) context;
            activity.addSubFragment(null, fragment);
        } else {
            // A context that is not a BaseActivity cannot take the sub-fragment, so the request
            // goes to MainActivity as extras.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("action", request.getAction());
            intent.putExtra("params", request.getBundle());
            // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP clears
            // activities above an existing MainActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
        }
    }

    @Override
    public void handleFragment(ExpandFragment mainFragment, Bundle bundle) {
        // Without a host fragment there is nowhere to show the screen, so nothing is built.
        if (mainFragment == null) {
            return;
        }
        ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build("/mine/addcar")
                .with(bundle)
                .navigation();
        mainFragment.showFragment(fragment);
    }

    @Override
    public boolean checkParams() {
        // No parameter is required; the bundle is passed on as is.
        return true;
    }
}
