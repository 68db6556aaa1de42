/*
 * Handles the openMessageCenter command. A group_id of 1000272 opens the chat page when the
 * context is an Activity; with no group_id, the main page opens on tab 3 with no transition
 * animation.
 */
package com.torsavex.cylavik.mp.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.ImService;
import com.torsavex.cylavik.mp.api.OpenAPIService;

@AutoRegister
@Target
public class OpenMessageCenterCommand extends OpenAPIService.BaseCommand {
    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public String getCommandName() {
        return "openMessageCenter";
    }

    @Override
    public void run(Context context) {
        // When group_id is present, the method returns after this branch and never opens the main
        // page.
        String string = this.request.getParams().getString("group_id");
        if (!TextUtils.isEmpty(string)) {
            if ("1000272".equals(string)) {
                // A non-Activity context skips the chat page without a fallback.
                if (context instanceof Activity) {
                    Common.getService(ImService.class).openChatPage((Activity) context, "", "message_center");
                }
            } else {
                "1000196".equals(string);
            }
            return;
        }
        // Without a group the main page opens on its message tab
        ARouter.getInstance().build("/main/index").withInt("extra_target_tab", 3).withFlags(343932928).withTransition(0, 0).navigation();
    }
}
