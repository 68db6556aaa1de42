/*
 * Opens a ranking screen chosen by the request's type: 0 maps to /detail/rank/list and 1 maps to
 * /detail/rank/detail. onExecute adds the ARouter fragment to a BaseActivity host. With any other
 * context, it starts MainActivity in a new task with the action and bundle as extras.
 * handleFragment picks the route from the request's type in the same way, but builds the fragment
 * with the bundle passed in and shows it in the given host fragment.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.openapi.BaseCommand;

import common.mvvm.view.BaseActivity;
import common.mvvm.view.ExpandFragment;

/**
 * 打开榜单页
 */
public class OpenCarRankCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        String type = request.getBundle().getString("type");
        // Stays null for any type other than 0 or 1 (type 2, for example), and then neither branch
        // below runs, so nothing opens.
        String routePath = null;
        if (TextUtils.equals(type, "0")) {
            routePath = "/detail/rank/list";
        } else if (TextUtils.equals(type, "1")) {
            routePath = "/detail/rank/detail";
        }

        // The route is resolved before the context kind is checked, so an unknown type does
        // nothing in both cases.
        if (!TextUtils.isEmpty(routePath) && context instanceof BaseActivity) {
            ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build(routePath)
                    .with(request.getBundle())
                    .navigation();
            BaseActivity activity = (BaseActivity) context;
            activity.addSubFragment(null, fragment);
        } else if (!TextUtils.isEmpty(routePath)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("action", request.getAction());
            intent.putExtra("params", request.getBundle());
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
            return;
        }
        // The route comes from this command's own request, while the fragment arguments come from
        // the bundle parameter.
        String type = request.getBundle().getString("type");
        String routePath = null;
        if (TextUtils.equals(type, "0")) {
            routePath = "/detail/rank/list";
        } else if (TextUtils.equals(type, "1")) {
            routePath = "/detail/rank/detail";
        }
        // An unknown type leaves the host fragment unchanged.
        if (TextUtils.isEmpty(routePath)) {
            return;
        }
        ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build(routePath)
                .with(bundle)
                .navigation();
        mainFragment.showFragment(fragment);
    }

    @Override
    public boolean checkParams() {
        // type must be present; its value is only checked later, during routing.
        return !TextUtils.isEmpty(request.getBundle().getString("type"));
    }
}
