/*
 * Opens a ranking list page (type "0") or a single-item ranking page (type "1"). From a Context,
 * it embeds the routed fragment when the caller is a BaseActivity, and otherwise starts
 * MainActivity carrying the action name and params. From a fragment, it adds the routed fragment
 * as a sub fragment built with the supplied bundle.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.cylavik.framework.openapi.BaseCommand;

import com.torsavex.galaxy.common.mvvm.view.BaseActivity;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;

/**
 * 跳转榜单
 *| 参数名 |类型 |说明|
 * | --- | --- | --- |
 * | type | string |传0为跳转榜单，传1为跳转单品|
 */
public class OpenCarRankCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String type = action.getParams().getString("type");
        // Any type other than "0" or "1" leaves this null, and both branches below then do
        // nothing.
        String routerName = null;
        if (TextUtils.equals(type, "0")) {
            routerName = "/detail/rank/list";
        } else if (TextUtils.equals(type, "1")) {
            routerName = "/detail/rank/detail";
        }

        if (!TextUtils.isEmpty(routerName) && context instanceof BaseActivity) {
            // 在 BaseActivity 中直接添加子 Fragment
            Postcard target = ARouter.getInstance().build(routerName);
            target.with(action.getParams());
            // navigation() without a context returns the routed object, cast here to the fragment
            // to embed.
            ExpandFragment fragment = (ExpandFragment) target.navigation();
            ((BaseActivity) context).addSubFragment(null, fragment);
        } else if (!TextUtils.isEmpty(routerName)) {
            Intent intent = new Intent(context, MainActivity.class);
            // The action and its params travel as extras under "action" and "params".
            intent.putExtra("action", action.getAction());
            intent.putExtra("params", action.getParams());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
        }
    }

    @Override
    public void execute(ExpandFragment currentFragment, Bundle bundle) {
        if (currentFragment == null) {
            return;
        }

        String type = action.getParams().getString("type");
        String routerName = null;
        if (TextUtils.equals(type, "0")) {
            routerName = "/detail/rank/list";
        } else if (TextUtils.equals(type, "1")) {
            routerName = "/detail/rank/detail";
        }

        if (TextUtils.isEmpty(routerName)) {
            return;
        }

        Postcard target = ARouter.getInstance().build(routerName);
        // Unlike the Context path, the fragment receives the caller's bundle, not the action
        // params.
        target.with(bundle);
        currentFragment.addSubFragment2((ExpandFragment) target.navigation());
    }

    @Override
    public boolean isAvailable() {
        // Only checks that type is present; a value such as "2" passes here yet opens nothing.
        return !TextUtils.isEmpty(action.getParams().getString("type"));
    }
}
