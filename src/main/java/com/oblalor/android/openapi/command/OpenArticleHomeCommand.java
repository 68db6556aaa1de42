/*
 * Opens the discovery home at route /discovery/home. In a BaseActivity, the ARouter fragment is
 * built with the request bundle and added as a sub-fragment. Otherwise MainActivity is started in
 * a new task with the action and bundle as the action and params extras. handleFragment builds the
 * same route from the bundle it is given and shows it in the given host fragment.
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
 * 打开新发现
 *
 */
public class OpenArticleHomeCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        if (context instanceof BaseActivity) {
            ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build("/discovery/home")
                    .with(request.getBundle())
                    .navigation();
            BaseActivity activity = (BaseActivity) context;
            activity.addSubFragment(null, fragment);
        } else {
            // A context that is not a BaseActivity cannot take the fragment, so MainActivity
            // receives the request as extras.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("action", request.getAction());
            intent.putExtra("params", request.getBundle());
            // NEW_TASK is needed when starting from a non-Activity context; CLEAR_TOP clears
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
        if (mainFragment == null) {
            // Returns early when there is no host fragment to show the screen in.
            return;
        }
        ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build("/discovery/home")
                .with(bundle)
                .navigation();
        mainFragment.showFragment(fragment);
    }

    @Override
    public boolean checkParams() {
        // Every request passes; no value is required.
        return true;
    }
}
