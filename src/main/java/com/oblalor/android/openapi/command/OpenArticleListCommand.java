/*
 * Opens the article list. onExecute starts MainActivity in a new task with the action and bundle
 * as extras, whatever the context is. handleFragment builds the /discovery/list fragment from
 * ARouter with the given bundle and shows it in the given host fragment.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.openapi.BaseCommand;

import common.mvvm.view.ExpandFragment;

/**
 * 打开文章列表
 *
 */
public class OpenArticleListCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        // Unlike the other article commands, this one has no in-place BaseActivity branch; every
        // context goes through MainActivity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("action", request.getAction());
        intent.putExtra("params", request.getBundle());
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    @Override
    public void handleFragment(ExpandFragment mainFragment, Bundle bundle) {
        // With no host fragment, nothing is built or shown.
        if (mainFragment == null) {
            return;
        }
        ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build("/discovery/list")
                .with(bundle)
                .navigation();
        mainFragment.showFragment(fragment);
    }

    @Override
    public boolean checkParams() {
        // No parameter is required.
        return true;
    }
}
