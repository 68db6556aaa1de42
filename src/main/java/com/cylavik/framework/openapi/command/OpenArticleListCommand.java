/*
 * Opens the article list page. Unlike the detail and home commands, execute always relaunches
 * MainActivity with the action and params as extras, whatever the context. openInFragment builds
 * the "/discovery/list" fragment through ARouter from the supplied bundle and nests it under the
 * host fragment.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 跳转文章列表页
 */

public class OpenArticleListCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        // New-task permits any context type, and clear-top finishes activities above an existing
        // MainActivity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("action", mOpenApiData.getAction());
        intent.putExtra("params", mOpenApiData.getParams());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    @Override
    public void openInFragment(ExpandFragment fragment, Bundle bundle) {
        // A null host fragment makes this a no-op.
        if (fragment == null) {
            return;
        }
        ExpandFragment expandFragment = (ExpandFragment) ARouter.getInstance().build("/discovery/list").with(bundle).navigation();
        fragment.addSubFragment2(expandFragment);
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
